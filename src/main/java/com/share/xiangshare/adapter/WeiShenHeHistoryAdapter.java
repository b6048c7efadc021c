/*
 * Shows a review history in a RecyclerView where each entry carries one picture. Each row shows
 * the entry's review time, review note, its picture loaded through GlideUtil, and a status label.
 * Entries come from the list given to the constructor or to RefData. A tap on a row is passed,
 * with its position, to the listener set through setLinster.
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

import com.share.xiangshare.R;
import com.share.xiangshare.bean.ShenHeJiluBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class WeiShenHeHistoryAdapter extends RecyclerView.Adapter<WeiShenHeHistoryAdapter.ViewHolder> {
    private Activity context;
    private List<ShenHeJiluBean.DataBean.ListBean> data;
    private ButtonInterface buttonInterface; //按钮接口
    public ItemOnClickLinster Linster; //item单击事件接口

    public WeiShenHeHistoryAdapter(Activity context, List<ShenHeJiluBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.recycle_shenhehistory_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.date.setText("审核时间："+data.get(position).getUpdate_at());
        holder.beizhu.setText("审核备注："+data.get(position).getRefuse_reason());

        // There is no count check here, unlike the two-picture history adapter, so the picture is
        // requested for every row on every bind.
        GlideUtil.setImgView(context,data.get(position).getWx_pic(),holder.pic);

        // Status arrives as a string here, so it is compared with equals against "1", "2" and "3".
        // Any other value leaves the state text as the reused row last had it.
        if (data.get(position).getStatus().equals("1")){
            holder.state.setText("待审核");
        }
        if (data.get(position).getStatus().equals("2")){
            holder.state.setText("审核成功");
        }
        if (data.get(position).getStatus().equals("3")){
            holder.state.setText("审核拒绝");
        }
    }

    /**
     * Replaces the list by reference, and getItemCount reads its size from then on.
     */
    public void RefData(List<ShenHeJiluBean.DataBean.ListBean> data){
        this.data = data;
        notifyDataSetChanged(); // 十分重要，数据更新后，一定要调用此方法才能使修改生效
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  state,date,beizhu;
        ImageView pic;

        public ViewHolder(View view) {
            super(view);
            state = view.findViewById(R.id.state);
            date = view.findViewById(R.id.date);
            beizhu = view.findViewById(R.id.beizhu);
            pic = view.findViewById(R.id.pic);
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
