/*
 * Shows a withdrawal history in a RecyclerView. Each row takes one entry from the list given to
 * the constructor or to RefData, and shows its amount with a leading minus sign and its creation
 * time. The entry's order status sets the row's title, status text and colors. Rows are inflated
 * once per ViewHolder and rebound while scrolling. A tap on a row is passed, with its position, to
 * the listener set through setLinster.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.TiXianListBean;

import java.util.List;

public class TiXianAdapter extends RecyclerView.Adapter<TiXianAdapter.ViewHolder> {
    private Activity context;
    private List<TiXianListBean.DataBean.ListBean> data;
    private ButtonInterface buttonInterface; //按钮接口
    public ItemOnClickLinster Linster; //item单击事件接口

    public TiXianAdapter(Activity context, List<TiXianListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.recycle_tixian_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The minus sign is joined to the amount as text, so a money value of 30 shows as "-30".
        holder.tuimoney.setText("-"+data.get(position).getMoney());
        holder.datetex.setText(data.get(position).getCreate_at());

        // The title and status text are reset on every bind, before the status branches run, so a
        // reused row never carries the previous entry's text. Each branch then overwrites only
        // what it needs.
        holder.username.setText("提现");
        holder.tuinum.setText("");
        // Status 1 keeps the default title and writes the pending text. Statuses 2 and 3 replace
        // the title and leave the status text empty. For example, status 3 with refuse reason "x"
        // gives the title "提现失败：x" in color66666. Any other status skips all three branches, so
        // the row keeps the colors from its last use.
        if (data.get(position).getOrder_status() == 1){
            holder.tuinum.setText("待处理");
            holder.tuinum.setTextColor(context.getResources().getColor(R.color.green));
            holder.tuimoney.setTextColor(context.getResources().getColor(R.color.green));
            holder.username.setTextColor(context.getResources().getColor(R.color.green));
        }else if (data.get(position).getOrder_status() == 2){
            holder.username.setText("提现成功");
            holder.tuinum.setTextColor(context.getResources().getColor(R.color.pricecolor));
            holder.tuimoney.setTextColor(context.getResources().getColor(R.color.pricecolor));
            holder.username.setTextColor(context.getResources().getColor(R.color.pricecolor));
        }else if (data.get(position).getOrder_status() == 3){
            holder.username.setText("提现失败："+data.get(position).getRefuse_reason());
            holder.tuinum.setTextColor(context.getResources().getColor(R.color.color66666));
            holder.tuimoney.setTextColor(context.getResources().getColor(R.color.color66666));
            holder.username.setTextColor(context.getResources().getColor(R.color.color66666));
        }
    }

    /**
     * Replaces the list by reference, and getItemCount reads its size from then on.
     */
    public void RefData(List<TiXianListBean.DataBean.ListBean> data){
        this.data = data;
        notifyDataSetChanged(); // 十分重要，数据更新后，一定要调用此方法才能使修改生效
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView username, tuimoney,datetex, tuinum, money;

        public ViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.username);
            tuinum = view.findViewById(R.id.tnum);
            tuimoney = view.findViewById(R.id.tuimoney);
            datetex = view.findViewById(R.id.datetex);
            // 给item整体注册点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This calls Linster directly, so setLinster has to be called before any row
                    // is tapped.
                    Linster.textItemOnClick(v, getPosition());
                }
            });
        }
    }

    //自定义一个回调接口来实现常规点击事件
    public interface ItemOnClickLinster {
        void textItemOnClick(View view, int position);
    }

    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    //自定义一个回调接口来实现按钮点击事件
    public interface ButtonInterface {
        public void onclick(View view, int position);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
}
