/*
 * A confirmation dialog with a title, a message and yes/no buttons; the caller sets their texts
 * and callbacks before showing it. setTitle, setMessage and the two listener setters only store
 * values in fields. onCreate then inflates dialog_com_tishi, finds the views, copies each non-null
 * stored text into them and wires the buttons to the callbacks. Because the texts are applied in
 * onCreate, calling a setter after the dialog has been created does not change views that already
 * exist.
 */
package com.share.xiangshare.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.share.xiangshare.R;

public class ComTiShiDialog extends Dialog {
    private TextView message;
    private TextView titleTV;
    private Button yes;
    private Button no;
    /**
     * Pending texts; a null value leaves the text that the layout already gives the view.
     */
    private String messageStr;
    private String titleStr;
    private String yesStr;
    private String noStr;
    /**
     * Either callback may be null; a click on its button then does nothing.
     */
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    public ComTiShiDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);

    }


    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps the earlier or layout text, but the listener is still replaced, even
        // by null.
        if(str != null){
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;

    }
    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str,onYesOnclickListener onYesOnclickListener) {
        if(str != null){
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only touches outside the dialog are blocked; cancelable is not changed here.
        setContentView(R.layout.dialog_com_tishi);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();

    }
    /**
     * These lookups must run before initData and initEvent, which use the fields they fill.
     */
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTV = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);

    }
    private void initData() {
        if(titleStr != null){
           titleTV.setText(titleStr);
        }
        if(messageStr != null){
            message.setText(messageStr);
        }
        if (yesStr != null){
            yes.setText(yesStr);
        }
        if (noStr != null){
            no.setText(noStr);
        }
    }
    private void initEvent() {
     // The click handlers only call the callbacks and never dismiss the dialog, so closing it is
     // up to the callback.
     yes.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (yesOnclickListener !=null){
                 yesOnclickListener.onYesOnclick();
             }

         }
     });
     no.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (noOnclickListener !=null){
                 noOnclickListener.onNoClick();
             }

         }
     });
    }

    public interface onYesOnclickListener{
        public void onYesOnclick();
    }
    public interface onNoOnclickListener{
        public void onNoClick();
    }

    /**
     * This overloads Dialog's setTitle(CharSequence) and only stores the text for the title view
     * shown in onCreate; it does not call the Dialog method.
     */
    public void setTitle(String title){
        titleStr = title;
    }
    public void setMessage(String msg){
        messageStr = msg;
    }
}
