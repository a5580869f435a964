/*
 * Stores app state in one private SharedPreferences file, "SHARED_DATA", behind typed getters and
 * setters for login flags, the entered account, login and user profile data, search history,
 * selected ids, payment results and other small values. getInstance lazily creates one shared
 * instance. That instance holds one Editor, and its setters put a value and then commit.
 * Structured values are saved as fastjson strings and parsed back on each read: the profile beans
 * as UserInfoBean.DataBean JSON, and search history wrapped in StringDataListBean. Readers return
 * "", null or a fixed default when the key is absent or empty. Every key comes from the nested
 * SPCode constants, except the device code, which uses a literal key.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.beans.StringDataListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferenceUtils {

    private final String TAG = getClass().getSimpleName();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedPreferenceUtils sharedPreferenceUtils;
    private SharedPreferences preferences;
    /**
     * One Editor is reused by every setter that uses it; commit writes pending puts synchronously
     * before the setter returns.
     */
    private SharedPreferences.Editor editor;
    private Context mContext;

    /**
     * The constructor is public, so instances made here open the same "SHARED_DATA" file alongside
     * the singleton.
     */
    public SharedPreferenceUtils(Context mContext){
        this.mContext = mContext;
        preferences = mContext.getSharedPreferences("SHARED_DATA", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static SharedPreferenceUtils getInstance(Context context){
        if (sharedPreferenceUtils == null){
            synchronized (SharedPreferenceUtils.class){
                if (sharedPreferenceUtils == null) {
                    sharedPreferenceUtils = new SharedPreferenceUtils(context);
                }
            }
        }
        return sharedPreferenceUtils;
    }

    public void setLogin(boolean isLogin){
        editor.putBoolean(SPCode.LOGIN, isLogin);
        editor.commit();
    }

    public boolean getLogin(){
        return preferences.getBoolean(SPCode.LOGIN, false);
    }

    /** 保存输入的账户密码 */
    public void saveLoginAccount(String account, String pwd){
        // Both values go into one commit, so account and password are written together.
        editor.putString(SPCode.ACCOUNT, account);
        editor.putString(SPCode.PWD, pwd);
        editor.commit();
    }
    public String getAccount(){
        return preferences.getString(SPCode.ACCOUNT, "");
    }
    public String getPwd(){
        return preferences.getString(SPCode.PWD, "");
    }

    public void setSecurityIssue(boolean isSet){
        editor.putBoolean(SPCode.SECURITY_ISSUE_SETTING, isSet);
        editor.commit();
    }
    public boolean isSetSecurityIssue(){
        return preferences.getBoolean(SPCode.SECURITY_ISSUE_SETTING, false);
    }

    /** 把集合序列化为String */
    public String listToJsonStr(List<String> list){
        // JSON.toJSON turns the bean into a JSONObject, hence the cast; jsonStrToList parses this
        // wrapped form back.
        StringDataListBean bean = new StringDataListBean(list);
        JSONObject jsonObject = (JSONObject) JSON.toJSON(bean);
        return jsonObject.toJSONString();
    }

    /** list形式的String，转换成字符集合 */
    public List<String> jsonStrToList(String json){
        // Returns null for empty input or an unparsable-to-null result, so getSearchHistory
        // callers must handle null as well as a list.
        if (TextUtils.isEmpty(json))return null;
        StringDataListBean bean = JSON.parseObject(json, StringDataListBean.class);
        if (bean == null){
            return null;
        }
        return bean.getData();
    }
    /** 保存（覆盖）搜索的历史记录 */
    public void saveSearchHistory(List<String> searchHistoryList){
        // Replaces the whole stored history with the given list.
        editor.putString(SPCode.SEARCH_HISTORY, listToJsonStr(searchHistoryList));
        editor.commit();
    }

    public void setFirstApp(){
        // The flag is the string "1"; getFirstApp returns "0" until this is called, so callers
        // compare strings.
        editor.putString(SPCode.FIRST_LOGIN_APP, "1");
        editor.commit();
    }
    public String getFirstApp(){
        return preferences.getString(SPCode.FIRST_LOGIN_APP, "0");
    }
    /** 获取搜索的历史记录 */
    public List<String> getSearchHistory(){
        String json = preferences.getString(SPCode.SEARCH_HISTORY, "");
        return jsonStrToList(json);
    }

    /**
     * A null set passes through as null; otherwise the list follows the set's iteration order.
     */
    private List<String> setToList(Set<String> set){
        if (set == null)return null;
        List<String> list = new ArrayList<>();
        for (String s : set) {
            list.add(s);
        }
        return list;
    }
    private Set<String> listToSet(List<String> list){
        if (list == null)return null;
        // Converting to a HashSet drops duplicates and list order.
        Set<String> set = new HashSet<>();
        for (String s : list) {
            set.add(s);
        }
        return set;
    }

    public String getToken(){
        // Reparses LOGIN_INFO on every call and returns "" when nothing is stored or parsing
        // yields null.
        String json = preferences.getString(SPCode.LOGIN_INFO, "");
        if (TextUtils.isEmpty(json))return "";
        UserInfoBean.DataBean parse = JSON.parseObject(json, UserInfoBean.DataBean.class);
        if (parse == null){
            return "";
        }else{
            return parse.getToken();
        }
    }
    public String getUserId(){
        String json = preferences.getString(SPCode.LOGIN_INFO, "");
        if (TextUtils.isEmpty(json))return "";
        UserInfoBean.DataBean parse = JSON.parseObject(json, UserInfoBean.DataBean.class);
        if (parse == null){
            return "";
        }else{
            // Appending "" turns the id into its string form whatever its type.
            return parse.getId()+"";
        }
    }

    /**
     * The raw string is stored unchecked; getToken, getUserId and getLoginBean later parse it as
     * UserInfoBean.DataBean JSON.
     */
    public void setLoginInfo(String loginInfo){
        editor.putString(SPCode.LOGIN_INFO, loginInfo);
        editor.commit();
    }
    /**
     * A null bean stores "", which makes the readers return "" or null as if logged out.
     */
    public void setLoginInfo(UserInfoBean.DataBean bean){
        if(bean!=null){
            String json = JSON.toJSONString(bean);
            editor.putString(SPCode.LOGIN_INFO, json);
        }else{
            editor.putString(SPCode.LOGIN_INFO, "");
        }
        editor.commit();
    }
    public String getLoginInfo(){
        return preferences.getString(SPCode.LOGIN_INFO, "");
    }
    public UserInfoBean.DataBean getLoginBean(){
        String loginInfo = getLoginInfo();
        if (TextUtils.isEmpty(loginInfo))return null;
        // Returns null when no login info is stored; otherwise the bean parsed from it.
        return JSON.parseObject(loginInfo,UserInfoBean.DataBean.class);
    }

    public String getPhoneNumber(){
        UserInfoBean.DataBean loginBean = getLoginBean();
        // Returns "" only when there is no login bean; otherwise the bean's phone value as is.
        if (loginBean == null)return "";
        return loginBean.getPhone();
    }

    /**
     * 作用: 是否接收推送信息, true--接收, false--关闭
     * 默认开启
     */
    public boolean isReceivePushMsg(){
        // Defaults to true, so push messages count as enabled until explicitly turned off.
        return preferences.getBoolean(SPCode.IS_RECEIVE_PUSH_MSG, true);
    }
    public void setIsReceivePushMsg(boolean isOpen){
        editor.putBoolean(SPCode.IS_RECEIVE_PUSH_MSG, isOpen);
        editor.commit();
    }

    /**
     * Writes to USER_INFO, which is separate from LOGIN_INFO; setting one does not change the
     * other.
     */
    public void setUserInfo(UserInfoBean.DataBean info){
        if(info!=null){
            String json = JSON.toJSONString(info);
            editor.putString(SPCode.USER_INFO, json);
        }else{
            editor.putString(SPCode.USER_INFO, "");
        }
        editor.commit();
    }

    public UserInfoBean.DataBean getUserInfo(){
        String json = preferences.getString(SPCode.USER_INFO, "");
        if (TextUtils.isEmpty(json))return null;
        return JSON.parseObject(json,UserInfoBean.DataBean.class);
    }


    /**
     * 没有上次消息时间时, 保存当前时间并返回true;
     * 否则返回MyUtils.handleDate结果的相反值, 出错时返回true
     * @return
     */
    public boolean getLastMessageTime(){
        // The stored time is written only when absent, so this method seeds it once and later
        // calls only compare against it.
        String last_message_time = preferences.getString(SPCode.LAST_MESSAGE_TIME, "");
        String time = MyUtils.getTime();
        if (TextUtils.isEmpty(last_message_time)){
            editor.putString(SPCode.LAST_MESSAGE_TIME, time);
            editor.commit();
            return true;
        }else{
            boolean isCanTime = true;
            try {
                // A stored value that is not a number makes Long.valueOf throw; the general catch
                // then leaves the result true.
                isCanTime = !MyUtils.handleDate(Long.valueOf(last_message_time));
            }catch (ParseException e1){
                e1.printStackTrace();
            }catch (Exception e){
                FeiLogUtil.e("fei",e.toString());
            }
            return isCanTime;
        }
    }

    public void saveCurrentMechanismId(String mechanismId){
        editor.putString(SPCode.MECHANISM_ID, mechanismId);
        editor.commit();
    }
    public String getCurrentMechanismId(){
        return preferences.getString(SPCode.MECHANISM_ID, "");
    }

    public void saveCurrentClassId(String classId){
        editor.putString(SPCode.CLASS_ID, classId);
        editor.commit();
    }
    public String getCurrentClassId(){
        return preferences.getString(SPCode.CLASS_ID, "");
    }

    /**
     * Source-retention annotation used only as a holder of key names; changing a value makes data
     * saved under the old key unreachable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SPCode{
        String LAST_MESSAGE_TIME = "LAST_MESSAGE_TIME";
        String LOGIN = "LOGIN";
        String FIRST_LOGIN_APP = "FIRST_LOGIN_APP";
        String LOGIN_INFO = "LOGIN_INFO";
        String USER_INFO = "USER_INFO";
        String IS_RECEIVE_PUSH_MSG = "isReceivePushMsg";
        String ACCOUNT = "ACCOUNT";
        String PWD = "PWD";
        String SECURITY_ISSUE_SETTING = "SECURITY_ISSUE_SETTING";
        String SEARCH_HISTORY = "SEARCH_HISTORY";
        String MECHANISM_ID = "MECHANISM_ID";
        String CLASS_ID = "CLASS_ID";
        String WX_PAY_CALLBACK = "WX_PAY_CALLBACK";
        String LATEST_VERSION_NUMBER = "LATEST_VERSION_NUMBER";
        String LOCATION_DATA = "LOCATION_DATA";
        String SHOW_PLATFORM_COUPON_DIALOG_TIME = "SHOW_PLATFORM_COUPON_DIALOG_TIME";//上次弹出平台优惠券对话框的时间
        String SHOW_NEW_PERSON_COUPON_DIALOG_TIME = "SHOW_NEW_PERSON_COUPON_DIALOG_TIME";//上次弹出新人优惠券对话框的时间
        String NEW_PERSON_GUIDE = "NEW_PERSON_GUIDE";//新人引导页是否展示
        String IS_GOT_NEW_PERSON_COUPON = "IS_GOT_NEW_PERSON_COUPON";//是否已经领取新人优惠券
        String OPEN_APP_DATE_TIME = "OPEN_APP_DATE_TIME";
        String ALI_PAY_RESULT = "ALI_PAY_RESULT";
    }
    public void setWXPayCallback(String info){
        editor.putString(SPCode.WX_PAY_CALLBACK, info);
        editor.commit();
    }
    public String getWXPayCallback(){
        return preferences.getString(SPCode.WX_PAY_CALLBACK, "");
    }

    public void setLatestVersionNumber(String latestVersionNumber){
        editor.putString(SPCode.LATEST_VERSION_NUMBER, latestVersionNumber);
        editor.commit();
    }
    public String getLatestVersionNumber(){
        return preferences.getString(SPCode.LATEST_VERSION_NUMBER, "");
    }


    /**
     * The device code is generated once and then reused, stored under the literal key "identify"
     * through a fresh editor with asynchronous apply rather than commit.
     */
    public String getDeviceCodeAndSave() {
        String deviceCode = preferences.getString("identify", "");
        if (TextUtils.isEmpty(deviceCode)) {
            deviceCode = CommonUtil.getUniqueId(mContext);
            preferences.edit().putString("identify", deviceCode).apply();
        }
        return deviceCode;
    }

    public void saveLocationDatas(String result){
        editor.putString(SPCode.LOCATION_DATA, result);
        editor.commit();
    }
    public String getLocationDatas(){
        return preferences.getString(SPCode.LOCATION_DATA,"");
    }

    public void saveOpenAppDateTime(String date){
        editor.putString(SPCode.OPEN_APP_DATE_TIME, date);
        editor.commit();
    }
    public String getOpenAppDateTime(){
        return preferences.getString(SPCode.OPEN_APP_DATE_TIME,"");
    }

    public void setAliPayResult(String json){
        editor.putString(SPCode.ALI_PAY_RESULT, json);
        editor.commit();
    }
    public String getAliPayResult(){
        return preferences.getString(SPCode.ALI_PAY_RESULT,"");
    }



}
