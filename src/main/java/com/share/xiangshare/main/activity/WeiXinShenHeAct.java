/*
 * Lets the user submit a screenshot for account review and lists earlier review records. Opening
 * the screen requests the record list. Tapping tupic checks camera and storage permissions, opens
 * an image picker, turns the returned content URI into a file path, shows the image and uploads
 * the file. The upload's URL is stored in hasupurl, which copytex needs before it sends the review
 * request, and a successful review request closes the screen. All three requests report back
 * through onSuccess, which tells them apart by DataRequestType.
 */
package com.share.xiangshare.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.WeiShenHeHistoryAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddPicBean;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.ShenHeJiluBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

//账号审核认证
public class WeiXinShenHeAct extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.historylist)
    MaxRecyclerView historylist;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.itemnam)
    TextView itemnam;
    @BindView(R.id.copytex)
    Button copytex;
    @BindView(R.id.tupic)
    ImageView tupic;
    @BindView(R.id.addpic)
    TextView addpic;
    @BindView(R.id.toptitle)
    TextView toptitle;
    /**
     * Rebuilt on every history result rather than updated in place.
     */
    WeiShenHeHistoryAdapter weiShenHeHistoryAdapter;
    //审核记录列表数据
    List<ShenHeJiluBean.DataBean.ListBean> listdata=new ArrayList<>();
    /**
     * URL returned by the last successful upload; null until then, and copytex refuses to submit
     * while it is null.
     */
    String hasupurl=null;
    @Override
    public int getResID() {
        return R.layout.activity_weixinshenhe;
    }

    @Override
    public void initView() {
        toptitle.setText("账号审核认证");
        GetHistoryList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    //提交图片认证
    private void UpShenHe() {
        // Sends the uploaded URL under check_pic; the result arrives in onSuccess as COMM_SINGLE.
        Map<String, Object> map = new HashMap<>();
        map.put("check_pic",""+hasupurl);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().UpWeiXinShenhe(map), DataRequestType.COMM_SINGLE, WeiXinShenHeAct.this);

    }
    //历史记录
    private void GetHistoryList() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent with an empty map; the reply arrives as HISTORY_LIST and replaces the whole list.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetWeiXinHistory(map), DataRequestType.HISTORY_LIST, WeiXinShenHeAct.this);
    }

    //图片上传
    private void uploadFile(File file) {
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filename = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().uploadHeadFile(filename), DataRequestType.UPLOADFILE, WeiXinShenHeAct.this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, final Object data) {
        if (requestType == DataRequestType.HISTORY_LIST) {
            ShenHeJiluBean bean = (ShenHeJiluBean) data;
            // The old list is emptied and then replaced by the reply's list, and a new adapter
            // with a one-column grid is attached each time.
            listdata.clear();
            listdata=bean.getData().getList();
            weiShenHeHistoryAdapter = new WeiShenHeHistoryAdapter(this, listdata);
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            historylist.setLayoutManager(manager);
            historylist.setAdapter(weiShenHeHistoryAdapter);
            // Item clicks are given an empty handler, so tapping a record does nothing.
            weiShenHeHistoryAdapter.setLinster(new WeiShenHeHistoryAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int position) {

                }
            });

        }
        if (requestType == DataRequestType.COMM_SINGLE) {
            ComData comData=(ComData)data;
            // Only a code of "1" counts as accepted; any other code leaves the screen open without
            // a message.
            if (comData.getCode().equals("1")){
                ToastUtils.showSafeToast(this, "资料已提交，请耐心等待审核结果");
                finish();
            }
        }
        if(requestType == DataRequestType.UPLOADFILE){
            AddPicBean bean = (AddPicBean) data;
            // On code "1" the URL is kept and the label changes; another code leaves hasupurl as
            // before, so an earlier upload's URL stays in use.
            if(bean.getCode().equals("1")){
                hasupurl=bean.getData().getUrl();
                addpic.setText("图片已上传成功");
                System.out.println("line 图片上传成功:"+hasupurl);
            }
        }
    }

    /**
     * Failures of any of the three requests are not reported to the user and change no state.
     */
    @Override
    public void onFailure(DataRequestType requestType, String errorMsg, int errorCode) {

    }

    @OnClick({R.id.backimg, R.id.backlay,R.id.copytex,R.id.tupic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.backlay:
                finish();
                break;
            case R.id.copytex:
                // Submission is blocked until an upload has succeeded at least once.
                if (hasupurl==null){
                    ToastUtils.showSafeToast(this, "请先添加微信好友底部截图");
                } else {
                    UpShenHe();
                }
                break;
            case R.id.tupic:
                //**调用选择图片
                getPermission(WeiXinShenHeAct.this);
                break;
        }
    }
    //获取相机与写入权限
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //打开相册请求码
    int REQUEST_PICK_IMAGE=2;

    /**
     * Asks with request code 1 if either permission is missing; the image picker opens here only
     * when both are already held, otherwise from onPermissionsGranted.
     */
    public void getPermission(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            //真正的打开相册之类的代码
            getImage();
        } else {
            EasyPermissions.requestPermissions(activity, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    //权限已同意
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        //真正的打开相册之类的代码
        getImage();
    }

    /**
     * Any denial just shows a toast; the picker stays closed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Below API 19 it uses ACTION_GET_CONTENT; from 19 on ACTION_OPEN_DOCUMENT with
     * CATEGORY_OPENABLE, whose results are the document URIs that handleImgeOnKitKat parses.
     */
    private void getImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //api 低于 19
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            //api 19 及以上
            System.out.println("line 选择图片打开相册");
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        System.out.println("line 选择图片11111");
        // The result is handled only for REQUEST_PICK_IMAGE with RESULT_OK, and only on API 19 and
        // above is it passed on to handleImgeOnKitKat.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                System.out.println("line 选择图片33333");
                //4.4及以上系统使用这个方法处理图片
                handleImgeOnKitKat(data);
            }
            if (data != null) {
                System.out.println("line 选择图片2222222222");
            } else {
                Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //4.4及以上系统使用这个方法处理图片
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImgeOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Only document URIs are resolved; any other URI leaves the image neither shown nor
        // uploaded.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                //解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric downloads document id is appended to the public downloads URI to look
                // up its path. Newer systems give "raw:" and the path, or an id that only the
                // document itself answers.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    Uri contentUri = docId.matches("\\d+") ? ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)) : uri;
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                imagePath = uri.getPath();
            }
            // A null path here shows a failure toast and skips the upload.
            displayImage(imagePath);
            SetUpImage(imagePath);
        }
    }

    private void SetUpImage(String imagePath) {
        if (imagePath != null) {
            // The upload reads the file at the resolved path; its outcome comes back in onSuccess.
            uploadFile(new File(imagePath));
        }
    }

    private void displayImage(String imagePath) {
        System.out.println("line 图片地址：" + imagePath);
        if (imagePath != null) {
            // decodeFile reads the whole image at full size; if it cannot decode the file it
            // returns null and tupic is left blank.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            tupic.setImageBitmap(bitmap);
        } else {
            Toast.makeText(this, "failed to get image", Toast.LENGTH_SHORT).show();
        }
    }

    //根据图片解析得到的uri来获取真实路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                // Takes the DATA column of the first row only. An empty cursor, a cursor without
                // that column or a null cursor gives a null path.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // Closing inside the null check releases the cursor whether or not a path was found.
            cursor.close();
        }
        return path;
    }

}
