/*
 * Shows a review history for submitted tasks in a RecyclerView. Each row takes one entry from the
 * list given to the constructor or to RefData. It shows the entry's review time, review note, two
 * pictures and a status label. The pictures are loaded through GlideUtil, or cleared through Glide
 * when they are not loaded. A tap on a row is passed, with its position, to the listener set
 * through setLinster.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.share.xiangshare.R;
import com.share.xiangshare.bean.TaskShenHeJiLuBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class TuWenTaskHistoryAdapter extends RecyclerView.Adapter<TuWenTaskHistoryAdapter.ViewHolder> {
    private Activity context;
    private List<TaskShenHeJiLuBean.DataBean.ListBean> data;
    private ButtonInterface buttonInterface; //按钮接口
    public ItemOnClickLinster Linster; //item单击事件接口

    public TuWenTaskHistoryAdapter(Activity context, List<TaskShenHeJiLuBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.recycle_tuwenshenhehistory_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both texts are built from a fixed prefix followed by the entry's value, so an update
        // time "t" shows as "审核时间：t".
        holder.date.setText("审核时间："+data.get(position).getUpdate_at());
        holder.beizhu.setText("审核备注："+data.get(position).getRefuse_reason());

        // Pictures load only when there are exactly two URLs; any other count clears both
        // ImageViews.
        if (data.get(position).getPic_url().size() == 2){
            GlideUtil.setImgView(context,data.get(position).getPic_url().get(0),holder.pic);
            GlideUtil.setImgView(context,data.get(position).getPic_url().get(1),holder.pic2);
        }else {
            // Clearing matters because holders are reused. Without it, a row whose entry does not
            // have two URLs would still show the pictures of the entry it last displayed.
            Glide.with(context).clear(holder.pic);
            Glide.with(context).clear(holder.pic2);
        }

        // Order status values 1, 2 and 3 map to pending, passed and failed. Any other value leaves
        // the state text as the reused row last had it.
        if (data.get(position).getOrder_status() == 1){
            holder.state.setText("待审核");
        }
        if (data.get(position).getOrder_status() == 2){
            holder.state.setText("审核成功");
        }
        if (data.get(position).getOrder_status() == 3){
            holder.state.setText("审核失败");
        }
    }

    /**
     * Replaces the list by reference, and getItemCount reads its size from then on.
     */
    public void RefData(List<TaskShenHeJiLuBean.DataBean.ListBean> data){
        this.data = data;
        notifyDataSetChanged(); // 十分重要，数据更新后，一定要调用此方法才能使修改生效
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  state,date,beizhu;
        ImageView pic,pic2;

        public ViewHolder(View view) {
            super(view);
            state = view.findViewById(R.id.state);
            date = view.findViewById(R.id.date);
            beizhu = view.findViewById(R.id.beizhu);
            pic = view.findViewById(R.id.pic);
            pic2 = view.findViewById(R.id.pic2);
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
