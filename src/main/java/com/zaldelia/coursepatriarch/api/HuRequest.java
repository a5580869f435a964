/*
 * Wraps one Retrofit-built HuService proxy in a lazily created, process-wide HuRequest and exposes
 * one public wrapper per service call. Every wrapper calls the matching HuService method on
 * mService with its own arguments and passes the result, together with the caller's Observer, to
 * setSubscribe inherited from BaseHttpRequest. The only state shared across calls is the static
 * instance and the proxy it holds, which is set once in the constructor. Wrappers keep no per-call
 * state and return nothing, so calls can be issued in any order and results come back only through
 * the observer passed in.
 */
package com.zaldelia.coursepatriarch.api;

import com.zaldelia.coursepatriarch.common.api.base.BaseHttpRequest;
import com.zaldelia.coursepatriarch.common.api.common.RetrofitFactory;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

/**
 * Extends BaseHttpRequest with HuService as its type argument. setSubscribe comes from that base;
 * this class only decides which HuService call to hand to it and which observer receives the
 * outcome.
 */
public class HuRequest extends BaseHttpRequest<HuService> {

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check of getInstance
     * also sees everything the constructor wrote, mService included. Without it, another thread
     * could observe a reference to a partly built object.
     */
    private static volatile HuRequest instance;
    /**
     * The Retrofit proxy that every wrapper below forwards to. It is assigned only in the
     * constructor and never reassigned, so all calls made through one HuRequest share the same
     * proxy.
     */
    private HuService mService;

    /**
     * Public, so code can create extra HuRequest objects besides the one getInstance returns. Each
     * new object builds its own proxy from the Retrofit that RetrofitFactory hands back at that
     * moment, so base URL, converters and call adapters are whatever that factory holds then.
     */
    public HuRequest() {
        // Retrofit.create returns a dynamic proxy that implements HuService and builds each
        // request from the annotations on the interface methods. The HTTP method, path and
        // parameter encoding of every call below are therefore defined in HuService, not in this
        // class.
        mService = RetrofitFactory.getInstance().getRetrofit().create(HuService.class);
    }

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists,
     * and the inner test, inside the lock, settles a race. Example: threads A and B both see null;
     * A takes the lock and builds the object; B then enters, finds the field set, and returns A's
     * object, so only one instance is created.
     */
    public static HuRequest getInstance() {
        if (instance == null) {
            synchronized (HuRequest.class) {
                if (instance == null) {
                    instance = new HuRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Exposes the raw proxy for calls that have no wrapper here, or for callers that want the
     * return value of a HuService method instead of routing it through setSubscribe.
     */
    public HuService getService() {
        return mService;
    }

    /**
     * Takes phone and type as two separate String arguments rather than a map. A call with the two
     * values swapped still compiles, so their order must match HuService.getCode's parameter
     * order.
     */
    public void getCode(String phone, String type, Observer<String> observer) {
        // Like every wrapper, this one returns void. The observer handed to setSubscribe is
        // therefore the only way the caller learns the result or an error.
        setSubscribe(mService.getCode(phone, type), observer);
    }

    /**
     * Takes no request data. The request is fully defined by the HuService declaration, and the
     * observer is the only input.
     */
    public void getAreaList(Observer<String> observer) {
        setSubscribe(mService.getAreaList(), observer);
    }

    /**
     * The map goes to the service unchanged and nothing here checks it. Its keys and value types
     * must already match what the HuService declaration for this call turns into request
     * parameters.
     */
    public void login(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.login(map), observer);
    }

    /**
     * Forwards to codelLogin on HuService, whose name differs from this wrapper's. When tracing
     * this request in the interface, look for codelLogin.
     */
    public void codeLogin(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.codelLogin(map), observer);
    }

    public void register(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.register(map), observer);
    }

    public void forgetPass(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.forgetPass(map), observer);
    }
    public void inquirySchoolByPhone(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.inquirySchoolByPhone(map), observer);
    }
    public void followSchool(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.followSchool(map), observer);
    }

    public void weiXinLogin(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.weiXinLogin(map), observer);
    }

    /**
     * Both parameters are String, with user_id first and telephone second. A call with the two
     * swapped compiles and sends the wrong values, so callers must keep this order.
     */
    public void getPersonCenterInfo(String user_id, String telephone, Observer<String> observer) {
        setSubscribe(mService.getPersonCenterInfo(user_id, telephone), observer);
    }

    public void getUerInfo(String id, Observer<String> observer) {
        setSubscribe(mService.getUerInfo(id), observer);
    }
    public void updateUserInfo(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.updateUserInfo(map), observer);
    }
    /**
     * updateTelOne and the next wrapper, updateTelTwo, are separate service calls. This class
     * enforces no order or link between them, so any sequence the server needs has to be kept by
     * the caller.
     */
    public  void updateTelOne(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.updateTelOne(map), observer);
    }
    public void updateTelTwo(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.updateTelTwo(map), observer);
    }

    public void getMemberFamily(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getMemberFamily(map), observer);
    }

    /**
     * Takes a bare telephone String instead of a map. The HuService declaration decides how that
     * value is placed in the request.
     */
    public void getBabyList(String telephone, Observer<String> observer) {
        setSubscribe(mService.getBabyList(telephone), observer);
    }

    public void getCourseStudyMap(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getCourseStudyMap(map), observer);
    }

    public void getGarbageHistory(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getGarbageHistory(map), observer);
    }

    public void deleteGarbageHistory(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.deleteGarbageHistory(map), observer);
    }

    public void getGarbage(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getGarbage(map), observer);
    }

    public void getGarbageRecom(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getGarbageRecom(map), observer);
    }

    public void getGarbageImage(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getGarbageImage(map), observer);
    }

    public void getMyCollectList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getMyCollectList(map), observer);
    }

    public void getHistoryCourseList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getHistoryCourseList(map), observer);
    }

    public void getTodayUpdateAndTrailer(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getTodayUpdateAndTrailer(map), observer);
    }

    public void getFreeCourseList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getFreeCourseList(map), observer);
    }

    public void addBabySubmit(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.addBabySubmit(map),observer);
    }

    public void updateBaby(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.updateBaby(map),observer);
    }

    /**
     * This wrapper is named upJinJiParent but forwards to updateJinJiParent on HuService. Search
     * for the longer name when looking up the request definition.
     */
    public  void upJinJiParent(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.updateJinJiParent(map),observer);
    }
    public void addClassCircle(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.addClassCircle(map),observer);
    }
    /**
     * Like getBabyList, this takes a single telephone String. Its observer gets whatever
     * HuService.getMechanismList yields, through setSubscribe.
     */
    public void getMechanismList(String telephone,Observer<String> observer){
        setSubscribe(mService.getMechanismList(telephone),observer);
    }

    public void getClassList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getClassList(map),observer);
    }

    public void getClassDetails(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getClassDetails(map),observer);
    }
    public void getClassDynamic(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getClassDynamic(map),observer);
    }
    public void getLabelList(Observer<String> observer){
        setSubscribe(mService.getLabelList(),observer);
    }
    /**
     * changeLike is a separate HuService call from setLike further down. This class does not route
     * one to the other, so the caller chooses the endpoint.
     */
    public void changeLike(Map<String, Object> map,Observer<String> observer) {
        setSubscribe(mService.changeLike(map), observer);
    }

    public void getCourseTypeList(Observer<String> observer){
        setSubscribe(mService.getCourseTypeList(),observer);
    }

    public void getPatriarchCourseList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getPatriarchCourseList(map),observer);
    }
    public void getPackageCourseDetail(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getPackageCourseDetail(map),observer);
    }
    public void parentOrderInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.parentOrderInfo(map),observer);
    }
    public void parentOrderInfoByCode(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.parentOrderInfoByCode(map), observer);
    }
    public  void getVersionTypeApiList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getVersionTypeApiList(map), observer);
    }
    public void  getStartPageApiList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getStartPageApiList(map), observer);
    }
    public  void getPayParentOrder(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getPayParentOrder(map), observer);
    }

    /**
     * Passes both the file parts and the extra RequestBody map straight to the proxy. Each
     * MultipartBody.Part already carries its own headers and body, and each RequestBody its own
     * media type, so nothing about the multipart request is added here.
     */
    public  void  fileUpload(MultipartBody.Part[] files, Map<String, RequestBody> requestBodyMap, Observer<String> observer){
        setSubscribe(mService.fileUpload(files,requestBodyMap),observer);
    }
    public void selectMechanismName(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.selectMechanismName(map),observer);
    }
    public void selectClassName(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.selectClassName(map),observer);
    }

    public void updateBabyPhoto(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.updateBabyPhoto(map),observer);
    }

    /**
     * A no-argument call like getLabelList and getCourseTypeList. Only the observer changes
     * between uses.
     */
    public void listSpecialCourse(Observer<String> observer){
        setSubscribe(mService.listSpecialCourse(),observer);
    }
    public void sendEvaluateDynamic(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.sendEvaluateDynamic(map),observer);
    }
    /**
     * The space before the parentheses in openComments is only formatting. This is still an
     * ordinary call to HuService.openComments.
     */
    public void openComments (@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.openComments (map),observer);
    }
    public void getMyCommentApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getMyCommentApiList(map),observer);
    }
    public void getCommentApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getCommentApiList(map),observer);
    }
    public void addAppComment(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.addAppComment(map),observer);
    }
    public void getCommentByIdApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getCommentByIdApiList(map),observer);
    }
    public void addAppCommentFabulous(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.addAppCommentFabulous(map),observer);
    }
    public void getMyDynamicReviewList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getMyDynamicReviewList(map),observer);
    }
    /**
     * Like the other wrappers, this forwards exactly one HuService call and keeps nothing
     * afterward. Any list held by the caller has to be refreshed separately once the observer
     * reports the result.
     */
    public void deleteMyDynamicReview(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.deleteMyDynamicReview(map),observer);
    }
    public void getOpenAdApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getOpenAdApiList(map),observer);
    }
    public void collectCourse(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.collectCourse(map),observer);
    }
    public void getParentLiveList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getParentLiveList(map),observer);
    }
    public void getParentLiveDetail(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getParentLiveDetail(map),observer);
    }
    public void getStudyStartList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getStudyStartList(map),observer);
    }
    public void getUserIntegralRecordApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserIntegralRecordApiList(map),observer);
    }
    public void getUserSignInApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserSignInApiList(map),observer);
    }
    public void getUserSignRecordApi(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserSignRecordApi(map),observer);
    }
    public void getUserSignRecordApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserSignRecordApiList(map),observer);
    }
    public void addFeedback(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.addFeedback(map),observer);
    }
    public void noticeClassReadList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.noticeClassReadList(map),observer);
    }
    public void getUserMessageApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserMessageApiList(map),observer);
    }
    public void getStudyRankingList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getStudyRankingList(map),observer);
    }
    /**
     * The map is forwarded as given. How the answer to isExpire is read and used is up to the
     * observer, since this class does not inspect the response.
     */
    public void isExpire(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.isExpire(map),observer);
    }
    public void getServicePhone(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getServicePhone(map),observer);
    }
    public void getUserIntegralCourseIdApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserIntegralCourseIdApiList(map),observer);
    }
    public void getUserIntegralStarApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserIntegralStarApiList(map),observer);
    }
    public void getUserMessageMessageIdApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getUserMessageMessageIdApiList(map),observer);
    }
    public void noticeClassSetRead(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.noticeClassSetRead(map),observer);
    }
    public void  getShareData(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getShareData(map),observer);
    }
    /**
     * bindWx and relieveWx, two lines down, are independent wrappers. This class does not track
     * which was sent last, so calling either twice is passed through to the service each time.
     */
    public void  bindWx(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.bindWx(map),observer);
    }
    public void  relieveWx(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.relieveWx(map),observer);
    }
    public void  getYouZanLoginApiList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getYouZanLoginApiList(map),observer);
    }
    public void  selectMechanismList(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.selectMechanismList(map),observer);
    }
    public void  getMsgNum(@FieldMap Map<String, Object> map, Observer<String> observer ){
        setSubscribe(mService.getMsgNum(map),observer);
    }
    public void setProblem(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.setProblem(map),observer);
    }
    public void updateUerInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.updateUerInfo(map),observer);
    }
    /**
     * Takes the version as a single String. Any format the server expects for it is not checked
     * here.
     */
    public void versionUpdate(String version,Observer<String> observer){
        setSubscribe(mService.versionUpdate(version),observer);
    }
    /**
     * getRegionList and getRegionLevelTwoList below both take no arguments. They differ only in
     * which HuService method they call.
     */
    public void getRegionList(Observer<String> observer){
        setSubscribe(mService.getRegionList(),observer);
    }
    public void getRegionLevelTwoList(Observer<String> observer){
        setSubscribe(mService.getRegionLevelTwoList(),observer);
    }
    public void getCollectData(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getCollectData(map),observer);
    }
    public void getDesignerInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getDesignerInfo(map),observer);
    }
    public void getDesignerProductAndVideo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getDesignerProductAndVideo(map),observer);
    }
    public void getAddress(String telephone,Observer<String> observer){
        setSubscribe(mService.getAddress(telephone),observer);
    }
    public void getVideoList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getVideoList(map),observer);
    }
    /**
     * setCollection and cancelCollection are separate service calls sharing one signature. The
     * caller picks which one to send, and nothing here stops both from being sent for the same
     * item.
     */
    public void setCollection(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.setCollection(map),observer);
    }
    public void cancelCollection(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.cancelCollection(map),observer);
    }
    public void setLike(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.setLike(map),observer);
    }
    public void getShareInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getShareInfo(map),observer);
    }
    /**
     * getWxPayInfo and getAliPayInfo are two distinct calls with the same map signature. The
     * choice between them rests entirely with the caller.
     */
    public void getWxPayInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getWxPayInfo(map),observer);
    }
    public void getAliPayInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getAliPayInfo(map),observer);
    }
    public void shareVideo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.shareVideo(map),observer);
    }
    public void getPhoneTypeList(Observer<String> observer){
        setSubscribe(mService.getPhoneTypeList(),observer);
    }
    public void getSchoolList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getSchoolList(map),observer);
    }
    public void publishCoupon (Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.publishCoupon(map),observer);
    }
    public void getUserCouponList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getUserCouponList(map),observer);
    }
    public void getDiscountCouponList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getDiscountCouponList(map),observer);
    }
    public void userAddOnlineCoupon(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.userAddOnlineCoupon(map),observer);
    }
    public void getOnlineCouponList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getOnlineCouponList(map),observer);
    }
    /**
     * Takes only file parts, with no RequestBody map, unlike fileUpload and uploadFileForMore.
     * batchUploadPicture below has the identical signature and differs only in the HuService
     * method it calls.
     */
    public void uploadPicture(MultipartBody.Part[] files,Observer<String> observer){
        setSubscribe(mService.uploadPicture(files),observer);
    }
    public void batchUploadPicture(MultipartBody.Part[] files,Observer<String> observer){
        setSubscribe(mService.batchUploadPicture(files),observer);
    }
    public void threeLogin(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.threeLogin(map),observer);
    }
    public void feedback(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.feedback(map),observer);
    }
    public void updatePhone(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.updatePhone(map),observer);
    }
    public void getCouponCentreList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getCouponCentreList(map),observer);
    }
    public void addProductAppraise(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.addProductAppraise(map),observer);
    }
    public void returnApplyByUser(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.returnApplyByUser(map),observer);
    }
    public void getInformationList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getInformationList(map),observer);
    }
    /**
     * recommendGood and flashSale below are no-argument calls. Their requests are fixed by their
     * HuService declarations.
     */
    public void recommendGood(Observer<String> observer){
        setSubscribe(mService.recommendGood(),observer);
    }
    public void getActivityPrefectureList(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getActivityPrefectureList(map),observer);
    }
    public void flashSale(Observer<String> observer){
        setSubscribe(mService.flashSale(),observer);
    }
    public void getHotList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getHotList(map), observer);
    }
    public void getNewProduct(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getNewProduct(map), observer);
    }
    public void getDetailCoupon(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getDetailCoupon(map), observer);
    }
    public void getUserAttenList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getUserAttenList(map), observer);
    }
    public void getMyFansList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getMyFansList(map), observer);
    }
    public void userAttentionDesigner(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.userAttentionDesigner(map), observer);
    }
    public void search(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.search(map), observer);
    }
    public void getMyPerformance(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getMyPerformance(map), observer);
    }
    public void addVideoAppraise(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.addVideoAppraise(map), observer);
    }
    public void getMessageList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getMessageList(map), observer);
    }
    public void getNoReadMessageData(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getNoReadMessageData(map), observer);
    }
    /**
     * deleteMessage forwards the map and nothing else. Any local removal of the message is left to
     * code reacting in the observer.
     */
    public void deleteMessage(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.deleteMessage(map), observer);
    }
    public void getVideoAppraiseList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getVideoAppraiseList(map), observer);
    }
    public void getChildAppraiseList(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getChildAppraiseList(map), observer);
    }

    public void getAdvertisingData(Observer<String> observer) {
        setSubscribe(mService.getAdvertisingData(), observer);
    }
    /**
     * Takes one userId String, unlike the map-based getUerInfo and getUserInfoAgain. All three are
     * separate HuService calls.
     */
    public void getUserById(String userId, Observer<String> observer) {
        setSubscribe(mService.getUserById(userId), observer);
    }
    public void saveLookedVideo(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.saveLookedVideo(map), observer);
    }
    public void addSendInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.addSendInfo(map),observer);
    }
    public void getNoticeInfo(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getNoticeInfo(map),observer);
    }
    public void getClassByTel(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getClassByTel(map),observer);
    }
    public void getBabyByClassId(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getBabyByClassId(map),observer);
    }
    public void getRelationshipByBabyId(Map<String, Object> map,Observer<String> observer){
        setSubscribe(mService.getRelationshipByBabyId(map),observer);
    }

    public void getSchoolElegant(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getSchoolElegant(map),observer);
    }

    public void getSchoolinfoById(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getSchoolinfoById(map),observer);
    }
    public void getUserInfoAgain(Map<String,Object> map ,Observer<String> observer){
        setSubscribe(mService.getUserInfoAgain(map),observer);
    }
    public void getSelectList(Map<String,Object> map ,Observer<String> observer){
        setSubscribe(mService.getSelectList(map),observer);
    }
    /**
     * removeConcerns, like the other removal wrappers here, sends one request per invocation. This
     * class performs no deduplication, so repeated invocations produce repeated requests.
     */
    public void removeConcerns(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.removeConcerns(map),observer);
    }

    public void getSchoolTeacher(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getSchoolTeacher(map),observer);
    }

    public void signOutUser(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.signOutUser(map),observer);
    }

    /**
     * getTeSeList, getShiTingList, getJingpinList, getJingpinAllList and getZuiXinList share the
     * same shape: a map in and a String observer out. Each reaches a different HuService method.
     */
    public void getTeSeList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getTeSeList(map),observer);
    }
    public void getShiTingList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getShiTingList(map),observer);
    }
    public void getJingpinList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getJingpinList(map),observer);
    }

    public void getJingpinAllList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getJingpinAllList(map),observer);
    }
    public void getZuiXinList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getZuiXinList(map),observer);
    }
    public void xiuGaiUserInfo(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.xiuGaiUserInfo(map),observer);
    }
    public void putSelectSchool(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.putSelectSchool(map),observer);
    }
    public void getCatalogList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getCatalogList(map),observer);
    }
    public void addStudyCourse(@FieldMap Map<String,Object> map ,Observer<String> observer){
        setSubscribe(mService.addStudyCourse(map),observer);
    }

    /**
     * checkingPhone and checkingLoginPhone are separate HuService calls with the same map
     * signature. This class does not choose between them.
     */
    public void checkingPhone(@FieldMap Map<String,Object> map ,Observer<String> observer){
        setSubscribe(mService.checkingPhone(map),observer);
    }

    public void checkingLoginPhone(@FieldMap Map<String,Object> map ,Observer<String> observer){
        setSubscribe(mService.checkingLoginPhone(map),observer);
    }
    public void getLatestOffersList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLatestOffersList(map),observer);
    }
    public void getLatestOffersDetails(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLatestOffersDetails(map),observer);
    }
    /**
     * addInterestedActivities and deleteInterestedActivities are a pair of independent calls. The
     * caller is responsible for keeping local state in line with whichever one succeeded.
     */
    public void addInterestedActivities(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addInterestedActivities(map),observer);
    }
    public void deleteInterestedActivities(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.deleteInterestedActivities(map),observer);
    }

    public void getArticleList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getArticleList(map),observer);
    }
    public void getArticleDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getArticleDetail(map),observer);
    }

    public void getArticleCommentList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getArticleCommentList(map),observer);
    }
    public void getAddComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getAddComment(map),observer);
    }
    public void addArticleWatcher(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addArticleWatcher(map),observer);
    }

    /**
     * Each of the add, remove and list wrappers for collections and comments that follow forwards
     * one request. A caller that needs a fresh list after a removal must issue the list call
     * itself once the removal's observer reports back.
     */
    public void getMyVideoCollectList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyVideoCollectList(map),observer);
    }
    public void removeVideoFollow(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.removeVideoFollow(map),observer);
    }
    public void getMyArticleCollectList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyArticleCollectList(map),observer);
    }
    public void removeArticleFollow(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.removeArticleFollow(map),observer);
    }
    public void getMyVideoCommentList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyVideoCommentList(map),observer);
    }
    public void removeVideoComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.removeVideoComment(map),observer);
    }
    public void getMyArticleCommentList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyArticleCommentList(map),observer);
    }
    public void removeArticleComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.removeArticleComment(map),observer);
    }
    public void addArticleFollow(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addArticleFollow(map),observer);
    }

    public void getVideoCommentList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getVideoCommentList(map),observer);
    }
    public void addVideoComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addVideoComment(map),observer);
    }
    public void addVideoFollow(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addVideoFollow(map),observer);
    }
    public void getParentOrderList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getParentOrderList(map),observer);
    }
    public void getOrderDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getOrderDetail(map),observer);
    }
    public void getPayDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getPayDetail(map),observer);
    }

    /**
     * cancelPayOrder is independent of goToPay and getPayDetail. No order among them is enforced
     * here.
     */
    public void cancelPayOrder(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.cancelPayOrder(map),observer);
    }
    public void getPiceList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getPiceList(map),observer);
    }
    public void getDressList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDressList(map),observer);
    }
    /**
     * addAdress and changeAdress keep the spelling used on HuService. Renaming either wrapper
     * would not change the request, which is defined by the interface.
     */
    public void addAdress(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addAdress(map),observer);
    }
    public void changeSelectDress(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.changeSelectDress(map),observer);
    }

    public void getMyMessage(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyMessage(map),observer);
    }
    public void getMyMessageDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyMessageDetail(map),observer);
    }
    public void getPayInformation(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getPayInformation(map),observer);
    }

    public void getAreaListTwo(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getAreaListTwo(map),observer);
    }
    public void changeAdress(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.changeAdress(map),observer);
    }
    public void goToPay(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.goToPay(map),observer);
    }
    public void getIsSelectClass(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getIsSelectClass(map),observer);
    }

    public void getMyClassList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyClassList(map),observer);
    }
    /**
     * exitClass and joinClassTrue are separate calls. Because this class keeps no membership
     * state, it cannot tell whether a user is already in or out of a class.
     */
    public void exitClass(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.exitClass(map),observer);
    }
    public void joinClassTrue(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.joinClassTrue(map),observer);
    }
    public void getNoJoinClass(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getNoJoinClass(map),observer);
    }

    public void getLearnWeekData(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLearnWeekData(map),observer);
    }

    public void getLearnMonthData(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLearnMonthData(map),observer);
    }
    public void getLearnArticleList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLearnArticleList(map),observer);
    }
    public void addParentLogin(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addParentLogin(map),observer);
    }
    public void getVideoLearnData(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getVideoLearnData(map),observer);
    }

    /**
     * Same parameter shape as fileUpload: file parts plus a RequestBody map, both handed to
     * HuService.uploadFileForMore unchanged.
     */
    public void uploadFileForMore(MultipartBody.Part[] files,Map<String,RequestBody> requestBodyMap,Observer<String> observer){
        setSubscribe(mService.uploadFileForMore(files,requestBodyMap),observer);
    }

    /**
     * Returns nothing to the caller directly. Whatever getOssKey yields reaches the code only
     * through the observer, which must handle it before any step that depends on it.
     */
    public void getOssKey(Map<String, Object> map, Observer<String> observer) {
        setSubscribe(mService.getOssKey(map), observer);
    }

    public void getDongtaiList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDongtaiList(map),observer);
    }

    /**
     * dongTaiZanTrue and dongTaiZanFalse are two separate calls rather than one call with a flag.
     * The caller decides which to send, and this class keeps no record of the last one sent.
     */
    public void dongTaiZanTrue(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.dongTaiZanTrue(map),observer);
    }
    public void dongTaiZanFalse(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.dongTaiZanFalse(map),observer);
    }
    public void getDongTaiDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDongTaiDetail(map),observer);
    }
    public void getDongTaiCommentList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDongTaiCommentList(map),observer);
    }
    public void getDongTaiZanList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDongTaiZanList(map),observer);
    }
    public void deleteComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.deleteComment(map),observer);
    }
    public void addDongTaiComment(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.addDongTaiComment(map),observer);
    }

    public void getMyDongTaiList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getMyDongTaiList(map),observer);
    }
    public void getDongTaiNewsList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getDongTaiNewsList(map),observer);
    }
    /**
     * The name starts with a capital letter, unlike the other wrappers. It forwards to the
     * HuService method of the same name.
     */
    public void SendDongTai(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.SendDongTai(map),observer);
    }
    public void getFengMianImage(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getFengMianImage(map),observer);
    }
    public void deleteDongTai(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.deleteDongTai(map),observer);
    }
    /**
     * getLoginAllClass and joinLoginClassTrue mirror getNoJoinClass and joinClassTrue above but
     * reach different HuService methods. Callers must pick the pair that matches their flow.
     */
    public void getLoginAllClass(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getLoginAllClass(map),observer);
    }
    public void joinLoginClassTrue(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.joinLoginClassTrue(map),observer);
    }

    public void getNoticeFirst(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getNoticeFirst(map),observer);
    }

    public void getNoticeList(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getNoticeList(map),observer);
    }

    /**
     * Last wrapper. It follows the same pattern as the rest: one HuService call, handed with its
     * observer to setSubscribe.
     */
    public void  getClassNoticeDetail(Map<String,Object> map,Observer<String> observer){
        setSubscribe(mService.getClassNoticeDetail(map),observer);
    }
}
