package com.share.xiangshare.retfor.requestcom;

import com.share.xiangshare.bean.AddPicBean;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.bean.LingQuBean;
import com.share.xiangshare.bean.MyTaskListBean;
import com.share.xiangshare.bean.PaiHangBangBean;
import com.share.xiangshare.bean.PerSonDataBean;
import com.share.xiangshare.bean.PicInfoBean;
import com.share.xiangshare.bean.PicListBean;
import com.share.xiangshare.bean.ShenHeJiluBean;
import com.share.xiangshare.bean.ShouRuListBean;
import com.share.xiangshare.bean.ShouXuFeiBean;
import com.share.xiangshare.bean.TaskInfoHasBean;
import com.share.xiangshare.bean.TaskShenHeJiLuBean;
import com.share.xiangshare.bean.TeamListBean;
import com.share.xiangshare.bean.TiXianListBean;
import com.share.xiangshare.bean.UpdateApkBean;
import com.share.xiangshare.bean.VersionBean;
import com.share.xiangshare.bean.WeiLoginBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service used by both clients, whose base URL comes from the client that created it.
 * Every path starts with "/", so it replaces any path in the base URL and resolves against the
 * host alone. GetTaskPic exists both as POST with a body and as GET with page and task_type on the
 * same path. GetShouYI and GetTiXianList both post to wallet_record and differ only in the bean
 * read from the response. GetQQ fixes key=qq in the path and returns Object, so Gson reads it into
 * generic maps and lists.
 */
public interface HttpRequestUtils {
	/**
	 * Same value as HttpRequestClient2.BASE_URL. Retrofit does not read these constants; a service
	 * gets its host only from the builder that created it.
	 */
	String HOST2 = "https://service-two.example";
	/**
	 * Same value as HttpRequestClient.BASE_URL.
	 */
	String HOST = "https://www.service-one.example";
	
	
	/**
	 * 获取任务详情
	 * @param body
	 * @return
	 */
	@POST("/api/home/task_detail")
	Observable<PicInfoBean> GetInfo(@Body Map body);
	
	/**
	 * 获取任务图片
	 * @param body
	 * @return
	 */
	@POST("/api/home/task_list")
	Observable<PicListBean> GetTaskPic(@Body Map<String, Object> body);
	/**
	 * 获取任务图片
	 * @param page
	 * @param task_type
	 * @return
	 */
	@GET("/api/home/task_list")
	Observable<PicListBean> GetTaskPic(@Query("page") String page,@Query("task_type") String task_type);
	
	
	/**
	 * 上传图片
	 * @param file
	 * @return
	 */
    @Multipart
    @POST("/api/home/upload_pic")
    Observable<AddPicBean> uploadHeadFile(
            @Part MultipartBody.Part file);
    
	/**
	 * 领取任务
	 * @param body
	 * @return
	 */
	@POST("/api/task/get_task")
	Observable<LingQuBean> GetTask(@Body Map body);
	
	/**
	 * 上传任务
	 * @param body
	 * @return
	 */
	@POST("/api/task/up_check")
	Observable<ComData> UpTaskShenHe(@Body Map<String, Object> body);
	
	/**
	 * 获取收入流水
	 * @param body
	 * @return
	 */
	@POST("/api/member/wallet_record")
	Observable<ShouRuListBean> GetShouYI(@Body Map body);
	
	/**
	 * 微信登录
	 * @param body
	 * @return
	 */
	@POST("/api/account/wx_login")
	Observable<WeiLoginBean> WeiLogin(@Body Map body);
	
	
	/**
	 * 手机号登录
	 * @param body
	 * @return
	 */
	@POST("/api/account/mobile_login")
	Observable<WeiLoginBean> TelLogin(@Body Map<String, Object> body);
	
	/**
	 * 上传微信审核
	 * @param body
	 * @return
	 */
	@POST("/api/member/check_wx")
	Observable<ComData> UpWeiXinShenhe(@Body Map<String, Object> body);
	
	
	/**
	 * 微信审核记录
	 * @param body
	 * @return
	 */
	@POST("/api/member/check_record")
	Observable<ShenHeJiluBean> GetWeiXinHistory(@Body Map<String, Object> body);
	
	/**
	 * 获取个人所有数据
	 * @return
	 */
	@GET("/api/member/member_info")
	Observable<PerSonDataBean> GetPerSonData();
	

	/**
	 * 获取排行榜
	 * @param body
	 * @return
	 */
	@POST("/api/home/rank_list")
	Observable<PaiHangBangBean> GetPaiHangBang(@Body Map<String, Object> body);
	
	/**
	 * 我的任务列表
	 * @param body
	 * @return
	 */
	@POST("/api/member/my_task")
	Observable<MyTaskListBean> GetTaskList(@Body Map body);
	
	
	/**
	 * 我的任务详情
	 * @param body
	 * @return
	 */
	@POST("/api/member/my_task_detail")
	Observable<TaskInfoHasBean> GetTaskInfo(@Body Map body);
	
	/**
	 * 任务审核记录
	 * @param body
	 * @return
	 */
	@POST("/api/task/task_record")
	Observable<TaskShenHeJiLuBean> GetItemTaskHistoryList(@Body Map<String, Object> body);
	
	/**
	 * 我的团队
	 * @param body
	 * @return
	 */
	@POST("/api/member/m_team")
	Observable<TeamListBean> GetMyTeam(@Body Map<String, Object> body);
	
	
	/**
	 * 提现记录
	 * @param body
	 * @return
	 */
	@POST("/api/member/wallet_record")
	Observable<TiXianListBean> GetTiXianList(@Body Map body);
	/**
	 * 提现
	 * @param body
	 * @return
	 */
	@POST("/api/member/apply_cash")
	Observable<ComData> TiXian(@Body Map<String, Object> body);
	
	
	
	/**
	 * 发送验证码
	 * @param body
	 * @return
	 */
	@POST("/api/home/send_sms")
	Observable<ComData> GetCode(@Body Map<String, Object> body);
	
	/**
	 * 绑定电话
	 * @param body
	 * @return
	 */
	@POST("/api/member/bind_mobile")
	Observable<WeiLoginBean> BangDingPhone(@Body Map body);
	
	/**
	 *绑定支付宝
	 * @param body
	 * @return
	 */
	@POST("/api/member/bind_ali")
	Observable<ComData> BangDingZHIFUBAO(@Body Map<String, Object> body);
	
	/**
	 *绑定邀请码
	 * @param body
	 * @return
	 */
	@POST("/api/member/bind_invite_code")
	Observable<ComData> BangYaoqingCode(@Body Map<String, Object> body);
	
	/**
	 * 获取手续费配置
	 * @param body
	 * @return
	 */
	@POST("/api/home/get_config")
	Observable<ShouXuFeiBean> GetShouXuFei(@Body Map<String, Object> body);
	
	/**
	 * 获取QQ配置
	 * @return
	 */
	@GET("/api/home/get_config?key=qq")
	Observable<Object> GetQQ();
	
	
	
	/**
	 * 获取更新APK
	 * @param body
	 * @return
	 */
	@POST("/api/home/get_version")
	Observable<UpdateApkBean> UpdateAPK(@Body Map<String, Object> body);
	
	
	
	/**
	 * 统计上报
	 * @param body
	 * @return
	 */
	@POST("/api/statistical")
	Observable<VersionBean> GetAPKVersion(@Body Map<String, Object> body);

}
