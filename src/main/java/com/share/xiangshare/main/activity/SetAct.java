/*
 * Settings screen that shows the installed version code and offers logout, an about page in
 * ComWebActivity, and an update check. The update path is Update, then onSuccess for UPDATE_APK,
 * then the ShowUpdate dialog, then CheckPermission, possibly onRequestPermissionsResult, then
 * downloadApk. downloadApk starts a DownloadApk thread that streams the file to external storage
 * and hands it to installApk. downurl is the state shared along this path: onSuccess writes it and
 * the download thread reads it.
 */
package com.share.xiangshare.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.UpdateApkBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.APKVersionCodeUtils;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.PermissionUtils;
import com.share.xiangshare.view.ComWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SetAct extends BaseActivity implements HttpListener {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.rigth7)
    ImageView rigth7;
    @BindView(R.id.rigth3)
    ImageView rigth3;
    @BindView(R.id.backlogon)
    Button backlogon;
    @BindView(R.id.versioncode)
    TextView versioncode;

    @Override
    public int getResID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        toptitle.setText("设置");
        SetData();
    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        if (type == DataRequestType.UPDATE_APK) {
            UpdateApkBean bean = (UpdateApkBean) data;
            // Only a response with code "1" counts. The server version string is parsed as a
            // double and compared with the installed version code: new_version "12" against code
            // 11 shows the dialog, while "11" does not. A non-numeric string throws
            // NumberFormatException.
            if (bean.getCode().equals("1")) {
                if (Double.parseDouble(bean.getData().getInfo().getNew_version()) > APKVersionCodeUtils.getVersionCode(this)) {
                    ShowUpdate(bean);
                    // show() does not block, so downurl is set before the user can tap the confirm
                    // button that leads to the download.
                    downurl = bean.getData().getInfo().getUrl();
                }
            }

        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }


    private void Update() {
        Map<String, Object> map = new HashMap<>();
        // Only the platform source is sent; the version comparison is done locally in onSuccess.
        map.put("source", "android");
        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().UpdateAPK(map), DataRequestType.UPDATE_APK, this);
    }

    /**
     * downurl stays empty until a successful update response with a newer version fills it;
     * abouturl is passed to the web screen as the linkurl extra.
     */
    String downurl = "";
    String abouturl = "https://caiyun.feixin.10086.cn/agreement.jsp";

    private void SetData() {
        versioncode.setText(APKVersionCodeUtils.getVersionCode(this)+"");
    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.backlogon, R.id.guanyuwangzhuan, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.backlogon:
                // Logout opens the login screen, writes null under "token" to clear the stored
                // token, and closes this screen.
                ActivityUtil.switchTo(this, LoginAct.class);
                PreferencesUtils.putString(SetAct.this, "token", null);
                finish();
                break;
            case R.id.guanyuwangzhuan:
                Intent intent = new Intent();
                intent.setClass(this, ComWebActivity.class);
                intent.putExtra("linkurl", abouturl);
                intent.putExtra("title", "关于网赚");
                startActivity(intent);
                break;
            case R.id.update:
                Update();
                break;
        }
    }

    private void ShowUpdate(UpdateApkBean bean) {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_updateapk, null);
        bottomDialog.setContentView(contentView);
        // setContentView must run first because it attaches the view and gives it the layout
        // params read here.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is sized to the screen width minus 200 px and a fixed height of 700 px; on a
        // 1080 px wide screen it is 880 px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layoutParams.height = 700;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        TextView newvserion = contentView.findViewById(R.id.newvserion);
        TextView upcontext = contentView.findViewById(R.id.upcontext);
        Button cancle = contentView.findViewById(R.id.cancle);
        Button ok = contentView.findViewById(R.id.sure);
        newvserion.setText("最新版本：" + bean.getData().getInfo().getNew_version());
        upcontext.setText("更新内容：" + bean.getData().getInfo().getMessage());

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Confirm dismisses the dialog before the permission check, which may open the system
        // permission prompt.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                CheckPermission();
            }
        });

    }


    /**
     * Both storage permissions are requested together, but CheckPermission tests only the write
     * permission to decide whether to ask.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code 0 is what onRequestPermissionsResult matches to recognise this prompt's answer.
     */
    int REQUEST_PERMISSION_CODE = 0;

    private void CheckPermission() {

        // At API 21 and below the download starts with no check. On later versions it starts at
        // once if write access is already granted; otherwise it starts after the prompt's result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int permission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            } else {
                // 已有下载权限

                downloadApk();
            }
        } else {
            downloadApk();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The results are logged pair by pair, since permissions and grantResults have the same
        // length. An interrupted prompt returns empty arrays, which the length check turns away.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
            // 全部同意后只下载一次
            if (grantResults.length > 0 && PermissionUtils.checkPermissionResult(grantResults)) {
                downloadApk();
            }
        }
    }


    private void downloadApk() {
        System.out.println("line 下载地址："+downurl);
        // The dialog is not cancelable, so it goes away only when the download thread dismisses
        // it, either after the copy or in its finally block.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        // OkHttp's execute() blocks and Android rejects network calls on the main thread, so the
        // download runs on a new thread.
        new Thread(new DownloadApk(dialog)).start();
    }

    private class DownloadApk implements Runnable {

        private ProgressDialog dialog;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            OkHttpClient okHttpClient = new OkHttpClient();

            //默认get请求
            String downlodeUrl = downurl;
            Request request = new Request.Builder()
                    .get()
                    .url(downlodeUrl)
                    .build();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //发送请求返回response
                Response response = okHttpClient.newCall(request).execute();
                System.out.println("line 准备下载"+downlodeUrl);
                if (response.isSuccessful()) {

                    System.out.println("line 准备下载开始下载"+downlodeUrl);
                    // Progress is counted in bytes, so the body length becomes the bar's maximum,
                    // cast to int; a 5,242,880-byte body gives a max of 5242880.
                    long totalSize = response.body().contentLength();
                    System.out.println("line 准备下载开始下载中长度"+totalSize);
                    dialog.setMax((int) totalSize);

                    // The file is named with the current time in milliseconds plus ".apk" in the
                    // external storage root, so each download writes a new file.
                    File file = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".apk");
                    fos = new FileOutputStream(file);
                    //获取输入流
                    is = response.body().byteStream();
                    byte[] buf = new byte[1024];
                    int len = 0;
                    int sun = 0;
                    // Each pass reads up to 1024 bytes, sleeps 1 ms, writes and flushes them and
                    // moves the bar to the running total. A 1 MB body takes 1024 passes, which
                    // adds at least about one second of sleeping.
                    while ((len = is.read(buf)) != -1) {
                        try {
                            Thread.sleep(1);
                            fos.write(buf, 0, len);
                            fos.flush();
                            sun += len;
                            dialog.setProgress(sun);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    dialog.dismiss();
                    System.out.println("line 文件地址："+file.getPath());
                    // installApk is called from this worker thread once the whole body has been
                    // written.
                    installApk(file);
                } else {
                    // A response outside the 2xx range only closes the body; no file is written,
                    // and the finally block still dismisses the dialog.
                    response.close();
                }

            } catch (IOException e) {
                // An IOException from the call or the copy ends the download before installApk is
                // reached.
                System.out.println("line 准备下载下载异常"+e.getMessage());
                e.printStackTrace();
            } finally {
                // 下载失败时也关闭不可取消的进度框
                dialog.dismiss();
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is = null;
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
        }
    }

    /**
     * 下载完成安装apk
     */
    private void installApk(File file) {
        // The APK goes to the package installer as a content URI from the app's FileProvider, with
        // read access granted. FileProvider throws if the authority has no declared provider or
        // the file lies outside its configured paths.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this,
                    "com.share.xiangshare.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = FileProvider.getUriForFile(this,
                    "com.share.xiangshare.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }


        intent.setDataAndType(fileUri,
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
