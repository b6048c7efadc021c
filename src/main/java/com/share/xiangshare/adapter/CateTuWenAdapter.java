/*
 * Shows picture-and-text task items in a RecyclerView, one row per list entry. onCreateViewHolder
 * inflates the row layout, and the holder looks up its views once. onBindViewHolder then fills
 * those views from the entry at that position and sizes the cover image from the screen width. The
 * list is held by reference, not copied, so the caller's later edits to it show up once the
 * adapter is notified. Row taps go to the listener set by setLinster.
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
import com.share.xiangshare.bean.PicListBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.utils.WidgetUtils;

import java.util.List;


public class CateTuWenAdapter extends RecyclerView.Adapter<CateTuWenAdapter.ViewHolder> {
    private List<PicListBean.DataBean.ListBean> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster  Linster;

    public CateTuWenAdapter(Activity mContext,List<PicListBean.DataBean.ListBean> qUsers ) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_tuwen_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ViewGroup.LayoutParams linearParams = holder.itmeimg.getLayoutParams(); //取图片控件当前的布局参数

        int w = WidgetUtils.GetPhoneWidth(context);
        // Two images fit across the screen. For a 1080 px wide screen, each is 1080/2 - 20 = 520
        // px wide.
        linearParams.width = w/2 - 20;

        // Integer division happens first. For 1080 px, 1080/4 = 270, minus 30 is 240, doubled
        // gives 480 px.
        linearParams.height = (w/4-30)*2;

        holder.itmeimg.setLayoutParams(linearParams); //使设置好的linearParams

        holder.itemname.setText(data.get(position).getTitle());

        // Shows completed and total counts, for example "完成 3/10".
        holder.jindut.setText("完成 "+data.get(position).getHas_num()+"/"+data.get(position).getTask_num());



        // Shows the total reward as task count times unit price. The price string is parsed as a
        // double, so a non-numeric price throws NumberFormatException. For example, 10 tasks at
        // "0.5" shows ¥5.0.
        holder.pirce.setText("¥"+((data.get(position).getTask_num())*(Double.parseDouble(data.get(position).getPrice()))));


        // Both branches set the text and the colour, so a recycled holder never keeps the previous
        // row's tag. An item counts as finished once has_num reaches or passes task_num.
        if (data.get(position).getTask_num() > data.get(position).getHas_num()){
            holder.tag.setText("进行中");
            holder.tag.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tag.setText("已完成");
            holder.tag.setTextColor(context.getResources().getColor(R.color.color66666));
        }


        GlideUtil.setImgView(context,data.get(position).getCover_image(),holder.itmeimg);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname,jindut,pirce,tag;
        private ImageView  itmeimg;
        public ViewHolder(View itemView) {
            super(itemView);

            itemname = (TextView) itemView.findViewById(R.id.itemname);
            itmeimg=(ImageView)itemView.findViewById(R.id.itemnpic);

            jindut=(TextView)itemView.findViewById(R.id.jindut);

            tag=(TextView)itemView.findViewById(R.id.haobi);
            pirce=(TextView)itemView.findViewById(R.id.pirce);




            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's current position. setLinster must be called before the
                    // first tap, because Linster is called directly here.
                    Linster.textItemOnClick(v,getPosition());
                }
            });

        }

    }

    public void setLinster(ItemOnClickLinster linster)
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
    private ButtonInterface buttonInterface;
    public interface ButtonInterface{
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

}
