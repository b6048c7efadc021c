/*
 * Builds one row per string in the list from the link row layout. onBindViewHolder writes nothing,
 * so each row shows the layout as inflated, and the strings only decide how many rows there are.
 * The holder finds the itemname view and forwards row taps, with the tapped position, to the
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

import java.util.List;


public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    private List<String> data;
    private Activity context;

    /*定义点击事件*/
    public ItemOnClickLinster Linster;
    public LinkAdapter(Activity mContext, List<String> qUsers) {
        context=mContext;
        data=qUsers;
    }

    @NonNull
    @Override
    public LinkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_link_listitem,parent,false);
        return new LinkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the caller's list, which is held by reference. Adding
        // strings to that list shows more rows once the adapter is notified.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname, tag;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);

            itemname = (TextView) itemView.findViewById(R.id.itemname);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setLinster must be called before any row is tapped, because Linster is
                    // called directly here.
                    Linster.textItemOnClick(v, getPosition());
                }
            });

        }

    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    public void setLinster(LinkAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;

    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View view, int position);
    }

    /**
     * 添加按钮事件
     */
    private LinkAdapter.ButtonInterface buttonInterface;

    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public void buttonSetOnclick(LinkAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
