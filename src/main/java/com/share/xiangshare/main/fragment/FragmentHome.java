/*
 * Home screen that checks for an app update when first shown, lets the user download and install
 * it, and has four tiles that open other screens. lazyLoad sends two independent update requests
 * through two HTTP clients, and onSuccess receives both. Each check that finds a newer build
 * stores the download address in downurl and shows a confirm dialog. Confirming runs
 * CheckPermission, which either starts downloadApk at once or asks for storage permission and
 * resumes from onRequestPermissionsResult. downloadApk shows a non-cancelable progress dialog and
 * hands off to a DownloadApk thread, which streams the file to external storage and installs it
 * only if hasSameSignature accepts it, otherwise deleting it. downurl is the state shared between
 * the response handlers, which write it, and the download thread, which reads it.
 */
package com.share.xiangshare.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import com.share.xiangshare.base.LazyBaseFragment2;
import com.share.xiangshare.bean.UpdateApkBean;
import com.share.xiangshare.bean.VersionBean;
import com.share.xiangshare.main.activity.HelpAct;
import com.share.xiangshare.main.activity.ListAct;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpErrorCode;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient2;
import com.share.xiangshare.utils.APKVersionCodeUtils;
import com.share.xiangshare.utils.ActivityUtil;
import com.share.xiangshare.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 主页
 */
public class FragmentHome extends LazyBaseFragment2 implements HttpListener {

    /**
     * Filled in by FragmentHome_ViewBinding when the view is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.toptitle)
    TextView toptitle;
    /**
     * Download address for downloadApk; it starts empty and is overwritten by whichever update
     * response passes its checks last.
     */
    String downurl = "";

    @Override
    protected void lazyLoad() {
        backimg.setVisibility(View.GONE);
        toptitle.setText("享赚");
        // Both checks are sent at once and answered independently in onSuccess, so each may open
        // its own update dialog.
        Update();
        Update2();
    }

    /**
     * 检查更新（UpdateAPK 接口）
     */
    private void Update() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", "android");
        // The reply comes back to onSuccess tagged UPDATE_APK, because this fragment is passed as
        // the listener.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().UpdateAPK(map), DataRequestType.UPDATE_APK, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_index;
    }

    /**
     * 检查更新（GetAPKVersion 接口）
     */
    private void Update2() {
        Map map = new HashMap();
        map.put("appid", "YOUR_APP_ID");
        map.put("secret", "YOUR_APP_SECRET");
        map.put("device_number", "123456");
        // The installed version code goes out as text, e.g. 11 as "11"; the reply is tagged
        // UPDATE_APK_VERSION.
        map.put("version", "" + APKVersionCodeUtils.getVersionCode(getActivity()));
        map.put("ip", "127.0.0.1");
        HttpRequestClient2.getInstance().toSubscribe(HttpRequestClient2.getInstance().getHttpRequestUtils().GetAPKVersion(map), DataRequestType.UPDATE_APK_VERSION, this);
    }

    @OnClick({R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4})
    public void onViewClicked(View view) {

        // lay1 opens HelpAct; the other three tiles open the same ListAct and differ only in the
        // "type" extra, 1, 2 or 3.
        switch (view.getId()) {
            case R.id.lay1:
                ActivityUtil.switchTo(getActivity(), HelpAct.class);
                break;
            case R.id.lay2:
                Intent intent1 = new Intent();
                intent1.putExtra("type", 1);
                intent1.setClass(getActivity(), ListAct.class);
                startActivity(intent1);
                break;
            case R.id.lay3:
                Intent intent2 = new Intent();
                intent2.putExtra("type", 2);
                intent2.setClass(getActivity(), ListAct.class);
                startActivity(intent2);
                break;
            case R.id.lay4:
                Intent intent3 = new Intent();
                intent3.putExtra("type", 3);
                intent3.setClass(getActivity(), ListAct.class);
                startActivity(intent3);
                break;
        }

    }

    @Override
    public void onSuccess(DataRequestType type, Object data) {
        // Results of both update checks arrive here; the type tag tells which bean data holds, so
        // each branch casts only for its own tag.
        if (type == DataRequestType.UPDATE_APK) {
            UpdateApkBean updateApkBean = (UpdateApkBean) data;
            // Only the code "1" counts as success for this endpoint; any other code shows nothing.
            if (updateApkBean.getCode().equals("1")) {
                try {
                    System.out.println("line 999999999999999999999999111111");
                    // new_version is parsed as a number and compared with the integer version
                    // code: "12" against code 11 gives 12.0 > 11 and a dialog, "11" gives nothing,
                    // and a value such as "1.2.0" or a missing one throws, so the catch below
                    // skips the update.
                    double newvserion = Double.parseDouble(updateApkBean.getData().getInfo().getNew_version());
                    System.out.println("line " + "当前版本：" + APKVersionCodeUtils.getVersionCode(getActivity()));
                    if (newvserion > APKVersionCodeUtils.getVersionCode(getActivity())) {

                        ShowUpdate(updateApkBean);
                        // downurl is set after the dialog appears, which is enough because it is
                        // only read once the user taps the confirm button.
                        downurl = updateApkBean.getData().getInfo().getUrl();
                    }
                } catch (Exception e) {

                }

            }
        }

        if (type == DataRequestType.UPDATE_APK_VERSION) {
            VersionBean versionBean = (VersionBean) data;
            // This endpoint reports success with HttpErrorCode.SUCCESS_CODE rather than the string
            // "1" used above, and an update is offered only when full_url is present and
            // non-empty.
            if (versionBean.getCode() == HttpErrorCode.SUCCESS_CODE) {
                System.out.println("line 999999999999999999999999222222");
                if (versionBean.getData().getFull_url() != null) {
                    if (!"".equals(versionBean.getData().getFull_url())) {
                        downurl = versionBean.getData().getFull_url();
                        ShowVersionUpdate(versionBean.getData().getVersion(), versionBean.getData().getExplain());
                    }
                }


            }
        }
    }

    private void ShowVersionUpdate(String newvserion, String updatecount) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_updateapk, null);
        bottomDialog.setContentView(contentView);
        // The dialog is sized after setContentView because that call gives the inflated view its
        // layout params; inflating with a null parent leaves them unset.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width less 200 px, e.g. 1080 px gives 880, and height is a fixed 700
        // px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layoutParams.height = 700;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        final TextView newvserions;
        TextView upcontext;
        Button cancle, sure;
        newvserions = (TextView) contentView.findViewById(R.id.newvserion);
        upcontext = (TextView) contentView.findViewById(R.id.upcontext);
        cancle = (Button) contentView.findViewById(R.id.cancle);
        sure = (Button) contentView.findViewById(R.id.sure);
        newvserions.setText("检测到新版本：" + newvserion);
        upcontext.setText("更新内容：" + updatecount);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Confirm closes the dialog first and then goes through CheckPermission, which leads to a
        // download from downurl.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                CheckPermission();
            }
        });
    }

    /**
     * Same dialog as ShowVersionUpdate, filled from the UpdateAPK reply's new_version and message.
     */
    private void ShowUpdate(UpdateApkBean updateApkBean) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_updateapk, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 200;
        layoutParams.height = 700;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        final TextView newvserion;
        TextView upcontext;
        Button cancle, sure;
        newvserion = (TextView) contentView.findViewById(R.id.newvserion);
        upcontext = (TextView) contentView.findViewById(R.id.upcontext);
        cancle = (Button) contentView.findViewById(R.id.cancle);
        sure = (Button) contentView.findViewById(R.id.sure);
        newvserion.setText("最新版本：" + updateApkBean.getData().getInfo().getNew_version());
        upcontext.setText("更新内容：" + updateApkBean.getData().getInfo().getMessage());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                CheckPermission();
            }
        });
    }

    /**
     * A failed update check is dropped, so no dialog appears and downurl keeps its value.
     */
    @Override
    public void onFailure(DataRequestType type, String error, int errorCode) {

    }

    /**
     * Both storage permissions are requested together, although CheckPermission checks only
     * WRITE_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's storage
     * request.
     */
    int REQUEST_PERMISSION_CODE = 0;

    private void CheckPermission() {

        // Only above Lollipop (API 21) is the permission checked at run time; at API 21 and below
        // the download starts at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int permission = ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The fragment's own requestPermissions routes the answer to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            } else {
                downloadApk();
            }
        } else {
            downloadApk();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the request made in CheckPermission are handled here.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                // The two arrays line up index by index, so each permission is logged beside its
                // own result.
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
            // 全部同意后只下载一次
            if (grantResults.length > 0 && PermissionUtils.checkPermissionResult(grantResults)) {
                // Reached only with a non-empty result array; Android hands back empty arrays when
                // the request is interrupted, and that case starts no download.
                downloadApk();
            }
        }
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        System.out.println("line " + "下载地址：" + downurl);
        // The dialog is created and shown here on the UI thread; the worker only updates and
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back press cannot close the dialog; the download thread dismisses it after the last
        // byte, or when the download fails.
        dialog.setCancelable(false);
        dialog.show();
        //开启一个线程下载
        new Thread(new DownloadApk(dialog)).start();
    }

    /**
     * Worker that fetches downurl, writes the bytes to a new file, reports progress to the dialog
     * it was given and dismisses that dialog before it finishes, on success or failure.
     */
    private class DownloadApk implements Runnable {
        private ProgressDialog dialog;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }


        @Override
        public void run() {
            //下载逻辑
            //InputStream是Android/Java中的输入流类，提供了一系列方法来进行读取操作；
            InputStream inputStream = null;
            //FileOutputStream和它的父类OutputStream是字节流
            FileOutputStream outputStream = null;
            // execute() blocks until the server answers, which is why this runs on its own thread
            // rather than the UI thread.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url(downurl)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                System.out.println("line " + "准备下载" + downurl);
                if (response.isSuccessful()) {
                    System.out.println("line " + "准备下载开始下载" + downurl);
                    // The body length becomes the dialog's maximum, so progress runs from 0 up to
                    // the file size in bytes.
                    long length = response.body().contentLength();
                    System.out.println("line " + "准备下载开始下载中长度" + length);
                    dialog.setMax((int) length);
                    // A millisecond timestamp names the file, so each download writes a new file
                    // in the root of external storage instead of reusing an earlier one.
                    File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".apk");
                    //文件的输出流- 提供输出的字节数据到文件
                    outputStream = new FileOutputStream(file);
                    inputStream = response.body().byteStream();

                    // 当接收InputStream对象时，可以进行读取操控，如读取与访问资源字节流或音频数据流等。
                    // 调用该InputStream对象中的read语句时，对该输入流对象其实是获得了资源的访问权。
                    // 通过read语句获得资源的字节流后，可以将资源存储在容器中，也可以将容器中的数据再通过write语句写入到文件中进行保存。
                    byte[] bytes = new byte[1024];
                    int len = -1;
                    // sum counts the bytes written so far and drives the progress bar; len holds
                    // each read's byte count and is -1 at end of stream.
                    int sum = 0;
                    // Each pass reads up to 1024 bytes; a 10240-byte file, for example, takes ten
                    // passes and ends with progress 10240.
                    while ((len = inputStream.read(bytes)) != -1) {
                        try {
                            // The 1 ms pause per chunk slows the loop: a 1 MiB file is 1024
                            // chunks, so at least about one second of sleeping.
                            Thread.sleep(1);
                            outputStream.write(bytes, 0, len);
                            // 流输出为了提高效率需要使用缓冲流，就是增加一个缓冲区。当使用write向流写入数据时，只要缓冲区未溢出，就不会输出到终点设备，只有在缓冲区满或输出流关闭时，
                            // 或缓冲区满或强行使用flush()方法时，才会把数据先出给终点设备。
                            outputStream.flush();
                            sum += len;
                            //设置进度
                            dialog.setProgress(sum);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Closes the progress dialog before the signature check and the installer
                    // start.
                    dialog.dismiss();
                    System.out.println("line " + "文件地址：" + file.getPath());
                    // Only an archive signed like the running app reaches the installer; anything
                    // else is removed from storage.
                    if (hasSameSignature(file)) {
                        installApk(file);
                    } else {
                        file.delete();
                    }
                } else {
                    // On a failed HTTP status the response is closed here, since no stream was
                    // opened for the finally block to close.
                    response.close();
                }
            } catch (IOException e) {
                System.out.println("line " + "准备下载下载异常" + e.getMessage());
                e.printStackTrace();
            } finally {
                // 下载失败时也关闭不可取消的进度框
                dialog.dismiss();
                //finally 肯定执行
                // 当我们利用流进行操作后，我们都需要进行关闭，因为对文件的操作实质是JVM对操作系统的调用，是非常耗费JVM性能的
                // 此处进行关闭流
                if (inputStream != null) {
                    // Closing the body's stream also releases the successful response.
                    try {
                        //资源释放
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    inputStream = null;
                }
                if (outputStream != null) {
                    try {
                        //资源释放
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    outputStream = null;
                }
            }
        }
    }

    /**
     * Returns true only when the downloaded archive parses, carries at least one signature,
     * declares the same package name as this app, and has a signature array equal to the installed
     * app's element by element and in the same order; every other case, including the installed
     * package not being found, gives false.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        // Opens the system installer on the downloaded file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //区别于 file://URI，这是一个内容URI。为了让目标应用程序访问内容URI，
        //你必须给该Intent授予临时访问权限，通过FLAG_GRANT_READ_URI_PERMISSION 标志。
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws if the authority names no declared FileProvider or if the file
            // lies outside that provider's configured paths.
            uri = FileProvider.getUriForFile(getActivity(), "com.share.xiangshare.fileprovider", file);
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = FileProvider.getUriForFile(getActivity(), "com.share.xiangshare.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
