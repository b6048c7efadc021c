/*
 * Shows a ranking of users, with each row giving the nickname, task-completion count, cash amount
 * and avatar. onBindViewHolder turns the count and the amount into labelled strings and loads the
 * avatar URL through GlideUtil. RefData swaps in a new list and redraws every row. Row taps reach
 * the listener set by setLinster.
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
import com.share.xiangshare.bean.PaiHangBangBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;


public class PaiAdapter extends RecyclerView.Adapter<PaiAdapter.ViewHolder> {
    private List<PaiHangBangBean.DataBean.ListBean> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster Linster;
    public PaiAdapter(Activity mContext, List<PaiHangBangBean.DataBean.ListBean> qUsers) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public PaiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_faxian_listitem,parent,false);
        return new PaiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaiAdapter.ViewHolder holder, int position) {
        // Puts a label before the invite count, so a count of 7 shows as "任务完成数：7".
        holder.tuinum.setText("任务完成数："+data.get(position).getInvite_count());
        holder.username.setText(data.get(position).getNickname());
        // Adds a "+¥" prefix to the cash value as concatenated, so 12.5 shows as "+¥12.5".
        holder.tuimoney.setText("+¥"+data.get(position).getCash_su());


        // The headimgurl value is passed to GlideUtil as the avatar source.
        GlideUtil.setImgView(context,data.get(position).getHeadimgurl(),holder.userlogo);



    }

    /**
     * Keeps the new list by reference and rebinds every visible row. After this call the previous
     * list is no longer read.
     */
    public void RefData(List<PaiHangBangBean.DataBean.ListBean> qUsers ) {
        data=qUsers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView username,money,tuinum,tuimoney;
        ImageView paitag, userlogo;
        public ViewHolder(View itemView) {
            super(itemView);

            username = (TextView) itemView.findViewById(R.id.username);
            tuinum= (TextView) itemView.findViewById(R.id.tnum);
            tuimoney= (TextView) itemView.findViewById(R.id.tuimoney);

            userlogo= (ImageView) itemView.findViewById(R.id.userlogo);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setLinster must be called before any row is tapped, because Linster is used
                    // without a check.
                    Linster.textItemOnClick(v,getPosition());
                }
            });

        }

    }

    public void setLinster(PaiAdapter.ItemOnClickLinster linster)
    {
        this.Linster=linster;

    }

    public interface ItemOnClickLinster{
        void textItemOnClick(View view, int position);
    }

    /**
     *
     *    添加按钮事件
     * */
    private PaiAdapter.ButtonInterface buttonInterface;
    public interface ButtonInterface{
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(PaiAdapter.ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

}
