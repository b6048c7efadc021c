/*
 * Screen for submitting screenshots of a claimed task for review, shown alongside the task's
 * earlier review records. It reads taskId and taskname from the intent, loads the records, and
 * lets the user pick up to two pictures, one per slot; each pick is copied to the cache, previewed
 * and uploaded, and the returned address is stored in upurls. Submitting sends the uploaded
 * addresses for the task and closes the screen when the reply's code is "1". Every network call
 * comes back through onSuccess or onFailure, told apart by DataRequestType.
 */
package com.share.xiangshare.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adapter.TuWenTaskHistoryAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AddPicBean;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.TaskShenHeJiLuBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.FileUtils;
import com.share.xiangshare.utils.windows.ToastUtils;
import com.share.xiangshare.scrollview.MaxRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

//任务审核提交
public class TaskShenHeAct extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.backlay)
    RelativeLayout backlay;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.historylist)
    MaxRecyclerView historylist;
    @BindView(R.id.tupic)
    ImageView tupic;
    @BindView(R.id.tupic2)
    ImageView tupic2;
    @BindView(R.id.addpic)
    TextView addpic;
    @BindView(R.id.copytex)
    Button copytex;
    /**
     * Sent as t_id with both the history request and the submission; filled from the "taskId"
     * extra in initView.
     */
    String taskId = "";
    /**
     * Uploaded screenshot addresses, one per picture slot; a slot stays null until its upload
     * succeeds.
     */
    String[] upurls = new String[2];
    /**
     * Slot of the most recent picture tap: 0 for tupic, 1 for tupic2. It picks the preview view
     * and the upurls index, and it is read again when the upload reply arrives.
     */
    int pickslot = 0;
    /**
     * Request code for the picker, kept apart from the permission request code 1.
     */
    int REQUEST_PICK_IMAGE = 2;

    @Override
    public int getResID() {
        return R.layout.activity_taskshenhe;
    }

    @Override
    public void initView() {
        toptitle.setText("提交审核");
        taskId = getIntent().getStringExtra("taskId");
        taskname.setText(getIntent().getStringExtra("taskname"));
        // Runs only after taskId is set, because GetHistoryList reads it.
        GetHistoryList();
    }

    //提交任务截图审核
    private void UpShenHe(List<String> pics) {
        Map<String, Object> map = new HashMap<>();
        // Concatenation sends taskId as text, so a missing extra becomes the text "null" rather
        // than no value.
        map.put("t_id", "" + taskId);
        // The list holds only slots that finished uploading, so it carries one or two addresses.
        map.put("pic_url", pics);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().UpTaskShenHe(map), DataRequestType.COMM_SINGLE, this);
    }

    //审核记录
    private void GetHistoryList() {
        Map<String, Object> map = new HashMap<>();
        map.put("t_id", "" + taskId);
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().GetItemTaskHistoryList(map), DataRequestType.HISTORY_LIST, this);
    }

    //图片上传
    private void uploadFile(File file) {
        HttpRequestClient requestClient = HttpRequestClient.getInstance();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filename = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        requestClient.toSubscribe(requestClient.getHttpRequestUtils().uploadHeadFile(filename), DataRequestType.UPLOADFILE, this);
    }

    @Override
    public void onSuccess(DataRequestType requestType, Object data) {
        if (requestType == DataRequestType.HISTORY_LIST) {
            TaskShenHeJiLuBean bean = (TaskShenHeJiLuBean) data;
            TuWenTaskHistoryAdapter adapter = new TuWenTaskHistoryAdapter(this, bean.getData().getList());
            // A grid with one span lays the records out as a single column.
            historylist.setLayoutManager(new GridLayoutManager(this, 1));
            historylist.setAdapter(adapter);
            adapter.setLinster(new TuWenTaskHistoryAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int position) {

                }
            });
        }
        if (requestType == DataRequestType.COMM_SINGLE) {
            // Re-enables submit before checking the code, so a reply other than "1" leaves the
            // user free to try again.
            copytex.setClickable(true);
            if (((ComData) data).getCode().equals("1")) {
                ToastUtils.showSafeToast(this, "任务已提交，请耐心等待审核结果");
                finish();
            }
        }
        if (requestType == DataRequestType.UPLOADFILE) {
            AddPicBean bean = (AddPicBean) data;
            if (bean.getCode().equals("1")) {
                // Stores into whichever slot pickslot holds when the reply arrives.
                upurls[pickslot] = bean.getData().getUrl();
                addpic.setText("图片已上传成功");
            }
        }
    }

    @Override
    public void onFailure(DataRequestType requestType, String errorMsg, int errorCode) {
        // Any failed request, including the history load or an upload, re-enables submit; after a
        // failed upload, its slot keeps its earlier value.
        copytex.setClickable(true);
    }

    @OnClick({R.id.backimg, R.id.backlay, R.id.copytex, R.id.tupic, R.id.tupic2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
            case R.id.backlay:
                finish();
                break;
            case R.id.copytex:
                List<String> pics = new ArrayList<>();
                // Collects filled slots in slot order; with only slot 1 uploaded, pics is a
                // one-element list of that address.
                for (String url : upurls) {
                    if (url != null)
                        pics.add(url);
                }
                if (pics.isEmpty()) {
                    ToastUtils.showSafeToast(this, "请先上传任务截图");
                } else {
                    // Stays disabled until the reply, so repeated taps cannot send the submission
                    // twice.
                    copytex.setClickable(false);
                    UpShenHe(pics);
                }
                break;
            case R.id.tupic:
                pickslot = 0;
                getPermission(this);
                break;
            case R.id.tupic2:
                pickslot = 1;
                getPermission(this);
                break;
        }
    }

    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void getPermission(Activity activity) {
        // With camera and storage both granted the picker opens at once; otherwise the request
        // uses code 1 and the picker opens from onPermissionsGranted.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            getImage();
        } else {
            EasyPermissions.requestPermissions(activity, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        getImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    private void getImage() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that openInputStream
        // can read.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * The picked picture is copied into the app's cache, shown in its slot and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK)
            return;
        if (data == null || data.getData() == null) {
            Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each pick writes a new cache file, such as task_1_ followed by the time for the second
        // slot, so an earlier copy is never overwritten.
        File file = new File(getCacheDir(), "task_" + pickslot + "_" + System.currentTimeMillis() + ".jpg");
        try {
            // A false return from the copy becomes FileNotFoundException, so it shares the
            // toast-and-return path with an unreadable URI or an output file that cannot be
            // created.
            if (!FileUtils.copy(getContentResolver().openInputStream(data.getData()), new FileOutputStream(file))) {
                throw new FileNotFoundException(file.getPath());
            }
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        (pickslot == 0 ? tupic : tupic2).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // The preview is set before the upload starts; upurls only changes if the upload reply's
        // code is "1".
        uploadFile(file);
    }
}
