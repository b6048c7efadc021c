/*
 * Shows items whose count comes from a string list; the strings themselves are never read.
 * onBindViewHolder sizes each picture from the screen width. It then picks the tag text and colour
 * by whether the position is even or odd. Taps on an item are forwarded, with its position, to the
 * listener set by setLinster.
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
import com.share.xiangshare.utils.WidgetUtils;

import java.util.List;


public class ShiPinAdapter extends RecyclerView.Adapter<ShiPinAdapter.ViewHolder> {
    private List<String> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster  Linster;

    public ShiPinAdapter(Activity mContext, List<String> qUsers) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_shipin_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ViewGroup.LayoutParams linearParams = holder.itmeimg.getLayoutParams(); //取图片控件当前的布局参数

        int w = WidgetUtils.GetPhoneWidth(context);
        // Half the screen width minus 20, so a 1080 px screen gives 520 px.
        linearParams.width = w/2 - 20;

        // Integer division happens first. 1080/5 = 216, minus 30 is 186, doubled gives 372 px.
        linearParams.height = (w/5-30)*2;

        holder.itmeimg.setLayoutParams(linearParams); //使设置好的linearParams


        // Even positions get "最新" in white, and odd positions get "已完成" in color66666. Rows
        // therefore alternate: position 0 is the first text, 1 the second, 2 the first again.
        // Positions are never negative, so exactly one branch runs and recycled holders are always
        // overwritten.
        if (position % 2 == 0){
            holder.tag.setText("最新");
            holder.tag.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (position % 2 == 1){
            holder.tag.setText("已完成");
            holder.tag.setTextColor(context.getResources().getColor(R.color.color66666));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname,tag;
        private ImageView  itmeimg;
        public ViewHolder(View itemView) {
            super(itemView);

            itemname = (TextView) itemView.findViewById(R.id.itemname);
            itmeimg=(ImageView)itemView.findViewById(R.id.itemnpic);

            tag=(TextView)itemView.findViewById(R.id.haobi);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Linster is used without a check, so setLinster must be called before any
                    // item is tapped.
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
