/*
 * Shows image URLs in a RecyclerView and sizes every cell by how many images the list holds. One
 * image nearly fills the width, two split it in half, and three or more split it in thirds.
 * onBindViewHolder recomputes the size from the screen width on each bind, then loads the URL at
 * that position through GlideUtil. Taps on a cell reach the listener set with setLinster, along
 * with the cell's position.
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
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.utils.WidgetUtils;

import java.util.List;


public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    private List<String> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster  Linster;
    public ImageGridAdapter(Activity mContext,List<String> qUsers ) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public ImageGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_gridpic_listitem,parent,false);
        return new ImageGridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridAdapter.ViewHolder holder, int position) {

        // The size depends on the whole list's size, not on the position, so every cell in one
        // list gets the same dimensions. An empty list has no rows, so this never runs for it.
        if (data.size() == 1){
            ViewGroup.LayoutParams linearParams = holder.itmeimg.getLayoutParams(); //取图片控件当前的布局参数

            int w = WidgetUtils.GetPhoneWidth(context);
            // Single image: on a 1080 px screen the width is 1060 and the height is 1080 - 300 =
            // 780.
            linearParams.width = w/1 - 20;

            linearParams.height = (w/1-300);

            holder.itmeimg.setLayoutParams(linearParams); //使设置好的linearParams

        }else if (data.size() == 2){
            ViewGroup.LayoutParams linearParams = holder.itmeimg.getLayoutParams(); //取图片控件当前的布局参数

            int w = WidgetUtils.GetPhoneWidth(context);
            // Two images: each is a square of 1080/2 - 40 = 500 px.
            linearParams.width = w/2 - 40;

            linearParams.height = (w/2-40);

            holder.itmeimg.setLayoutParams(linearParams); //使设置好的linearParams
        }else if (data.size() >= 3){
            ViewGroup.LayoutParams linearParams = holder.itmeimg.getLayoutParams(); //取图片控件当前的布局参数

            int w = WidgetUtils.GetPhoneWidth(context);
            // Three or more images: each is a square of 1080/3 - 40 = 320 px.
            linearParams.width = w/3 - 40;

            linearParams.height = (w/3-40);

            holder.itmeimg.setLayoutParams(linearParams); //使设置好的linearParams
        }


        // The string at this position is used directly as the image source.
        GlideUtil.setImgView(context,data.get(position),holder.itmeimg);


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

            itmeimg=(ImageView)itemView.findViewById(R.id.tupic);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Linster is called without a check, so setLinster must be called before any
                    // cell is tapped.
                    Linster.textItemOnClick(v,getPosition());
                }
            });

        }

    }

    public void setLinster(ImageGridAdapter.ItemOnClickLinster linster)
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
    private ImageGridAdapter.ButtonInterface buttonInterface;
    public interface ButtonInterface{
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(ImageGridAdapter.ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

}
