/*
 * Lists task orders. Each row shows the task name, reward, creation time, cover image, a status
 * label and an action button. onBindViewHolder maps order_status codes 1 to 4 onto the label and
 * the button. The holder sends row taps to the listener from setLinster and button taps to the one
 * from buttonSetOnclick, each with the row position. RefData replaces the list and redraws all
 * rows.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.MyTaskListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;


public class RenWuListAdapter extends RecyclerView.Adapter<RenWuListAdapter.ViewHolder> {
    private List<MyTaskListBean.DataBean.ListBean> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster Linster;
    public RenWuListAdapter(Activity mContext, List<MyTaskListBean.DataBean.ListBean> qUsers) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public RenWuListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_mytask_listitem,parent,false);
        return new RenWuListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RenWuListAdapter.ViewHolder holder, int position) {

        // Concatenating with an empty string turns the value into text, so setText gets a string
        // whatever type the getter returns.
        holder.date.setText(""+data.get(position).getCreate_at());
        holder.price.setText("任务奖励："+data.get(position).getPrice());
        holder.taskname.setText(""+data.get(position).getTask_name());

        GlideUtil.setImgView(context,data.get(position).getCover_image(),holder.pic);

        // Status codes map as follows. 4 means in progress, with a submit button; 3 means failed,
        // with a resubmit button; 2 means approved, with the button hidden; 1 means under review,
        // with the button hidden. The codes are distinct, so at most one of these ifs applies. For
        // any other code none of them runs, and a recycled holder keeps the previous row's label
        // and button.
        if (data.get(position).getOrder_status() == 4){
            holder.state.setText("进行中");
            holder.surebtn.setText("提交审核");
            holder.surebtn.setVisibility(View.VISIBLE);
        }
        if (data.get(position).getOrder_status() == 3){
            holder.state.setText("审核失败");
            holder.surebtn.setText("重新提交");
            holder.surebtn.setVisibility(View.VISIBLE);
        }
        if (data.get(position).getOrder_status() == 2){
            holder.state.setText("审核成功");
            holder.surebtn.setText("");
            // INVISIBLE hides the button but keeps its space, so these rows stay the same height
            // as rows that show a button.
            holder.surebtn.setVisibility(View.INVISIBLE);
        }

        if (data.get(position).getOrder_status() == 1){
            holder.state.setText("审核中");
            holder.surebtn.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Takes the new list by reference and redraws every row. The old list is no longer read.
     */
    public void RefData(List<MyTaskListBean.DataBean.ListBean> qUsers ){
        data=qUsers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView taskname,price,state,date;
        Button surebtn;
        ImageView pic;
        public ViewHolder(View itemView) {
            super(itemView);

            taskname = (TextView) itemView.findViewById(R.id.name);
            state = (TextView) itemView.findViewById(R.id.state);
            date = (TextView) itemView.findViewById(R.id.date);
            price = (TextView) itemView.findViewById(R.id.price);

            pic= (ImageView) itemView.findViewById(R.id.pic);

            surebtn=(Button) itemView.findViewById(R.id.surebtn);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setLinster must be called before any row is tapped, because Linster is
                    // called directly.
                    Linster.textItemOnClick(v,getPosition());
                }
            });

            surebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the button itself, not the row, along with the row position.
                    // buttonSetOnclick must be called before any button is tapped.
                    buttonInterface.onclick(surebtn, getPosition());
                }
            });

        }

    }

    public void setLinster(RenWuListAdapter.ItemOnClickLinster linster)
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
    private RenWuListAdapter.ButtonInterface buttonInterface;
    public interface ButtonInterface{
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(RenWuListAdapter.ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

}
