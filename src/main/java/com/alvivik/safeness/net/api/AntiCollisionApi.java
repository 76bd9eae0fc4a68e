package com.alvivik.safeness.net.api;

import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.ConstructionTeamBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DailyManageDetailBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DepartTypeBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.DepartmentBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.PagingPushPersonBean;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.bean.WorkAreaBean;
import com.alvivik.safeness.ui.home.add.bean.AttendanceResult;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.add.bean.DayManageInfo;
import com.alvivik.safeness.ui.home.add.bean.FacilityListInfo;
import com.alvivik.safeness.ui.home.add.bean.FacilityListTwoInfo;
import com.alvivik.safeness.ui.home.add.bean.FacilityManageInfo;
import com.alvivik.safeness.ui.home.add.bean.FacilityManageParticularsInfo;
import com.alvivik.safeness.ui.home.add.bean.MedioWebInfo;
import com.alvivik.safeness.ui.home.add.bean.OneDayManageInfo;
import com.alvivik.safeness.ui.home.add.bean.PersonListInfo;
import com.alvivik.safeness.ui.home.add.bean.PersonManageInfo;
import com.alvivik.safeness.ui.home.add.bean.ProjectInfo;
import com.alvivik.safeness.ui.home.add.bean.SelectSysNewsInfo;
import com.alvivik.safeness.ui.home.add.bean.UserManyInfo;
import com.alvivik.safeness.ui.home.add.bean.WetherInfo;
import com.alvivik.safeness.ui.home.add.bean.YangchenInfo;
import com.alvivik.safeness.ui.home.add.bean.YangchenListInfo;
import com.alvivik.safeness.ui.home.add.safetyedu.EduTopicBean;
import com.alvivik.safeness.ui.home.add.safetyedu.RedPacketBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamPaperBean;
import com.alvivik.safeness.ui.home.add.safetyedu.exam.bean.ExamResultBean;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyBean;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.book.bean.AddressBookInfo;
import com.alvivik.safeness.ui.home.download.bean.VersionBean;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;
import com.alvivik.safeness.ui.home.machine.bean.ScanReturnMachineInfo;
import com.alvivik.safeness.ui.home.me.activity.account.TransactionBean;
import com.alvivik.safeness.ui.home.me.activity.account.TransactionTypeBean;
import com.alvivik.safeness.ui.home.me.activity.account.WeChatBean;
import com.alvivik.safeness.ui.home.message.bean.MessageInfo;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.ui.register.bean.VerificateCodeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 防碰撞设备相关
 */
public interface AntiCollisionApi {
    /**
     * 校验二维码，获取掘进机信息
     * @param token token
     * @param params 二维码信息
     * @return 掘进机信息
     */
    @POST("scan")
    Observable<BaseResult<ScanReturnMachineInfo>> scanCodeGetMachine(@Header("token") String token, @Body RequestBody params);

    /**
     * 查看掘进机是否可以开始掘进
     * @param token token
     * @param params 掘进操作人员身份证信息
     * @return 是否可以开启掘金机
     */
    @POST("WorkStart/getMachineVoyageNumByDriverId")
    Observable<BaseResult<LaunchMachineInfo>> isAbleLaunchMachine(@Header("token") String token, @Body RequestBody params);

    /**
     * 人员进入
     * @param token token
     * @param params 人员身份信息
     * @return 进入结果
     */
    @POST("WorkStart/insertWorkingInfo")
    Observable<BaseResult> joinMachine(@Header("token") String token, @Body RequestBody params);

    /**
     * 人员退出
     * @param token token
     * @param params 身份信息
     * @return 退出结果
     */
    @POST("WorkStart/personExit")
    Observable<BaseResult> exitMachine(@Header("token") String token, @Body RequestBody params);

    /**
     * 人员开始掘进时上传轨迹
     * @param token token
     * @param params 掘进人员，身份证，经纬度和施工项目
     * @return 上传结果
     */
    @POST("WorkStart/insertDriverMachinePath")
    Observable<BaseResult> launchMachine(@Header("token") String token, @Body RequestBody params);

    /**
     * 掘进结束前上传的掘进机轨迹
     * @param token token
     * @param params 定位信息
     * @return 上传结果
     */
    @POST("WorkStart/insertMachinePath")
    Observable<BaseResult> uploadMachineTrajectory(@Header("token") String token, @Body RequestBody params);

    /****************************************************************/
    /*********                 考勤模块                        *************/
    /****************************************************************/

    /**
     * 查看考勤记录
     * @param token token
     * @param params date YYYY-MM
     * @return result
     */
    @POST("PersonAttendanceController/PersonAttendanceRecords")
    Observable<AttendanceResult> personAttendanceRecord(@Header("token") String token, @Body RequestBody params);

    /*****************************************************************/
    /******************       核心人员考勤模块                        ******************/
    /*****************************************************************/


    /**
     * 核心人员 登录
     * @param token token
     * @param params 身份信息
     * @return 登录情况
     */
    @POST("check/isOnDuty")
    Observable<BaseResult<CoreInfo>> coreLogin(@Header("token") String token, @Body RequestBody params);

    /**
     *  核心人员 刷卡
     * @param token token
     * @param params 身份信息
     * @return 刷卡情况
     */
    @POST("check/checkCard ")
    Observable<BaseResult<CoreInfo>> coreInfo(@Header("token") String token, @Body RequestBody params);

    /**
     * 核心人员 位置
     * @param token token
     * @param body 位置信息
     * @return 上传情况
     */
    @POST("check/uploadPosition")
    Observable<BaseResult<CoreInfo>> coreLocation(@Header("token") String token, @Body RequestBody body);

    /***********************************************************/
    /*******           消息                             **********/
    /**********************************************************/

    /**
     * 根据消息编号查看消息详情
     * @param token token
     * @param messageIdentifier 消息编号
     * @return result
     */
    @GET("message/h5Message ")
    Observable<BaseResult> h5Message(@Query("token") String token, @Query("messageId") String messageIdentifier);

    /**
     * 批量已读消息
     * @param token token
     * @param params params 若为系统新闻 则为新闻编号  若为信息类型 则为消息编号
     * @return result
     */
    @POST("message/readMessage")
    Observable<BaseResult> readMessage(@Header("token") String token, @Body RequestBody params);

    /**
     * 消息列表请求
     * @param token token
     * @param params pagesize 和 currentPage
     * @return listdata
     */
    @POST("message/selectMessage")
    Observable<BaseResult<List<MessageInfo>>> selectMessage(@Header("token") String token, @Body RequestBody params);

    /**
     * 新闻列表请求
     * @param token token
     * @param params pagesize 和 currentPage
     * @return listdata
     */
    @POST("message/selectSysNews")
    Observable<BaseResult<List<SelectSysNewsInfo>>> selectSysNews(@Header("token") String token, @Body RequestBody params);

    /**
     * 在线文件转换为 HTML
     * @param downloadUrl 文件地址
     * @param convertType 转换类型
     * @param isShowTitle 是否显示标题
     * @return result
     */
    @FormUrlEncoded
    @POST("onlinefile")
    Observable<BaseResult> convertToHtml(@Field("downloadUrl") String downloadUrl, @Field("convertType") int convertType, @Field("isShowTitle") int isShowTitle);

    /***********************************************************/
    /***********          比选强审                    *************/
    /***********************************************************/

    /**
     * 查询风险列表
     * @param token token
     * @param params params
     * @return result
     */
    @POST("risk/getRiskList")
    Observable<BaseResult> getRiskList(@Header("token") String token, @Body RequestBody params);

    /**
     * 根据isd查区风险详情
     * @param token token
     * @param params params
     * @return result
     */
    @POST("risk/getRiskDetailById")
    Observable<BaseResult> getRiskDetailById(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /**************              监控模块                  *******************/
    /***********************************************************************/

    /**
     * 获取用户视屏列表
     * @param params params
     * @return result
     */
    @POST("equip/getVideoList")
    Observable<BaseResult<List<MedioWebInfo>>> getVideoList(@Header("token") String token, @Body RequestBody params);

    /**
     * 通过项目id查询项目详情
     * @param token token
     * @param body body
     * @return result
     */
    @POST("project/getProjectInfo")
    Observable<BaseResult<ProjectInfo>> getProjectInfo(@Header("token") String token, @Body RequestBody body);

    /**
     * 获取项目的总项目下的天气
     * @param params params
     * @return result
     */
    @POST("weather/getTodayWeather")
    Observable<BaseResult<WetherInfo>> getTodayWeather(@Header("token") String token, @Body RequestBody params);

    /**
     * 获取扬尘监控设备列表
     * @param params params
     * @return result
     */
    @POST("equip/getYangchenEquipList")
    Observable<BaseResult<List<YangchenListInfo>>> getYangchenEquipList(@Header("token") String token, @Body RequestBody params);


    /**
     * 获取扬尘设备数据
     * @param params params
     * @return result
     */
    @POST("weather/getYangchenDataByEquipNum")
    Observable<BaseResult<YangchenInfo>> getYangchenDataByEquipNum(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /***************                      调查模块                  **************/
    /***********************************************************************/

    /**
     * 风险调查 分类列表
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getDangerDailyTypeList")
    Observable<BaseResult<List<DailyManageBean>>> getDailyManageList(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险调查 子项目列表
     *
     * @param params pageNum pageSize
     * @return result
     */
    @POST("dangerDaily/getDangerDailyItemList")
    Observable<BaseResult<List<DailyManageBean>>> getDailyCheckItemList(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 调查提交
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/submitOrStoreDangerDaily")
    Observable<BaseResult> submitDailyManage(@Header("token") String token, @Body RequestBody params);

    /**
     * 上传文件
     *
     * @param token token
     * @param file  file list
     * @return BaseResult
     */
    @POST("dangerDaily/fileUpload")
    @Multipart
    Observable<BaseResult> uploadFile(@Header("token") String token, @Part List<MultipartBody.Part> file);

    /**
     * 风险 调查信息查询
     *
     * @param params id
     * @return result
     */
    @POST("dangerDaily/queryDangerDaily")
    Observable<BaseResult<DailyManageDetailBean>> getDailyManageDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 调查回复
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/dangerDailyReviser")
    Observable<BaseResult> replyRectificationDailyManage(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 调查完成整改
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/replyDangerDailyReviser")
    Observable<BaseResult> finishCheckDailyManage(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 调查重新回复
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/reDangerDailyReviser")
    Observable<BaseResult> reReplyRectificationDailyManage(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 调查施工单位类型
     *
     * @return result
     */
    @POST("dangerDaily/getDanweiTypeList")
    Observable<BaseResult<List<DepartTypeBean>>> getDepartTypeList(@Header("token") String token);

    /**
     * 风险 施工单位列表
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getDanweiListByDanweiType")
    Observable<BaseResult<List<DepartmentBean>>> getDepartmentList(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 施工班组列表
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getConstructionTeamList")
    Observable<BaseResult<List<ConstructionTeamBean>>> getConstructionTeamList(@Header("token") String token, @Body RequestBody params);

    /**
     * 风险 作业面列表
     *
     * @return result
     */
    @POST("dangerDaily/getWorkAreaList")
    Observable<BaseResult<List<WorkAreaBean>>> getWorkAreaList(@Header("token") String token);

    /**
     * 风险 可分配人员列表
     *
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getUserListByDanwei")
    Observable<BaseResult<PagingPushPersonBean>> getPushPersonList(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /**************               钱包                  ***************/
    /***********************************************************************/

    /**
     * 通过微信跟银行卡改变账户余额
     */
    @POST("wallet/withdraw")
    Observable<BaseResult<TransactionBean>> doWithdraw(@Header("token") String token, @Body RequestBody params);

    /**
     * 获取微信账号
     */
    @POST("wechat/getWechatInfo")
    Observable<BaseResult<WeChatBean>> validateWeChatInfo(@Header("token") String token);

    /**
     * 获取账户类型
     */
    @POST("wallet/getMonType")
    Observable<BaseResult<List<TransactionTypeBean>>> getTransactionType(@Header("token") String token);

    /**
     * 获取账户余额
     */
    @POST("wallet/getTotalMoney")
    Observable<BaseResult> getBalance(@Header("token") String token);

    /**
     * 获取账户交易明细
     */
    @POST("wallet/getMonDetail")
    Observable<BaseResult<List<TransactionBean>>> getTransactionList(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /**************               地址模块                  ***************/
    /***********************************************************************/
    /**
     * 层级查询
     * @param params params
     * @return result
     */
    @POST("queryUserInfo/queryDeptInfoByParentId")
    Observable<BaseResult<List<AddressBookInfo>>> queryDeptInfoByParentId(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /**************               设备模块                  ***************/
    /***********************************************************************/
    /**
     * 设备模块类型查询
     * @param params params
     * @return result
     */
    @POST("equip/getEquipTypeList")
    Observable<BaseResult<List<FacilityManageInfo>>> getEquipTypeList(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备模块对应的设备列表查询
     * @param params params
     * @return result
     */
    @POST("equip/getEquipList")
    Observable<BaseResult<List<FacilityListInfo>>> getEquipList(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备模块一个设备历史设备记录列表
     * @param params params
     * @return result
     */
    @POST("equip/getEquipRecordList")
    Observable<BaseResult<List<FacilityListTwoInfo>>> getEquipRecordList(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备模块对应设备详情查询
     * @param params params
     * @return result
     */
    @POST("equip/getEquipDetailById")
    Observable<BaseResult<FacilityManageParticularsInfo>> getEquipDetailById(@Header("token") String token, @Body RequestBody params);

    /**
     * 人员管理列表
     * @param params params
     * @return result
     */
    @POST("userController/getUserManageList")
    Observable<BaseResult<List<PersonListInfo>>> getUserManageList(@Header("token") String token, @Body RequestBody params);

    /**
     * 用户id查询详情
     * @param params params
     * @return result
     */
    @POST("userController/getUserDetailInfo")
    Observable<BaseResult<PersonListInfo>> getUserDetailInfo(@Header("token") String token, @Body RequestBody params);

    /**
     * 根据用户id获取用户权限
     * @param params params
     * @return result
     */
    @POST("userController/getDanweiList")
    Observable<BaseResult<List<PersonManageInfo>>> getDanweiList(@Header("token") String token, @Body RequestBody params);

    /**
     * 日常检查查询
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getDangerDailyDanweiTypeList")
    Observable<BaseResult<List<DayManageInfo>>> getDangerDailyDanweiTypeList(@Header("token") String token, @Body RequestBody params);

    /**
     * 日常检查查询
     * @param params params
     * @return result
     */
    @POST("dangerDaily/getDangerDailyList")
    Observable<BaseResult<OneDayManageInfo>> getDangerDailyList(@Header("token") String token, @Body RequestBody params);

    /***********************************************************************/
    /**************               input output of the system                  ***************/
    /***********************************************************************/

    /**
     * 发送校验码
     *
     * @param phone 手机号码
     * @return 校验码信息
     */
    @GET("verify")
    Observable<BaseResult<VerificateCodeInfo>> getVerificateCode(@Query("phone") String phone);

    /**
     * 用户注册
     *
     * @param params 注册信息
     * @return 用户信息
     */
    @POST("register")
    Observable<BaseResult> registerUser(@Body RequestBody params);

    /**
     * 更新版本
     * @return 版本信息
     */
    @GET("version/getVersion")
    Observable<BaseResult<VersionBean>> updateVersion(@Header("token") String token, @Query("channel") int channel);

    /**
     * 用户登录
     *
     * @param params 登录信息
     * @return 用户信息
     */
    @POST("login")
    Observable<BaseResult<UserInfo>> userLogin(@Body RequestBody params);

    /**
     * 获取用户信息
     *
     * @param token 登录密钥
     * @return 用户信息
     */
    @GET("userInfo")
    Observable<BaseResult<UserManyInfo>> getUserInfo(@Query("token") String token);


    /**
     * 忘记密码
     *
     * @param userName 手机号码
     * @param password 新密码
     * @return 执行结果
     */
    @GET("updatePwd.do")
    Observable<BaseResult> updatePassword(@Query("userName") String userName, @Query("passWord") String password);

    /***********************************************************************/
    /**************               安全教育                  ***************/
    /***********************************************************************/

    /**
     * 获取安全教育主题列表
     * @param token token
     * @return result
     */
    @POST("edu/getAllSubject")
    Observable<BaseResult<List<EduTopicBean>>> getEduTopicList(@Header("token") String token);

    /**
     * 获取某主题下安全教育学习列表
     * @param token token
     * @param params params
     * @return result
     */
    @POST("edu/getEduInfo")
    Observable<BaseResult<EduStudyBean>> getEduStudyDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 获取安全教育学习附件列表
     * @param token token
     * @param params params
     * @return result
     */
    @POST("edu/getEduFile")
    Observable<BaseResult<List<EduStudyDataBean>>> getEduStudyDataList(@Header("token") String token, @Body RequestBody params);

    /**
     * 保存用户学习记录
     * @param token token
     * @param params params
     * @return result
     */
    @POST("edu/saveEduLog")
    Observable<BaseResult<RedPacketBean>> saveEduStudyRecord(@Header("token") String token, @Body RequestBody params);

    /**
     * 获取安全教育题库
     * @param token token
     * @param params params
     * @return result
     */
    @POST("edu/getEduExam")
    Observable<BaseResult<ExamPaperBean>> getEduExam(@Header("token") String token, @Body RequestBody params);

    /**
     * 保存用户考试记录
     * @param token token
     * @param params params
     * @return result
     */
    @POST("edu/saveEduExamResult")
    Observable<BaseResult<ExamResultBean>> submitExamOptions(@Header("token") String token, @Body RequestBody params);
}
