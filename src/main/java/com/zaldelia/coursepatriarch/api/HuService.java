/*
 * Declares HTTP endpoints for Retrofit, which turns each abstract method into one request against
 * the base URL of the Retrofit instance that creates it. Most methods are form-encoded POSTs that
 * send a caller-built map as fields. A few are GETs with query parameters or none, and four are
 * multipart uploads. Every method returns an RxJava2 Observable of String, so the registered
 * converter must yield String and any parsing into models happens in subscribers. The interface
 * holds no state, and each call builds its own request.
 */
package com.zaldelia.coursepatriarch.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create returns a proxy for this interface. Each method's annotations are parsed on its
 * first invocation and then cached, so a bad annotation surfaces as an exception only when that
 * method is first called, unless eager validation is on. No path has a leading slash, so each is
 * appended to the base URL's path, which Retrofit requires to end in a slash.
 */
public interface HuService {

    //登陆
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/loginParent")
    Observable<String> login(@FieldMap Map<String, Object> params);

    //校验登陆手机是否存在
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/checkingPhoneByLogin")
    Observable<String> checkingLoginPhone(@FieldMap Map<String, Object> params);

    //注册用户
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/registeredParent")
    Observable<String> register(@FieldMap Map<String, Object> params);

    //用户登出
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/loginOut")
    Observable<String> signOutUser(@FieldMap Map<String, Object> params);

    //校验手机号是否存在
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/checkingPhone")
    Observable<String> checkingPhone(@FieldMap Map<String, Object> params);

    //忘记密码
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/resettingPassword")
    Observable<String> forgetPass(@FieldMap Map<String, Object> params);

    //通过手机号查询家长到底绑定了哪些学校
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanism/detailByPhone")
    Observable<String> inquirySchoolByPhone(@FieldMap Map<String, Object> params);

    //加入班级
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseGroupAndParent/registerGroup")
    Observable<String> joinLoginClassTrue(@FieldMap Map<String, Object> params);

    //验证码登录
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/loginByVerify")
    Observable<String> codelLogin(@FieldMap Map<String, Object> params);

    //提交问题
    @FormUrlEncoded
    @POST("apiLogin/setProblem.auth")
    Observable<String> setProblem(@FieldMap Map<String, Object> params);

    //获取版本信息
    @FormUrlEncoded
    @POST("ali/api/v1/parent/YtkAliVersion/getVersionTypeByParent")
    Observable<String> getVersionTypeApiList(@FieldMap Map<String, Object> params);

    //修改个人信息
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/update")
    Observable<String> xiuGaiUserInfo(@FieldMap Map<String, Object> params);

    //班级动态列表
    @FormUrlEncoded
    @POST("parentClass/getClassDynamic")
    Observable<String> getClassDynamic(@FieldMap Map<String, Object> params);

    //评论班级动态
    @FormUrlEncoded
    @POST("parentClass/evaluateDynamic")
    Observable<String> sendEvaluateDynamic(@FieldMap Map<String, Object> params);

    //删除我自己的评论
    @FormUrlEncoded
    @POST("parentUser/deleteDynamicReview")
    Observable<String> deleteMyDynamicReview(@FieldMap Map<String, Object> params);

    //赞或取消班级动态评论
    @FormUrlEncoded
    @POST("parentClass/changeLike")
    Observable<String> changeLike(@FieldMap Map<String, Object> params);

    //我的班级列表
    @FormUrlEncoded
    @POST("parentClass/getClassList")
    Observable<String> getClassList(@FieldMap Map<String, Object> params);

    //我在班级消息条数
    @FormUrlEncoded
    @POST("parentClass/getMsgNum")
    Observable<String> getMsgNum(@FieldMap Map<String, Object> params);

    //班级通知详情
    @FormUrlEncoded
    @POST("teacherClass/noticeClassDetail")
    Observable<String> getNoticeInfo(@FieldMap Map<String, Object> params);

    //班级详情
    @FormUrlEncoded
    @POST("parentClass/getClassDetails")
    Observable<String> getClassDetails(@FieldMap Map<String, Object> params);

    //查看消息列表
    @FormUrlEncoded
    @POST("message-administration/list")
    Observable<String> getMessageList(@FieldMap Map<String, Object> params);

    //家长端绑定学校
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePandm/add")
    Observable<String> followSchool(@FieldMap Map<String, Object> params);

    /**
     * Each map entry becomes one form field, sent as the value's string form. A null key or null
     * value makes Retrofit throw IllegalArgumentException while building the request, so callers
     * leave absent values out rather than putting null. The same rule holds for every field-map
     * method here.
     */
    @FormUrlEncoded
    @POST("parentClass/noticeClassReadList")
    Observable<String> noticeClassReadList(@FieldMap Map<String, Object> params);

    /**
     * Shares the parentClass notice prefix with noticeClassReadList, but the two are unrelated
     * requests. A read-then-mark sequence has to be chained by the caller, for example with
     * flatMap.
     */
    @FormUrlEncoded
    @POST("parentClass/noticeClassSetRead")
    Observable<String> noticeClassSetRead(@FieldMap Map<String, Object> params);

    //查看消息通知未读条数
    @FormUrlEncoded
    @POST("message-administration/is-read")
    Observable<String> getNoReadMessageData(@FieldMap Map<String, Object> params);

    /**
     * Uses the same message-administration prefix as getMessageList and getNoReadMessageData. No
     * response is shared between them, so an unread count shown elsewhere stays stale until
     * getNoReadMessageData is requested again after this one succeeds.
     */
    @FormUrlEncoded
    @POST("message-administration/delete")
    Observable<String> deleteMessage(@FieldMap Map<String, Object> params);

    //修改宝贝信息
    @FormUrlEncoded
    @POST("parentUser/updateBaby")
    Observable<String> updateBaby(@FieldMap Map<String, Object> params);

    //获取班级信息
    @FormUrlEncoded
    @POST("parentUser/getClassByTel")
    Observable<String> getClassByTel(@FieldMap Map<String, Object> params);

    //修改宝贝的家长信息
    @FormUrlEncoded
    @POST("parentUser/updateBabyParent")
    Observable<String> updateJinJiParent(@FieldMap Map<String, Object> params);

    //修改宝贝头像
    @FormUrlEncoded
    @POST("parentUser/updateBabyPhoto")
    Observable<String> updateBabyPhoto(@FieldMap Map<String, Object> params);

    //保存第一联系人
    @FormUrlEncoded
    @POST("parentUser/updateTelOne")
    Observable<String> updateTelOne(@FieldMap Map<String, Object> params);

    //保存第二联系人
    @FormUrlEncoded
    @POST("parentUser/updateTelTwo")
    Observable<String> updateTelTwo(@FieldMap Map<String, Object> params);

    //获取头像和用户名
    @GET("parentUser/getParent")
    Observable<String> getPersonCenterInfo(@Query("userId") String userId, @Query("mechanismId") String mechanismId);

    /**
     * Posts to the YtkBaseGroup service rather than the parentClass one that getClassList uses.
     * The two accept the same kind of map but are separate endpoints, so one cannot stand in for
     * the other.
     */
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseGroup/detailAllGroup")
    Observable<String> getLoginAllClass(@FieldMap Map<String, Object> params);

    //动态列表
    @FormUrlEncoded
    @POST("moment/api/v1/post/list")
    Observable<String> getDongtaiList(@FieldMap Map<String, Object> params);

    //动态详情
    @FormUrlEncoded
    @POST("moment/api/v1/post/postDetail")
    Observable<String> getDongTaiDetail(@FieldMap Map<String, Object> params);

    //动态点赞
    @FormUrlEncoded
    @POST("moment/api/v1/post/like/addLike")
    Observable<String> dongTaiZanTrue(@FieldMap Map<String, Object> params);

    //动态取消点赞
    @FormUrlEncoded
    @POST("moment/api/v1/post/like/cancelLike")
    Observable<String> dongTaiZanFalse(@FieldMap Map<String, Object> params);

    //动态点赞列表
    @FormUrlEncoded
    @POST("moment/api/v1/post/like/likeList")
    Observable<String> getDongTaiZanList(@FieldMap Map<String, Object> params);

    //加入班级
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseGroupAndParent/add")
    Observable<String> joinClassTrue(@FieldMap Map<String, Object> params);

    //发布动态
    @FormUrlEncoded
    @POST("moment/api/v1/post/add")
    Observable<String> SendDongTai(@FieldMap Map<String, Object> params);

    //获取宝贝列表
    @GET("parentUser/getBabyList")
    Observable<String> getBabyList(@Query("userId") String userId);

    //获取宝贝与用户关系
    @FormUrlEncoded
    @POST("parentUser/getRelationshipByBabyId")
    Observable<String> getRelationshipByBabyId(@FieldMap Map<String, Object> params);

    //根据班级获取宝贝
    @FormUrlEncoded
    @POST("parentUser/getBabyByClassId")
    Observable<String> getBabyByClassId(@FieldMap Map<String, Object> params);

    //获取OSS配置
    @GET("ali/apo/parent/upload/common/getOssConfig")
    Observable<String> getOssKey(@QueryMap Map<String, Object> params);

    //获取学校列表
    @FormUrlEncoded
    @POST("public/source-school")
    Observable<String> getSchoolList(@FieldMap Map<String, Object> params);

    //上传文件
    @Multipart
    @POST("ali/api/parent/upload/common/fileUpload")
    Observable<String> fileUpload(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> params);

    //多文件上传
    @Multipart
    @POST("ali/api/teacher/upload/common/fileUpload")
    Observable<String> uploadFileForMore(@Part MultipartBody.Part[] parts, @PartMap Map<String, RequestBody> params);

    //动态评论列表
    @FormUrlEncoded
    @POST("moment/api/v1/post/comment/commentList")
    Observable<String> getDongTaiCommentList(@FieldMap Map<String, Object> params);

    //班级信息详情
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseNotice/receiveNoticeDetailForParent")
    Observable<String> getClassNoticeDetail(@FieldMap Map<String, Object> params);

    //最新优惠列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanismPromote/list")
    Observable<String> getLatestOffersList(@FieldMap Map<String, Object> params);

    //最新优惠详情
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanismPromote/detail")
    Observable<String> getLatestOffersDetails(@FieldMap Map<String, Object> params);

    //个人中心获取
    @GET("parentUser/getParentInformation")
    Observable<String> getUerInfo(@Query("userId") String userId);

    //查询班级名称
    @FormUrlEncoded
    @POST("parentUser/selectClassName")
    Observable<String> selectClassName(@FieldMap Map<String, Object> params);

    //查询机构名称
    @FormUrlEncoded
    @POST("parentUser/selectMechanismName")
    Observable<String> selectMechanismName(@FieldMap Map<String, Object> params);

    //查询机构列表
    @FormUrlEncoded
    @POST("parentUser/selectMechanismList")
    Observable<String> selectMechanismList(@FieldMap Map<String, Object> params);

    //订单列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAppOrder/list")
    Observable<String> getParentOrderList(@FieldMap Map<String, Object> params);

    //订单详情
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAppOrder/detail")
    Observable<String> getOrderDetail(@FieldMap Map<String, Object> params);

    //取消订单
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAppOrder/cancelOrder")
    Observable<String> cancelPayOrder(@FieldMap Map<String, Object> params);

    //创建绑定地址
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAddress/add")
    Observable<String> addAdress(@FieldMap Map<String, Object> params);

    //编辑地址
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAddress/update")
    Observable<String> changeAdress(@FieldMap Map<String, Object> params);

    //查询地址列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAddress/list")
    Observable<String> getDressList(@FieldMap Map<String, Object> params);

    //修改地址默认状态
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAddress/checkAddress")
    Observable<String> changeSelectDress(@FieldMap Map<String, Object> params);

    //支付信息
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAppOrder/createOrder")
    Observable<String> getPayInformation(@FieldMap Map<String, Object> params);

    //获取商品列表
    @FormUrlEncoded
    @POST("commodity/prefecture")
    Observable<String> getActivityPrefectureList(@FieldMap Map<String, Object> params);

    //支付信息再次调用
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseAppOrder/goOrderPay")
    Observable<String> getPayDetail(@FieldMap Map<String, Object> params);

    //获取封面图片
    @FormUrlEncoded
    @POST("moment/api/v1/parent/YtkMoment/getUserCover")
    Observable<String> getFengMianImage(@FieldMap Map<String, Object> params);

    //获取机构精品课列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechancourse/listByParent")
    Observable<String> getTeSeList(@FieldMap Map<String, Object> params);

    //获取机构精品课详情
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackages/detail")
    Observable<String> getCatalogList(@FieldMap Map<String, Object> params);

    //文章详情
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticle/detailByParent")
    Observable<String> getArticleDetail(@FieldMap Map<String, Object> params);

    //获取机构老师列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseTandm/listSZLL")
    Observable<String> getSchoolTeacher(@FieldMap Map<String, Object> params);

    //用户反馈
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<String> feedback(@FieldMap Map<String, Object> params);

    //全部精品课程
    @FormUrlEncoded
    @POST("course/api/parent/v1/YtkCoursePackages/getAllLessionParent")
    Observable<String> getJingpinAllList(@FieldMap Map<String, Object> params);

    //获取收藏课程
    @FormUrlEncoded
    @POST("parentCourse/listParentCollect")
    Observable<String> getMyCollectList(@FieldMap Map<String, Object> params);

    //试听课程
    @FormUrlEncoded
    @POST("course/api/parent/v1/YtkCoursePackages/getDemoLessionParent")
    Observable<String> getShiTingList(@FieldMap Map<String, Object> params);

    //最新课程
    @FormUrlEncoded
    @POST("course/api/parent/v1/YtkCoursePackages/getNewLessionParent")
    Observable<String> getZuiXinList(@FieldMap Map<String, Object> params);

    //上传图片
    @Multipart
    @POST("public/upload-imgs")
    Observable<String> uploadPicture(@Part MultipartBody.Part[] parts);

    //查询是否已有班级
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseGroup/checkHaveGroup")
    Observable<String> getIsSelectClass(@FieldMap Map<String, Object> params);

    //获取我加入的班级
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseGroup/join_list")
    Observable<String> getMyClassList(@FieldMap Map<String, Object> params);

    //获取公告牌列表
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseNotice/receiveNoticeListForParent")
    Observable<String> getNoticeList(@FieldMap Map<String, Object> params);

    //获取置顶公告
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseNotice/receiveNoticeTop")
    Observable<String> getNoticeFirst(@FieldMap Map<String, Object> params);

    //退出班级
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseGroupAndParent/delete")
    Observable<String> exitClass(@FieldMap Map<String, Object> params);

    //我的机构列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePandm/detail")
    Observable<String> getSelectList(@FieldMap Map<String, Object> params);

    //更改专注机构
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePandm/changeFocusOnMechanism")
    Observable<String> putSelectSchool(@FieldMap Map<String, Object> params);

    //获取未加入的班级
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseGroup/not_join_list")
    Observable<String> getNoJoinClass(@FieldMap Map<String, Object> params);

    //获取任意班级下的机构
    @GET("parentClass/getMechanismList")
    Observable<String> getMechanismList(@Query("userId") String userId);

    //获取服务协议或者隐私协议
    @FormUrlEncoded
    @POST("document/getDocumentTypeApiList")
    Observable<String> getServicePhone(@FieldMap Map<String, Object> params);

    //获取来源地址
    @FormUrlEncoded
    @POST("public/source-address")
    Observable<String> getAddress(@Field("type") String type);

    //微信支付
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseWx/wxapay")
    Observable<String> goToPay(@FieldMap Map<String, Object> params);

    //机构相册
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanismalbum/listOnpage")
    Observable<String> getSchoolElegant(@FieldMap Map<String, Object> params);

    //机构信息通过机构ID
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanism/detailById")
    Observable<String> getSchoolinfoById(@FieldMap Map<String, Object> params);

    //获取地市详情
    @FormUrlEncoded
    @POST("base/api/v1/YtkBaseArea/getBaseAreaList")
    Observable<String> getAreaListTwo(@FieldMap Map<String, Object> params);

    //添加感兴趣的机构活动
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanismInterested/add")
    Observable<String> addInterestedActivities(@FieldMap Map<String, Object> params);

    //查询是否过期
    @FormUrlEncoded
    @POST("order/isExpire")
    Observable<String> isExpire(@FieldMap Map<String, Object> params);

    //提交美好瞬间评论
    @FormUrlEncoded
    @POST("moment/api/v1/post/comment/addComment")
    Observable<String> addDongTaiComment(@FieldMap Map<String, Object> params);

    //查询我是否有评论过视频
    @FormUrlEncoded
    @POST("appraise/getVideoAppraiseList")
    Observable<String> getVideoAppraiseList(@FieldMap Map<String, Object> params);

    //添加视频评价
    @FormUrlEncoded
    @POST("appraise/addVideoAppraise")
    Observable<String> addVideoAppraise(@FieldMap Map<String, Object> params);

    //联系渠道码查询信息
    @FormUrlEncoded
    @POST("order/parentOrderInfoByCode")
    Observable<String> parentOrderInfoByCode(@FieldMap Map<String, Object> params);


    //联系方式查询订单信息
    @FormUrlEncoded
    @POST("order/parentOrderInfo")
    Observable<String> parentOrderInfo(@FieldMap Map<String, Object> params);

    //添加发货信息
    @FormUrlEncoded
    @POST("order/addSendInfo")
    Observable<String> addSendInfo(@FieldMap Map<String, Object> params);

    //申请退款
    @FormUrlEncoded
    @POST("order/returnApplyByUser")
    Observable<String> returnApplyByUser(@FieldMap Map<String, Object> params);

    //商品评论列表
    @FormUrlEncoded
    @POST("appraise/getChildAppraiseList")
    Observable<String> getChildAppraiseList(@FieldMap Map<String, Object> params);

    //评论商品信息
    @FormUrlEncoded
    @POST("order/addProductAppraise")
    Observable<String> addProductAppraise(@FieldMap Map<String, Object> params);

    //微信登陆
    @FormUrlEncoded
    @POST("parentLogin/weiXinLogin.auth")
    Observable<String> weiXinLogin(@FieldMap Map<String, Object> params);

    //添加活动记录
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseActivityRecord/add")
    Observable<String> addParentLogin(@FieldMap Map<String, Object> params);

    //查询目录课程列表
    @FormUrlEncoded
    @POST("course/api/parent/v1/YtkCoursePackages/getMulanLessionParent")
    Observable<String> getJingpinList(@FieldMap Map<String, Object> params);

    //我的动态评论
    @FormUrlEncoded
    @POST("parentUser/dynamicReview")
    Observable<String> getMyDynamicReviewList(@FieldMap Map<String, Object> params);

    /**
     * One of several common/ endpoints, along with getCommentApiList, setCollection,
     * cancelCollection, addAppComment and addAppCommentFabulous, that take only a field map. Which
     * item a call acts on is therefore set entirely by the keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("common/like")
    Observable<String> setLike(@FieldMap Map<String, Object> params);

    /**
     * An empty map still passes Retrofit's check that a form-encoded method has a field parameter,
     * because that check looks at the annotation and not at the map's contents. The request then
     * goes out with an empty form body.
     */
    @FormUrlEncoded
    @POST("common/getCommentApiList")
    Observable<String> getCommentApiList(@FieldMap Map<String, Object> params);

    //文章列表
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticle/detailAllByParent")
    Observable<String> getArticleList(@FieldMap Map<String, Object> params);

    //文章评论列表
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleComment/detailAllByParent")
    Observable<String> getArticleCommentList(@FieldMap Map<String, Object> params);

    //获取专题课
    @GET("parentCourse/listSpecialCourse")
    Observable<String> listSpecialCourse();

    //获取课程类型
    @GET("parentCourse/listCourseType")
    Observable<String> getCourseTypeList();

    //获取广告
    @GET("advertising")
    Observable<String> getAdvertisingData();

    //课程包列表
    @FormUrlEncoded
    @POST("parentCourse/listPackageCourse")
    Observable<String> getPatriarchCourseList(@FieldMap Map<String, Object> params);

    //获取课程详情
    @FormUrlEncoded
    @POST("parentCourse/getPackageCourseDetail")
    Observable<String> getPackageCourseDetail(@FieldMap Map<String, Object> params);

    //免费课程列表
    @FormUrlEncoded
    @POST("parentCourse/listFreeCourse")
    Observable<String> getFreeCourseList(@FieldMap Map<String, Object> params);

    //保存看过的免费视频
    @FormUrlEncoded
    @POST("video/see")
    Observable<String> saveLookedVideo(@FieldMap Map<String, Object> params);

    //获取实况直播列表
    @FormUrlEncoded
    @POST("parentCourse/listParentLive")
    Observable<String> getParentLiveList(@FieldMap Map<String, Object> params);

    //实况直播详情
    @FormUrlEncoded
    @POST("parentCourse/getParentLiveDetail")
    Observable<String> getParentLiveDetail(@FieldMap Map<String, Object> params);

    //家长端添加收藏课程
    @FormUrlEncoded
    @POST("parentCourse/addCollect")
    Observable<String> collectCourse(@FieldMap Map<String, Object> params);

    //学习中心获取学习进度
    @FormUrlEncoded
    @POST("parentCourse/getCourseStudyMap")
    Observable<String> getCourseStudyMap(@FieldMap Map<String, Object> params);

    //支付宝支付
    @FormUrlEncoded
    @POST("alipay/pay_info.auth")
    Observable<String> getAliPayInfo(@FieldMap Map<String, Object> params);

    //微信支付
    @FormUrlEncoded
    @POST("weixin/pay_info.auth")
    Observable<String> getWxPayInfo(@FieldMap Map<String, Object> params);


    //有赞登录
    @FormUrlEncoded
    @POST("youZan/getUserLoginApiList")
    Observable<String> getYouZanLoginApiList(@FieldMap Map<String, Object> params);

    //获取启动页地址
    @FormUrlEncoded
    @POST("startPage/getStartPageApiList")
    Observable<String> getStartPageApiList(@FieldMap Map<String, Object> params);


    //用户消息列表
    @FormUrlEncoded
    @POST("userMessage/getUserMessageApiList")
    Observable<String> getUserMessageApiList(@FieldMap Map<String, Object> params);

    //将消息改成已读消息
    @FormUrlEncoded
    @POST("userMessage/getUserMessageMessageIdApiList")
    Observable<String> getUserMessageMessageIdApiList(@FieldMap Map<String, Object> params);

    //获取启用广告地址
    @FormUrlEncoded
    @POST("openAd/getOpenAdApiList")
    Observable<String> getOpenAdApiList(@FieldMap Map<String, Object> params);

    //获取学习中心积分数
    @FormUrlEncoded
    @POST("userIntegral/getUserIntegralApiList")
    Observable<String> getStudyStartList(@FieldMap Map<String, Object> params);

    //获取积分星级
    @FormUrlEncoded
    @POST("userIntegral/getUserIntegralStarApiList")
    Observable<String> getUserIntegralStarApiList(@FieldMap Map<String, Object> params);

    //是否签到
    @FormUrlEncoded
    @POST("userIntegral/getUserSignInApiList")
    Observable<String> getUserSignInApiList(@FieldMap Map<String, Object> params);

    //签到
    @FormUrlEncoded
    @POST("userIntegral/getUserSignRecordApi")
    Observable<String> getUserSignRecordApi(@FieldMap Map<String, Object> params);

    //签到记录
    @FormUrlEncoded
    @POST("userIntegral/getUserSignRecordApiList")
    Observable<String> getUserSignRecordApiList(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same userIntegral prefix as the sign-in methods above. Each is its own request,
     * so refreshing records after signing in means subscribing to this one only once the sign-in
     * call has emitted.
     */
    @FormUrlEncoded
    @POST("userIntegral/getUserIntegralRecordApiList")
    Observable<String> getUserIntegralRecordApiList(@FieldMap Map<String, Object> params);

    /**
     * With the RxJava2 call adapter, a body-typed Observable like this one reports a non-2xx
     * status as an HttpException through onError, not as an emitted String. Error payloads
     * therefore never reach the String consumer.
     */
    @FormUrlEncoded
    @POST("userIntegral/getUserIntegralCourseIdApiList")
    Observable<String> getUserIntegralCourseIdApiList(@FieldMap Map<String, Object> params);

    /**
     * Every subscription sends a fresh request. Disposing a subscription cancels its call that is
     * still in flight, so a switchMap over typed input leaves only the latest search running.
     */
    @FormUrlEncoded
    @POST("index/search")
    Observable<String> search(@FieldMap Map<String, Object> params);

    /**
     * Other methods also update the user, at different paths: updateUserInfo posts to
     * parentUser/updateParent and xiuGaiUserInfo to YtkBaseParent/update. Changing one call site
     * leaves the others untouched.
     */
    @FormUrlEncoded
    @POST("mine/updateInfo")
    Observable<String> updateUerInfo(@FieldMap Map<String, Object> params);

    /**
     * Despite the get prefix, this posts to YtkCourseArticleComment/addByParent. That is the same
     * resource that removeArticleComment deletes from and getArticleCommentList reads.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleComment/addByParent")
    Observable<String> getAddComment(@FieldMap Map<String, Object> params);

    /**
     * share/share-video differs from share/video.auth, which getShareInfo uses. The two are
     * separate endpoints, not aliases.
     */
    @FormUrlEncoded
    @POST("share/share-video")
    Observable<String> shareVideo(@FieldMap Map<String, Object> params);

    /**
     * Nothing is sent until the returned Observable is subscribed. A caller that drops it without
     * subscribing records no watch.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseWatch/addByParent")
    Observable<String> addArticleWatcher(@FieldMap Map<String, Object> params);

    /**
     * Overloads the Map-taking getVersionTypeApiList but posts to a different path. Java picks
     * this version for a String argument and the other for a Map. A bare null literal matches both
     * and does not compile. A null String variable selects this version, and Retrofit then omits
     * the type field, leaving an empty body.
     */
    @FormUrlEncoded
    @POST("version/getVersionTypeApiList")
    Observable<String> getVersionTypeApiList(@Field("type") String type);

    //版本更新
    @FormUrlEncoded
    @POST("mine/checkVersion.auth")
    Observable<String> versionUpdate(@Field("type") String type);

    /**
     * Third message list in this interface, besides getMessageList under message-administration
     * and getUserMessageApiList under userMessage. The method name matches none of their paths, so
     * choose by the path.
     */
    @FormUrlEncoded
    @POST("index/getMessageList")
    Observable<String> getInformationList(@FieldMap Map<String, Object> params);

    /**
     * Adds to YtkCourseArticleCollect. removeArticleFollow deletes from the same resource and
     * getMyArticleCollectList lists it.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleCollect/addByParent")
    Observable<String> addArticleFollow(@FieldMap Map<String, Object> params);

    /**
     * Posts to share/video.auth, a different path from shareVideo. The two are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("share/video.auth")
    Observable<String> getShareInfo(@FieldMap Map<String, Object> params);

    /**
     * Delete counterpart of addArticleFollow. A list already loaded through
     * getMyArticleCollectList is not updated by this call, so callers reload it after success.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleCollect/deleteByParent")
    Observable<String> removeArticleFollow(@FieldMap Map<String, Object> params);

    /**
     * Removes from the same YtkCourseArticleComment resource that getAddComment adds to.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleComment/deleteByParent")
    Observable<String> removeArticleComment(@FieldMap Map<String, Object> params);

    /**
     * getDesignerInfo and getDesignerProductAndVideo are separate requests. A screen that needs
     * both can combine them with Observable.zip, which errors as soon as either one fails.
     */
    @FormUrlEncoded
    @POST("index/designerInfo.auth")
    Observable<String> getDesignerInfo(@FieldMap Map<String, Object> params);

    /**
     * Pairs with getDesignerInfo, which hits the neighbouring index/designerInfo.auth path with
     * its own map.
     */
    @FormUrlEncoded
    @POST("index/designerProduct.auth")
    Observable<String> getDesignerProductAndVideo(@FieldMap Map<String, Object> params);

    /**
     * userAttentionDesigner posts under the same user/ prefix. Nothing links the two, so after
     * that call succeeds this list must be requested again to reflect it.
     */
    @FormUrlEncoded
    @POST("user/getUserAttenList")
    Observable<String> getUserAttenList(@FieldMap Map<String, Object> params);

    //限时抢购
    @GET("commodity/flashSale")
    Observable<String> flashSale();

    //推荐商品
    @GET("commodity/recommend")
    Observable<String> recommendGood();

    /**
     * Takes a field map, unlike flashSale and recommendGood, which are GETs with no parameters.
     * For those two the result depends only on the server.
     */
    @FormUrlEncoded
    @POST("commodity/hot-list")
    Observable<String> getHotList(@FieldMap Map<String, Object> params);

    /**
     * Another commodity/ list that takes a caller map, with the same null rules as getHotList.
     */
    @FormUrlEncoded
    @POST("commodity/new-product")
    Observable<String> getNewProduct(@FieldMap Map<String, Object> params);

    /**
     * One of several payment endpoints, alongside goToPay, getAliPayInfo, getWxPayInfo,
     * getPayInformation and getPayDetail. Each has its own path, so the caller picks the one that
     * fits its flow.
     */
    @FormUrlEncoded
    @POST("parentPay/payParentOrder")
    Observable<String> getPayParentOrder(@FieldMap Map<String, Object> params);

    /**
     * commodity/performance takes a field map like the other commodity POSTs. Its result is
     * delivered as raw text.
     */
    @FormUrlEncoded
    @POST("commodity/performance")
    Observable<String> getMyPerformance(@FieldMap Map<String, Object> params);

    /**
     * video/homepage has no relation to the course video collect and comment endpoints under the
     * course service.
     */
    @FormUrlEncoded
    @POST("video/homepage")
    Observable<String> getVideoList(@FieldMap Map<String, Object> params);

    /**
     * Posts to mine/collectionData, not to parentCourse/listParentCollect, which getMyCollectList
     * uses. The two are distinct collection lists.
     */
    @FormUrlEncoded
    @POST("mine/collectionData")
    Observable<String> getCollectData(@FieldMap Map<String, Object> params);

    /**
     * Three comment lists sit under common/: getCommentApiList, this one, and
     * getCommentByIdApiList. They differ only in the path's last segment.
     */
    @FormUrlEncoded
    @POST("common/getCommentUserApiList")
    Observable<String> getMyCommentApiList(@FieldMap Map<String, Object> params);

    /**
     * getMyVideoCommentList reads the same YtkCoursePackageComment resource through listByParent.
     * This method uses detailAllByParent.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageComment/detailAllByParent")
    Observable<String> getVideoCommentList(@FieldMap Map<String, Object> params);

    /**
     * First of several coupon/ endpoints. They share a prefix but not a response, so each is
     * requested on its own.
     */
    @FormUrlEncoded
    @POST("coupon/getDiscountCouponList")
    Observable<String> getDiscountCouponList(@FieldMap Map<String, Object> params);

    /**
     * A sibling coupon list with a path distinct from getDiscountCouponList and getUserCouponList.
     */
    @FormUrlEncoded
    @POST("coupon/getOnlineCouponList")
    Observable<String> getOnlineCouponList(@FieldMap Map<String, Object> params);

    /**
     * Lists coupons under coupon/getUserCouponList. userAddOnlineCoupon does not update this list,
     * so callers request it again.
     */
    @FormUrlEncoded
    @POST("coupon/getUserCouponList")
    Observable<String> getUserCouponList(@FieldMap Map<String, Object> params);

    /**
     * Mirrors the video pair: this uses listByParent on YtkCourseArticleComment, while
     * getArticleCommentList uses detailAllByParent.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleComment/listByParent")
    Observable<String> getMyArticleCommentList(@FieldMap Map<String, Object> params);

    /**
     * Lists YtkCoursePackageCollect, the resource that addVideoFollow and removeVideoFollow
     * change.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageCollect/detailAllByParent")
    Observable<String> getMyVideoCollectList(@FieldMap Map<String, Object> params);

    /**
     * Lists YtkCourseArticleCollect, the resource that addArticleFollow and removeArticleFollow
     * change.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCourseArticleCollect/detailAllByParent")
    Observable<String> getMyArticleCollectList(@FieldMap Map<String, Object> params);

    /**
     * listByParent on YtkCoursePackageComment, the resource that addVideoComment and
     * removeVideoComment change.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageComment/listByParent")
    Observable<String> getMyVideoCommentList(@FieldMap Map<String, Object> params);

    /**
     * Single-coupon detail under the coupon/ prefix, driven only by the map keys.
     */
    @FormUrlEncoded
    @POST("coupon/getDetailCoupon")
    Observable<String> getDetailCoupon(@FieldMap Map<String, Object> params);

    /**
     * Nothing is sent without a subscriber. A second subscription sends the request a second time.
     */
    @FormUrlEncoded
    @POST("coupon/userAddOnlineCoupon")
    Observable<String> userAddOnlineCoupon(@FieldMap Map<String, Object> params);

    /**
     * Another coupon/ list that takes a caller map.
     */
    @FormUrlEncoded
    @POST("coupon/getCouponCentreList")
    Observable<String> getCouponCentreList(@FieldMap Map<String, Object> params);

    /**
     * Login requests go to several distinct paths, including login, codelLogin, weiXinLogin and
     * this one. They share no code here, so changing one leaves the others unchanged.
     */
    @FormUrlEncoded
    @POST("user/login-external")
    Observable<String> threeLogin(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of setCollection under common/. Which item is affected depends only on the map.
     */
    @FormUrlEncoded
    @POST("common/cancelCollection")
    Observable<String> cancelCollection(@FieldMap Map<String, Object> params);

    /**
     * Adds what cancelCollection removes. Each call is its own POST, so two quick taps send two
     * requests unless the caller guards against it.
     */
    @FormUrlEncoded
    @POST("common/setCollection")
    Observable<String> setCollection(@FieldMap Map<String, Object> params);

    /**
     * common/addAppCommentFabulous is separate from common/like, which setLike posts to, even
     * though both take only a map.
     */
    @FormUrlEncoded
    @POST("common/addAppCommentFabulous")
    Observable<String> addAppCommentFabulous(@FieldMap Map<String, Object> params);

    /**
     * Adds to the common/ comment lists that getCommentApiList and its siblings read.
     */
    @FormUrlEncoded
    @POST("common/addAppComment")
    Observable<String> addAppComment(@FieldMap Map<String, Object> params);

    /**
     * Another coupon/ POST. A null value in the map fails the call before anything is sent.
     */
    @FormUrlEncoded
    @POST("coupon/publishCoupon")
    Observable<String> publishCoupon(@FieldMap Map<String, Object> params);

    /**
     * Posts under user/, the same prefix getUserAttenList reads from.
     */
    @FormUrlEncoded
    @POST("user/userAttentionDesigner")
    Observable<String> userAttentionDesigner(@FieldMap Map<String, Object> params);

    /**
     * Reads the YtkCoursePackagesPrice resource under the course service.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackagesPrice/list")
    Observable<String> getPiceList(@FieldMap Map<String, Object> params);

    /**
     * First of the record service endpoints. The three after it share the YtkStatisticStudytime
     * prefix.
     */
    @FormUrlEncoded
    @POST("record/api/v1/YtkRecordArticle/listForParent")
    Observable<String> getLearnArticleList(@FieldMap Map<String, Object> params);

    /**
     * Paged study time list. getLearnMonthData and getLearnWeekData share this prefix but end in
     * different segments.
     */
    @FormUrlEncoded
    @POST("record/api/v1/parent/YtkStatisticStudytime/pageList")
    Observable<String> getVideoLearnData(@FieldMap Map<String, Object> params);

    /**
     * Month, week and page data are separate requests. A screen zipping them fails as a whole if
     * any one errors.
     */
    @FormUrlEncoded
    @POST("record/api/v1/parent/YtkStatisticStudytime/getMouthDataByParent")
    Observable<String> getLearnMonthData(@FieldMap Map<String, Object> params);

    /**
     * The path segment is spelled getWeenkendData and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("record/api/v1/parent/YtkStatisticStudytime/getWeenkendData")
    Observable<String> getLearnWeekData(@FieldMap Map<String, Object> params);

    /**
     * A GET with no arguments, so every subscription sends the same request. getAreaListTwo is a
     * different, form-encoded endpoint.
     */
    @GET("parentUser/getAreaList.auth")
    Observable<String> getAreaList();

    /**
     * Sends to parentUser/updateParent, unlike updateUerInfo, which posts to mine/updateInfo.
     * Choose by the path, since the names differ by a single letter.
     */
    @FormUrlEncoded
    @POST("parentUser/updateParent")
    Observable<String> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * user/update-phone is separate from the parentUser and mine update endpoints.
     */
    @FormUrlEncoded
    @POST("user/update-phone")
    Observable<String> updatePhone(@FieldMap Map<String, Object> params);

    /**
     * A single named field. A null userId is omitted rather than rejected, so the request goes out
     * with an empty form body.
     */
    @FormUrlEncoded
    @POST("user/getUserById")
    Observable<String> getUserById(@Field("userId") String userId);

    /**
     * Each MultipartBody.Part is added as given, so each must carry its own form-data name, for
     * example one built with MultipartBody.Part.createFormData. An empty or null array leaves no
     * parts, and OkHttp's MultipartBody builder throws IllegalStateException on build.
     */
    @Multipart
    @POST("public/batchUploadImg")
    Observable<String> batchUploadPicture(@Part MultipartBody.Part[] parts);

    /**
     * Takes a caller map under parentUser/. A null value fails the request before it is sent.
     */
    @FormUrlEncoded
    @POST("parentUser/addClassCircle")
    Observable<String> addClassCircle(@FieldMap Map<String, Object> params);

    /**
     * Posts under parentUser/, separate from updateBaby and updateBabyPhoto.
     */
    @FormUrlEncoded
    @POST("parentUser/addBabySubmit")
    Observable<String> addBabySubmit(@FieldMap Map<String, Object> params);

    /**
     * helpCenter/addFeedback differs from feedback/add, which the feedback method uses.
     */
    @FormUrlEncoded
    @POST("helpCenter/addFeedback")
    Observable<String> addFeedback(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of addInterestedActivities on YtkBaseMechanismInterested.
     */
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseMechanismInterested/delete")
    Observable<String> deleteInterestedActivities(@FieldMap Map<String, Object> params);

    /**
     * Removes from the moment post resource that SendDongTai adds to and that getMyDongTaiList
     * lists.
     */
    @FormUrlEncoded
    @POST("moment/api/v1/post/deletePost")
    Observable<String> deleteDongTai(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of addDongTaiComment. Reload getDongTaiCommentList after success, since it is
     * not updated automatically.
     */
    @FormUrlEncoded
    @POST("moment/api/v1/post/comment/commentDelete")
    Observable<String> deleteComment(@FieldMap Map<String, Object> params);

    /**
     * parentClass/openComments takes only a caller map.
     */
    @FormUrlEncoded
    @POST("parentClass/openComments")
    Observable<String> openComments(@FieldMap Map<String, Object> params);

    /**
     * Adds to YtkCoursePackageCollect, the resource that getMyVideoCollectList reads.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageCollect/addByParent")
    Observable<String> addVideoFollow(@FieldMap Map<String, Object> params);

    /**
     * Deletes from YtkCoursePackageComment, the resource that addVideoComment adds to.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageComment/deleteByParent")
    Observable<String> removeVideoComment(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of addVideoFollow on the same resource.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageCollect/deleteByParent")
    Observable<String> removeVideoFollow(@FieldMap Map<String, Object> params);

    /**
     * Adds to the comment resource that getVideoCommentList and getMyVideoCommentList list.
     */
    @FormUrlEncoded
    @POST("course/api/v1/parent/YtkCoursePackageComment/addByParent")
    Observable<String> addVideoComment(@FieldMap Map<String, Object> params);

    /**
     * bindWx and relieveWx share the YtkBaseApp/parent prefix. Each is a separate POST.
     */
    @FormUrlEncoded
    @POST("base/api/v1/app/YtkBaseApp/parent/bindingWx")
    Observable<String> bindWx(@FieldMap Map<String, Object> params);

    /**
     * Counterpart of bindWx.
     */
    @FormUrlEncoded
    @POST("base/api/v1/app/YtkBaseApp/parent/unBindingWx")
    Observable<String> relieveWx(@FieldMap Map<String, Object> params);

    //动态消息列表
    @FormUrlEncoded
    @POST("moment/api/v1/post/message/list")
    Observable<String> getDongTaiNewsList(@FieldMap Map<String, Object> params);

    /**
     * myPostList is a different endpoint from post/list, which getDongtaiList uses.
     */
    @FormUrlEncoded
    @POST("moment/api/v1/post/myPostList")
    Observable<String> getMyDongTaiList(@FieldMap Map<String, Object> params);

    /**
     * First of five GarbageManagement endpoints. Each takes its own map and none depends on
     * another's response.
     */
    @FormUrlEncoded
    @POST("GarbageManagement/getGarbageByParent ")
    Observable<String> getGarbage(@FieldMap Map<String, Object> params);

    /**
     * The search history that deleteGarbageHistory removes entries from.
     */
    @FormUrlEncoded
    @POST("GarbageManagement/getSearchByParent")
    Observable<String> getGarbageHistory(@FieldMap Map<String, Object> params);

    /**
     * After this succeeds, getGarbageHistory must be requested again to show the change.
     */
    @FormUrlEncoded
    @POST("GarbageManagement/deleteLogByParent")
    Observable<String> deleteGarbageHistory(@FieldMap Map<String, Object> params);

    /**
     * A separate GarbageManagement request, independent of the others.
     */
    @FormUrlEncoded
    @POST("GarbageManagement/getGarbageType")
    Observable<String> getGarbageRecom(@FieldMap Map<String, Object> params);

    /**
     * Also independent. Its body is delivered as a raw String.
     */
    @FormUrlEncoded
    @POST("GarbageManagement/getGarbageAccount")
    Observable<String> getGarbageImage(@FieldMap Map<String, Object> params);

    //添加学习课程
    @FormUrlEncoded
    @POST("course/api/parent/v1/YtkCoursePandc/add")
    Observable<String> addStudyCourse(@FieldMap Map<String, Object> params);

    //获取验证码
    @FormUrlEncoded
    @POST("ali/getCode")
    Observable<String> getCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * The third common/ comment list, alongside getCommentApiList and getMyCommentApiList.
     */
    @FormUrlEncoded
    @POST("common/getCommentByIdApiList")
    Observable<String> getCommentByIdApiList(@FieldMap Map<String, Object> params);

    //历史课程列表
    @FormUrlEncoded
    @POST("parentCourse/listHistoryCourse")
    Observable<String> getHistoryCourseList(@FieldMap Map<String, Object> params);

    /**
     * A GET with no arguments, so every subscription sends an identical request.
     */
    @GET("parentClass/getLabelList")
    Observable<String> getLabelList();

    /**
     * parentClass/getMemberFamily takes a caller map.
     */
    @FormUrlEncoded
    @POST("parentClass/getMemberFamily")
    Observable<String> getMemberFamily(@FieldMap Map<String, Object> params);

    /**
     * user/my-fans shares the user/ prefix with getUserAttenList.
     */
    @FormUrlEncoded
    @POST("user/my-fans")
    Observable<String> getMyFansList(@FieldMap Map<String, Object> params);

    //推送消息列表
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePushmessage/list")
    Observable<String> getMyMessage(@FieldMap Map<String, Object> params);

    //推送消息详情
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePushmessage/detail")
    Observable<String> getMyMessageDetail(@FieldMap Map<String, Object> params);

    /**
     * A GET with no arguments, like getRegionLevelTwoList and getRegionList below.
     */
    @GET("public/phone-type")
    Observable<String> getPhoneTypeList();

    /**
     * No parameters, so all filtering happens on the server.
     */
    @GET("userInformation/getRegionLevelTwoList")
    Observable<String> getRegionLevelTwoList();

    /**
     * Takes no arguments, so there is nothing for the caller to validate.
     */
    @GET("userInformation/getRegionList")
    Observable<String> getRegionList();

    /**
     * parentLogin/shareUrl is separate from the share/ endpoints.
     */
    @FormUrlEncoded
    @POST("parentLogin/shareUrl")
    Observable<String> getShareData(@FieldMap Map<String, Object> params);

    /**
     * A parentCourse POST with a caller map.
     */
    @FormUrlEncoded
    @POST("parentCourse/listStudyRanking")
    Observable<String> getStudyRankingList(@FieldMap Map<String, Object> params);

    /**
     * Another parentCourse POST, requested on its own.
     */
    @FormUrlEncoded
    @POST("parentCourse/getTodayUpdateAndTrailer")
    Observable<String> getTodayUpdateAndTrailer(@FieldMap Map<String, Object> params);

    //获取自己的用户信息
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBaseParent/detailSelf")
    Observable<String> getUserInfoAgain(@FieldMap Map<String, Object> params);

    //取消关注机构
    @FormUrlEncoded
    @POST("base/api/v1/parent/YtkBasePandm/delete")
    Observable<String> removeConcerns(@FieldMap Map<String, Object> params);

}
