/*
 * Shows an income list in a RecyclerView. Each row takes one entry from the list given to the
 * constructor or to RefData, and shows its income with a leading plus sign and its creation time.
 * The entry's type picks the row's label and color. Row views are inflated once per ViewHolder and
 * then rebound as the list scrolls. A tap on any row goes through the ViewHolder to the listener
 * given to setLinster, along with the row's position.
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
import com.share.xiangshare.bean.ShouRuListBean;

import java.util.List;

public class ShouYiAdapter extends RecyclerView.Adapter<ShouYiAdapter.ViewHolder> {
    private Activity context;
    private List<ShouRuListBean.DataBean.ListBean> data;
    private ButtonInterface buttonInterface; //按钮接口
    public ItemOnClickLinster Linster; //item单击事件接口

    public ShouYiAdapter(Activity context, List<ShouRuListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.recycle_shouyi_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The plus sign is joined to the income as text, so an income of 12.5 shows as "+12.5".
        holder.tuimoney.setText("+"+data.get(position).getIncome());
        holder.datetex.setText(data.get(position).getCreate_at());

        // Only the types "invite" and "task" set the labels and colors. For any other type neither
        // branch runs, so a reused row keeps the label text and colors it last showed.
        if (data.get(position).getType().equals("invite")){
            holder.tuinum.setText("推广收益");
            holder.username.setText("推广收益");
            holder.tuinum.setTextColor(context.getResources().getColor(R.color.green));
            holder.tuimoney.setTextColor(context.getResources().getColor(R.color.green));
            holder.username.setTextColor(context.getResources().getColor(R.color.green));
        }
        if (data.get(position).getType().equals("task")){
            holder.tuinum.setText("任务收益");
            holder.username.setText("任务收益");
            holder.tuinum.setTextColor(context.getResources().getColor(R.color.pricecolor));
            holder.tuimoney.setTextColor(context.getResources().getColor(R.color.pricecolor));
            holder.username.setTextColor(context.getResources().getColor(R.color.pricecolor));
        }
    }

    /**
     * Swaps in the new list by reference, and getItemCount reads its size from then on.
     */
    public void RefData(List<ShouRuListBean.DataBean.ListBean> data){
        this.data = data;
        notifyDataSetChanged(); // 十分重要，数据更新后，一定要调用此方法才能使修改生效
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView username, tuimoney,datetex, tuinum, money;

        /**
         * Looks up the row's TextViews once, so onBindViewHolder can fill them without searching
         * the layout on every bind.
         */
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
                    // is tapped. The position passed is the holder's position at the moment of the
                    // click.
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
