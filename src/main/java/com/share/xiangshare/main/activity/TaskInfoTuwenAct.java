/*
 * Shows the details of a task the user has already claimed and lets them copy its share text, save
 * its share images and go on to submit it for review. initView reads the task id from the intent
 * and sends one request through HttpRequestClient, with this activity as the listener. onSuccess
 * stores the TaskInfoHasBean and fills the text views and an image grid from it, and sets state,
 * hasfinish, taskname and piclist. The click handlers in onViewClicked read those fields, so until
 * a response arrives they act on their defaults. Saving images first passes an EasyPermissions
 * storage check, then downloads each image on a worker thread, writes it to disk and asks the
 * media scanner to index it.
 */
package com.share.xiangshare.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.ImageGridAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.TaskInfoHasBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

//任务已经领取
public class TaskInfoTuwenAct extends BaseActivity implements HttpListener , EasyPermissions.PermissionCallbacks {
    private static long time;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;

    @BindView(R.id.tupic)
    ImageView tupic;
    @BindView(R.id.copytex)
    Button copytex;
    @BindView(R.id.savepic)
    Button savepic;

    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.itemnam)
    TextView itemnam;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.itemnam2)
    TextView itemnam2;
    @BindView(R.id.getrenweu)
    TextView getrenweu;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tagtex)
    TextView tagtex;
    @BindView(R.id.pricetex)
    TextView pricetex;
    @BindView(R.id.contenxt)
    TextView contenxt;
    @BindView(R.id.jindutex)
    TextView jindutex;
    @BindView(R.id.beizhu)
    TextView beizhu;

    @BindView(R.id.imggridlist)
    MaxRecyclerView imggridlist;

    /**
     * Filled from the "itemid" extra, sent to the server as "t_id", and forwarded to TaskShenHeAct
     * as "taskId".
     */
    String task_id="";

    /**
     * Replaced by the response's share picture list in onSuccess, and read later by SaveImgs and
     * SaveToBenDi, so it must be set before any save runs.
     */
    List<String> piclist = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_tastinfo_tuwen;
    }

    /**
     * Shows the loading dialog before the request starts; only onSuccess or onFailure dismisses
     * it.
     */
    @Override
    public void initView() {
        toptitle.setText("任务详情");

        task_id =  getIntent().getStringExtra("itemid");
        System.out.println("line 任务ID:"+task_id);
        ShowLoadingDialog("加载中...");

        GetItemInfo();
    }

    /**
     * Becomes true once the completed count reaches the task total; after that the claim button
     * only shows a toast.
     */
    boolean hasfinish = false;
    String taskname = "";
    /**
     * Acts only on COMM_SINGLE responses whose code is "1"; any other code dismisses the dialog
     * and leaves every view at its layout default.
     */
    @Override
    public void onSuccess(DataRequestType dataRequestType, Object data) {
        dismissLoadingDialog();
        if(dataRequestType== DataRequestType.COMM_SINGLE){
            bean = (TaskInfoHasBean) data;
            if(bean.getCode().equals("1")){
                System.out.println("line 分享内容："+ bean.getData().getInfo().getShare_content());
                // Progress reads completed over total, e.g. has_num 3 and task_num 10 give
                // "已完成3/10".
                jindutex.setText("已完成"+bean.getData().getInfo().getHas_num()+"/"+bean.getData().getInfo().getTask_num());
                // Status 1 to 4 maps to a claim-button message, and only status 4 later opens the
                // review screen; any other value keeps the layout's text.
                state = bean.getData().getInfo().getOrder_status();
                if(state == 1){
                    getrenweu.setText("任务已经领取，审核中");
                }
                if(state == 2){
                    getrenweu.setText("任务已经领取，审核成功");
                }
                if(state == 3){
                    getrenweu.setText("任务已经领取，审核失败");
                }
                if(state == 4){
                    getrenweu.setText("任务已经领取，提交审核");
                }
                title.setText(bean.getData().getInfo().getTask_name());
                taskname = bean.getData().getInfo().getTask_name();
                // Example: task_num 10 and has_num 10 make this true, and "已完成" overwrites the
                // status message set just above. The new listener replaces the one the view
                // binding installed, so taps on this button then show this toast.
                if(bean.getData().getInfo().getTask_num()<=bean.getData().getInfo().getHas_num()){
                    hasfinish = true;
                    getrenweu.setText("已完成");
                    tagtex.setBackgroundResource(R.drawable.shape_rounded_grad);
                    getrenweu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showSafeToast(TaskInfoTuwenAct.this, "任务已完成");
                        }
                    });
                }
                // Mirrors the same status on the tag label with its own wording; this time 4 reads
                // "审核进行中".
                if(bean.getData().getInfo().getOrder_status()==1){
                    tagtex.setText("审核中");
                }
                else if(bean.getData().getInfo().getOrder_status()==2){
                    tagtex.setText("审核成功");
                }
                else if(bean.getData().getInfo().getOrder_status()==3){
                    tagtex.setText("审核失败");
                }
                else if(bean.getData().getInfo().getOrder_status()==4){
                    tagtex.setText("审核进行中");
                }
                beizhu.setText(bean.getData().getInfo().getRefuse_reason());

                pricetex.setText("请仔细阅读操作要求，每一个任务"+bean.getData().getInfo().getPrice()+"元。...");
                // The share content is rendered as HTML here, but the copy button puts the raw
                // string, tags included, on the clipboard.
                contenxt.setText(Html.fromHtml(bean.getData().getInfo().getShare_content()));

                piclist.clear();
                // The field now points at the bean's own list, which the save thread later
                // iterates.
                piclist = bean.getData().getInfo().getShare_pic();
                //显示图片
                if(piclist.size()>0){
                    ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this,piclist);
                    // The column count is the picture count capped at 3, e.g. 5 pictures give 3
                    // columns in two rows, and 2 give 2 columns.
                    int span =1;
                    if(piclist.size()==1){
                        span = 1;
                    }else if(piclist.size()==2){
                        span = 2;
                    }else if(piclist.size()>=3){
                        span = 3;
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, span);
                    if(imggridlist!=null){
                        imggridlist.setLayoutManager(gridLayoutManager);
                        imggridlist.setAdapter(imageGridAdapter);
                        imggridlist.setHasFixedSize(true);
                        // With nested scrolling off, the grid moves with the page around it
                        // instead of scrolling on its own.
                        imggridlist.setNestedScrollingEnabled(false);

                        imageGridAdapter.setLinster(new ImageGridAdapter.ItemOnClickLinster() {
                            @Override
                            public void textItemOnClick(View v, int position) {
                            }
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(DataRequestType dataRequestType, String msg, int code) {
        dismissLoadingDialog();
        ToastUtils.showSafeToast(this,""+msg);
    }

    private void GetItemInfo() {
        Map<String, String> mapparam = new HashMap<>();
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than throwing.
        mapparam.put("t_id",""+task_id);
        HttpRequestClient httpRequestClient = HttpRequestClient.getInstance();
        // The response comes back to onSuccess or onFailure, tagged COMM_SINGLE.
        httpRequestClient.toSubscribe(httpRequestClient.getHttpRequestUtils().GetTaskInfo(mapparam), DataRequestType.COMM_SINGLE, this);
    }
    TaskInfoHasBean bean;
    /**
     * Starts at 0, so before a response arrives the claim button neither toasts nor navigates.
     */
    int state = 0;
    @OnClick({R.id.backimg, R.id.backlay, R.id.getrenweu, R.id.copytex,R.id.savepic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;

            case R.id.copytex:
                // Nothing to copy until the task has arrived.
                if (bean == null) {
                    break;
                }
                ToastUtils.showSafeToast(this, "内容已复制成功");
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                cmb.setText(bean.getData().getInfo().getShare_content());
                break;
            case R.id.getrenweu:
                // A full task only shows a toast. Otherwise only status 4 opens TaskShenHeAct with
                // the task id and name, and statuses 1 to 3 do nothing.
                if (hasfinish) {
                    ToastUtils.showSafeToast(TaskInfoTuwenAct.this, "任务已结束");
                }else{
                    if (state == 4) {
                        //任务进行中
                        Intent intent = new Intent();
                        intent.setClass(TaskInfoTuwenAct.this, TaskShenHeAct.class);
                        intent.putExtra("taskId", task_id);
                        intent.putExtra("taskname",taskname);
                        startActivity(intent);

                    }
                }
                break;
            case R.id.savepic:
                // Saving goes through the permission check so that nothing is written to storage
                // without WRITE_EXTERNAL_STORAGE.
                getPermission(TaskInfoTuwenAct.this);
                break;
        }
    }

    /**
     * Resets the counter, then downloads every picture one after another on a new thread so the
     * network and file I/O stay off the main thread. An empty list starts no thread.
     */
    private void SaveImgs(){
        if(piclist.size()>0){
            savesize = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(int i=0;i<piclist.size();i++){
                        SaveToBenDi(piclist.get(i));
                    }

                }
            }).start();


        }

    }


    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //动态获取文件使用权限
    public void getPermission(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            SaveImgs();
        } else {
            EasyPermissions.requestPermissions(activity, "需要获取您的文件使用权限才能使用该功能",
                    1, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        SaveImgs();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts the pictures attempted in the current save run; it is compared with the list size to
     * show the success toast once, after the last picture.
     */
    int savesize = 0;

    /**
     * The counter rises before the download, so a picture that fails still counts. With 3 URLs,
     * the third call brings it to 3 and shows the success toast if that picture is written.
     */
    private void SaveToBenDi(String imagurl) {
        savesize++;
        InputStream bitmap = HttpImage(imagurl);
        String sdPath = getSDPath();
        // Each file is named after the current time in milliseconds, under the folder chosen by
        // getSDPath.
        String imagname = System.currentTimeMillis() + ".jpg";
        String path = sdPath + "/" + imagname;

        System.out.println("line 图片名称："+imagname);
        System.out.println("line 图片地址："+path);
        File file = new File(path);
        // Creates the parent folder and an empty file when missing. An IOException here is only
        // printed, and the FileOutputStream below then fails into the catch.
        if (!file.exists()) {
            File dir = file.getParentFile();
            dir.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Try-with-resources closes both the file and the HTTP stream, even when a read fails.
            // The copy moves 1024-byte chunks until read returns -1.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 BufferedInputStream bufferedInputStream = new BufferedInputStream(bitmap)) {
                byte[] buff = new byte[1024];
                int length = 0;
                while ((length = (bufferedInputStream.read(buff))) != -1) {
                    fileOutputStream.write(buff, 0, length);
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri contentUri ;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                contentUri  = FileProvider.getUriForFile(
                        TaskInfoTuwenAct.this,
                        "com.share.xiangshare.fileprovider",//与清单文件中android:authorities的值保持一致
                        file);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                contentUri  = FileProvider.getUriForFile(
                        TaskInfoTuwenAct.this,
                        "com.share.xiangshare.fileprovider",//与清单文件中android:authorities的值保持一致
                        file);
            }

            intent.setDataAndType(contentUri , "application/vnd.android.package-archive");


            // 通知相册更新
            scanFileAsync(file);


            if(savesize==piclist.size()){
                ToastUtils.showSafeToast(TaskInfoTuwenAct.this, "图片保存成功");
            }

        } catch (Exception e) {
            System.out.println("line 图片保存异常："+e.toString());
            ToastUtils.showSafeToast(TaskInfoTuwenAct.this, "图片保存异常");
            e.printStackTrace();
            file.delete();
        }finally {
            if(savesize<piclist.size()){

            }
        }
    }

    /**
     * 异步扫描
     *
     * @param file
     */
    public void scanFileAsync(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanIntent);
    }

    String sdurl =null;
    private String getSDPath() {
        String sdPath = null;
        // When storage is mounted, files go to <external storage>/Share; otherwise to this app's
        // files folder.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdurl = Environment.getExternalStorageDirectory().toString() + "/Share";
            sdPath = Environment.getExternalStorageDirectory().toString() + "/Share";
            return sdPath;
        } else {
            sdPath = getFilesDir().getPath();
        }
        return sdPath;
    }


    /**
     * Opens a connection with a 10 s connect and 5 s read timeout and returns the response body
     * stream. It returns null when connecting or reading the body throws IOException. The caller
     * must close the stream, as SaveToBenDi does through try-with-resources.
     */
    public static InputStream HttpImage(String path) {
        long time = System.currentTimeMillis();
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        InputStream bm = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(1000 * 10);
            conn.setReadTimeout(1000 * 5);
            conn.setDoInput(true);
            conn.connect();
            bm = conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }
}
