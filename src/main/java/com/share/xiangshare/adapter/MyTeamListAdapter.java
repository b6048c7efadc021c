/*
 * Lists team members, one row per entry, with each row showing the member's nickname and
 * registration time. onCreateViewHolder inflates the team row, and the holder finds the two text
 * views once. onBindViewHolder writes both views on every bind, so a recycled row is always fully
 * overwritten. Row taps are passed, with their position, to the listener set by setLinster.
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
import com.share.xiangshare.bean.TeamListBean;

import java.util.List;


public class MyTeamListAdapter extends RecyclerView.Adapter<MyTeamListAdapter.ViewHolder> {
    private List<TeamListBean.DataBean.ListBean> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster Linster;

    public MyTeamListAdapter(Activity mContext, List<TeamListBean.DataBean.ListBean> qUsers) {
        context = mContext;
        data = qUsers;
    }

    @NonNull
    @Override
    public MyTeamListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_myteam_listitem, parent, false);
        return new MyTeamListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamListAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getNickname());
        // The reg_time string goes into the dengji view as it is, with no formatting.
        holder.dengji.setText(data.get(position).getReg_time());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, which is held by reference rather than
        // copied.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname;
        private TextView dengji;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);

            itemname = (TextView) itemView.findViewById(R.id.username);
            dengji=(TextView)itemView.findViewById(R.id.dengji);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Linster is called directly, so setLinster must run before the first tap on a
                    // row.
                    Linster.textItemOnClick(v, getPosition());
                }
            });

        }

    }

    /**
     * Replaces any earlier listener; only the latest one receives taps.
     */
    public void setLinster(MyTeamListAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;

    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View view, int position);
    }

    /**
     * 添加按钮事件
     */
    private MyTeamListAdapter.ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(MyTeamListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
