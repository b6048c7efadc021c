/*
 * Shows one task's details and lets the user claim it, copy its share text and save its share
 * pictures. initView reads the "itemid" extra and requests the detail, tagged COMM_SINGLE. The
 * reply in onSuccess fills the screen and sets bean, piclist, hasfinish, haslingqu and state,
 * which the click handlers later read, so a tap before that reply acts on their defaults. A claim
 * request is tagged COMM_TWO and is answered through the same onSuccess and onFailure. Saving
 * pictures first checks storage permission through EasyPermissions, then downloads each picture on
 * a background thread and asks the media scanner to index each saved file.
 */
package com.share.xiangshare.main.activity;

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
import com.share.xiangshare.bean.LingQuBean;
import com.share.xiangshare.bean.PicInfoBean;
import com.share.xiangshare.glide.GlideUtil;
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

public class TuWenInfoAct extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tagtex)
    TextView tagtex;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.jindutex)
    TextView jindutex;
    @BindView(R.id.tupic)
    ImageView tupic;
    @BindView(R.id.itemnam)
    TextView itemnam;
    @BindView(R.id.pricetex)
    TextView pricetex;
    @BindView(R.id.contenxt)
    TextView contenxt;
    @BindView(R.id.itemnam2)
    TextView itemnam2;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.imggridlist)
    MaxRecyclerView imggridlist;
    @BindView(R.id.getrenweu)
    TextView getrenweu;
    @BindView(R.id.copytex)
    Button copytex;
    @BindView(R.id.savepic)
    Button savepic;
    /**
     * Filled from the "itemid" extra and sent as task_id in both requests; if the extra is absent,
     * the + "" used when building the maps sends the text null.
     */
    String task_id = "";
    String task_name = "";
    /**
     * Null until the detail reply arrives; the copy and review paths read it.
     */
    PicInfoBean bean;

    boolean hasfinish = false;  //任务是否已完成
    boolean haslingqu = false;  //任务是否已领取

    /**
     * Stays 0 until the detail arrives, and 0 matches none of the checks that use it.
     */
    int state = 0; //任务状态 1-提交审核 2-审核成功 3-审核失败 4-未提交审核

    @Override
    public void initView() {
        toptitle.setText("任务详情");
        task_id = getIntent().getStringExtra("itemid");
        // Dismissed in onSuccess or onFailure, whichever answers the detail request.
        ShowLoadingDialog("加载中...");
        GetItemInfo();
    }

    private static long time;

    @Override
    public void onSuccess(DataRequestType dataType, Object data) {
        dismissLoadingDialog();
        if (dataType == DataRequestType.COMM_TWO) {
            // The claim tap disabled the button before sending; re-enable it so a rejected claim
            // can be tried again, and success disables it once more below.
            getrenweu.setClickable(true);
            LingQuBean bean = (LingQuBean) data;
            // A code of "1" means success; any other code only shows the server message.
            if (bean.getCode().equals("1")) {
                haslingqu = true;
                getrenweu.setBackgroundColor(getResources().getColor(R.color.grad2));
                getrenweu.setText("已领取");
                getrenweu.setClickable(false);
                ToastUtils.showSafeToast(TuWenInfoAct.this, "" + bean.getMsg());
            } else {
                ToastUtils.showSafeToast(TuWenInfoAct.this, "" + bean.getMsg());
            }
        }
        if (dataType == DataRequestType.COMM_SINGLE) {
            bean = (PicInfoBean) data;
            if (bean.getCode().equals("1")) {
                task_name = bean.getData().getInfo().getTitle();
                state = bean.getData().getInfo().getT_status();
                System.out.println("line 分享内容：" + bean.getData().getInfo().getShare_content());
                // For example, has_num 3 and task_num 10 show "已完成3/10".
                jindutex.setText("已完成" + bean.getData().getInfo().getHas_num() + "/" + bean.getData().getInfo().getTask_num());
                title.setText(bean.getData().getInfo().getTitle());
                // The task stays open only while task_num exceeds has_num; at 10 of 10 the else
                // branch sets hasfinish, which makes later taps on getrenweu show a toast before
                // any claim check.
                if (bean.getData().getInfo().getTask_num() > bean.getData().getInfo().getHas_num()) {
                    tagtex.setText("进行中");
                } else {
                    hasfinish = true;
                    tagtex.setText("任务已达上限");
                    tagtex.setBackgroundResource(R.drawable.shape_rounded_grad);
                    tagtex.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showSafeToast(TuWenInfoAct.this, "任务已完成");
                        }
                    });

                    getrenweu.setText("任务已达上线");
                    getrenweu.setClickable(false);
                    getrenweu.setTextColor(getResources().getColor(R.color.color66666));
                    getrenweu.setBackgroundColor(getResources().getColor(R.color.grad2));
                }

                // This runs after the quota branch, so for a claimed task its text and colours
                // replace those set there.
                if (bean.getData().getInfo().getT_id() != 0) {   //已经领取了
                    haslingqu = true;
                    // A state outside 1 to 4 leaves the button text unchanged.
                    if (state == 1) {
                        getrenweu.setText("任务已经领取，提交审核");
                    }
                    if (state == 2) {
                        getrenweu.setText("任务已经领取，审核成功");
                    }
                    if (state == 3) {
                        getrenweu.setText("任务已经领取，审核失败");
                    }
                    if (state == 4) {
                        getrenweu.setText("任务已经领取，未提交审核");
                    }
                    getrenweu.setTextColor(getResources().getColor(R.color.white));
                    getrenweu.setBackgroundColor(getResources().getColor(R.color.green));
                }

                GlideUtil.setImgView(TuWenInfoAct.this, bean.getData().getInfo().getCover_image(), tupic);
                pricetex.setText("请仔细阅读操作要求，每一个任务" + bean.getData().getInfo().getPrice() + "元。");
                // The view shows share_content rendered as HTML, while the copy button puts the
                // raw string on the clipboard.
                contenxt.setText(Html.fromHtml(bean.getData().getInfo().getShare_content()));
                piclist = new ArrayList<>();
                piclist.clear();
                // This list is what SaveImgs later downloads.
                piclist = bean.getData().getInfo().getShare_pic();
                if (piclist.size() > 0) {
                    ImageGridAdapter imggad = new ImageGridAdapter(TuWenInfoAct.this, piclist);
                    int span;
                    // One picture gives one column, two give two, and three or more give three;
                    // for example, five pictures lay out as a row of 3 and a row of 2.
                    if (piclist.size() == 1) {
                        span = 1;
                    } else if (piclist.size() == 2) {
                        span = 2;
                    } else if (piclist.size() < 3) {
                        span = 1;
                    } else {
                        span = 3;
                    }
                    GridLayoutManager manager = new GridLayoutManager(TuWenInfoAct.this, span);
                    if (imggridlist != null) {
                        imggridlist.setLayoutManager(manager);
                        imggridlist.setAdapter(imggad);
                        imggridlist.setHasFixedSize(true);
                        // With nested scrolling off, the grid moves with the enclosing page
                        // instead of scrolling on its own.
                        imggridlist.setNestedScrollingEnabled(false);
                        imggad.setLinster(new ImageGridAdapter.ItemOnClickLinster() {
                            @Override
                            public void textItemOnClick(View view, int pos) {


                            }
                        });

                    }
                }


            }
        }
    }

    @Override
    public void onFailure(DataRequestType dataType, String msg, int code) {
        // Runs for either request, so a failed claim also leaves the button usable again.
        getrenweu.setClickable(true);
        dismissLoadingDialog();
        ToastUtils.showSafeToast(TuWenInfoAct.this, "" + msg);
    }

    /**
     * The COMM_SINGLE tag is how onSuccess tells this reply apart from a claim reply.
     */
    private void GetItemInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task_id + "");

        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetInfo(map), DataRequestType.COMM_SINGLE, this);

    }

    /**
     * Tagged COMM_TWO; onSuccess marks the task claimed only when the reply code is "1".
     */
    private void LingQuTask() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task_id + "");

        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetTask(map), DataRequestType.COMM_TWO, this);

    }


    @OnClick({R.id.backimg, R.id.backlay, R.id.copytex, R.id.getrenweu, R.id.savepic})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                this.finish();
                break;
            case R.id.backlay:
                this.finish();
                break;
            case R.id.copytex:
                // Nothing to copy until the detail has arrived.
                if (bean == null) {
                    break;
                }
                // The confirmation toast is shown before the text is placed on the clipboard.
                ToastUtils.showSafeToast(TuWenInfoAct.this, "内容已复制成功");
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(bean.getData().getInfo().getShare_content());


                break;
            case R.id.savepic:
                // With permission already held the pictures are saved at once; otherwise saving
                // waits for onPermissionsGranted.
                getPermission(this);
                break;
            case R.id.getrenweu:
                // The finished check comes first, so a full task is never claimed, even if it is
                // also marked as claimed.
                if (hasfinish) {
                    ToastUtils.showSafeToast(TuWenInfoAct.this, "该任务已完成");
                    return;
                }
                if (haslingqu) {//已经领取

                    // Only state 1 opens the review screen, passing the claim's t_id; other
                    // claimed states ignore the tap.
                    if (state == 1) {
                        Intent intent = new Intent(TuWenInfoAct.this, TaskShenHeAct.class);
                        intent.putExtra("taskId", bean.getData().getInfo().getT_id() + "");
                        intent.putExtra("taskname", task_name + "");
                        startActivity(intent);
                        return;
                    }
                    return;
                }

                // Disabled until onSuccess or onFailure re-enables it, so a quick second tap
                // cannot send a second claim.
                getrenweu.setClickable(false);//如果没有快速点击
                LingQuTask();
                break;
        }
    }

    List<String> piclist;
    /**
     * Counts pictures attempted in the current run; comparing it with piclist's size decides when
     * to show the final toast.
     */
    int savesize = 0;

    private void SaveImgs() {
        // The pictures are known only once the detail has arrived.
        if (piclist != null && piclist.size() > 0) {
            // Reset so each tap of the save button counts from zero.
            savesize = 0;
            // Network and file work run off the main thread, and the pictures are saved one after
            // another in list order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < piclist.size(); i++) {
                        SaveToBenDi(piclist.get(i));
                    }
                }
            }).start();
        }

    }

    private void SaveToBenDi(final String imgs) {
        // Counted before the download, so a failed picture still counts: with three pictures, the
        // success toast appears only if the third one succeeds.
        savesize++;
        // Returns null when the URL is malformed or the connection fails; reading a null stream
        // through BufferedInputStream throws, which lands in the catch below.
        InputStream inputStream = HttpImage(imgs);
        File file = null;
        String path = getSDPath();
        try {
            long time = System.currentTimeMillis();
            // Each file is named by the current time in milliseconds with a .jpg suffix.
            String filename = time + ".jpg";
            path = path + "/" + filename;
            System.out.println("line 图片名称：" + filename);
            System.out.println("line 图片地址：" + path);
            file = new File(path);
            if (!file.exists()) {
                // Creates missing parent folders, such as Share under external storage, before the
                // file itself.
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Try-with-resources closes the file and the network stream even when copying fails
            // partway.
            try (FileOutputStream fout = new FileOutputStream(file);
                 BufferedInputStream bis = new BufferedInputStream(inputStream)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks; len makes the last, shorter chunk write only the
                // bytes actually read.
                while ((len = bis.read(buffer)) != -1) {
                    fout.write(buffer, 0, len);
                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws when the file lies outside the paths configured for this
                // authority, and that also ends in the catch.
                contentUri = FileProvider.getUriForFile(this, "com.share.xiangshare.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                contentUri = FileProvider.getUriForFile(this, "com.share.xiangshare.fileprovider", file);
            }
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // Asks the media scanner to index the new file so gallery apps can list it.
            scanFileAsync(file);
            if (savesize == piclist.size()) {
                ToastUtils.showSafeToast(TuWenInfoAct.this, "图片保存成功");
            }

        } catch (Exception e) {
            // On any failure the possibly partial file is deleted and a failure toast is shown for
            // that picture.
            System.out.println("line 图片保存异常：" + e.toString());
            ToastUtils.showSafeToast(TuWenInfoAct.this, "图片保存异常");
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        }

    }

    /**
     * 扫描指定文件
     *
     * @param file 要扫描的文件
     */
    public void scanFileAsync(File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanIntent);
    }

    /**
     * Opens an HTTP connection to path and returns its input stream, or null when the URL is
     * malformed or connecting fails; the caller closes the stream.
     */
    public static InputStream HttpImage(String path) {
        InputStream is = null;
        URL url;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }

        if (url == null) {
            // 不走下面的了
            return is;
        }

        // 建立网络连接
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Waits up to 10 seconds to connect and up to 5 seconds for each read.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(5 * 1000);
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;

    }

    /**
     * Returns the external storage root plus "/Share" when it is mounted. Otherwise it returns
     * this app's files folder.
     */
    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
            // The Share folder may not exist yet; SaveToBenDi creates it before writing.
            return sdDir.toString() + "/Share";

        }
        return getFilesDir().getPath();
    }


    /**
     * Only write access to external storage is checked and requested.
     */
    private String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void getPermission(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            // 已经申请过权限，做想做的事

            SaveImgs();
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(activity,
                    "需要获取您的文件使用权限才能使用该功能",
                    1, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        // The request code is not checked, so any grant reported here starts saving.
        SaveImgs();


    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getResID() {
        // The layout whose views the @BindView fields above refer to.
        return R.layout.activity_tuweninfo;
    }

}
