/*
 * Checks with the server whether a course has expired, then opens the course detail screen either
 * directly or after an expiry dialog. isExpire sends the request and stores which id field to use.
 * The response callback calls either showCourseOverdue or toCourseDetailPage, and both end in
 * showActivity. The isCollectAndStudyPage flag is shared state: isExpire sets it, and
 * toCourseDetailPage reads it again when the asynchronous reply arrives, so a second isExpire call
 * made before the first reply changes which id the first navigation uses.
 */
package com.zaldelia.coursepatriarch.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程是否过期
 */
public class CourseExpireModule {

    private AppCompatActivity activity;
    private HuRequest huRequest;
    /**
     * Chooses between the bean's relatedId and courseId, both for the request and for the detail
     * screen extras.
     */
    private boolean isCollectAndStudyPage;
    private SharedPreferenceUtils preferenceUtils;

    public CourseExpireModule(AppCompatActivity activity, SharedPreferenceUtils preferenceUtils) {
        this.activity = activity;
        this.huRequest = new HuRequest();
        this.preferenceUtils = preferenceUtils;
    }

    /**
     * Sends mechanismId, courseId and classId to the expiry endpoint. Empty or missing stored ids
     * are sent as empty strings, and a null bean sends an empty courseId.
     */
    public void isExpire(final MyStudyBean.DataBean dataBean, boolean isCollectAndStudyPage) {
        this.isCollectAndStudyPage = isCollectAndStudyPage;
        String id = preferenceUtils.getCurrentMechanismId();
        String classId = preferenceUtils.getCurrentClassId();

        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", (TextUtils.isEmpty(id)) ? "" : id);
        // Items from the collect and study page carry the course id in relatedId; all others use
        // courseId.
        if (isCollectAndStudyPage) {
            params.put("courseId", dataBean == null ? "" : dataBean.getRelatedId());
        } else {
            params.put("courseId", dataBean == null ? "" : dataBean.getCourseId());
        }
        params.put("classId", (TextUtils.isEmpty(classId)) ? "" : classId);

        huRequest.isExpire(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty body, a non-200 code or an empty data field each stop with a toast;
                // only a 200 reply with data leads to a screen change.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(activity.getResources().getString(R.string.get_data_fail));
                    return;
                }
                String code = HtmlRequestUtils.getValueByKeyNew(s, "code");
                String errorMsg = HtmlRequestUtils.getValueByKeyNew(s, "message");
                if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                    String dataJson = HtmlRequestUtils.getValueByKeyNew(s, "data");
                    if (TextUtils.isEmpty(dataJson)) {
                        ToastUtils.longToast(activity.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    String expireState = HtmlRequestUtils.getValueByKeyNew(dataJson, "expireState");
                    // An expireState of "0" takes the dialog path. Any other value, including a
                    // missing one, opens the detail screen as not overdue, with courseType 1.
                    if (!TextUtils.isEmpty(expireState) && "0".equals(expireState)) {
                        showCourseOverdue(dataBean);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isCourseForeshow", false);
                        bundle.putInt("courseType", 1);
                        toCourseDetailPage(dataBean, bundle);
                    }
                } else {
                    ToastUtils.longToast(errorMsg);
                }
            }
        });
    }

    /**
     * Shows a two-button dialog whose title, hint and button labels come from resources. Confirm
     * dismisses it and posts a BaseEvent tagged TO_PATRIARCH_COURSE_FRAGMENT on the default
     * EventBus. Cancel dismisses it and still opens the detail screen, marked with isCourseOverdue
     * true.
     */
    private void showCourseOverdue(final MyStudyBean.DataBean dataBean) {
        final TvOkAndCancelBtnDialog dialog = new TvOkAndCancelBtnDialog();
        dialog.showDialog(activity.getSupportFragmentManager(),
                activity.getResources().getString(R.string.course_expire),
                activity.getResources().getString(R.string.course_expire_hit),
                activity.getResources().getStringArray(R.array.course_expire_dialog_btn_arr),
                new TvOkAndCancelBtnDialog.OnDialogListener() {
                    @Override
                    public void confirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        EventBus.getDefault().post(new BaseEvent<>(11, "TO_PATRIARCH_COURSE_FRAGMENT", "", null));
                    }

                    @Override
                    public void cancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isCourseForeshow", false);
                        // A non-positive type falls back to courseType 1: type 0 gives 1, while
                        // type 3 stays 3.
                        if (dataBean.getType() > 0) {
                            bundle.putInt("courseType", dataBean.getType());
                        } else {
                            bundle.putInt("courseType", 1);
                        }
                        bundle.putBoolean("isCourseOverdue", true);
                        toCourseDetailPage(dataBean, bundle);
                    }
                });
    }

    /**
     * Adds isAudio, courseId and mechanismId to the given bundle and starts CourseDetailActivity;
     * keys already in the bundle are kept. Requires a non-null bean, since its lecture way and ids
     * are read directly.
     */
    private void toCourseDetailPage(MyStudyBean.DataBean dataBean, Bundle bundle) {
        // Only lectureWay 1 counts as audio; every other value sets isAudio false.
        if (dataBean.getLectureWay() == 1) {
            bundle.putBoolean("isAudio", true);
        } else {
            bundle.putBoolean("isAudio", false);
        }
        if (isCollectAndStudyPage) {
            // Concatenating with "" turns the id into its string form, so the courseId extra is
            // always a String.
            bundle.putString("courseId", dataBean.getRelatedId() + "");
        } else {
            bundle.putString("courseId", dataBean.getCourseId() + "");
        }
        // The mechanism id is read from preferences again here, so it reflects the value stored at
        // navigation time rather than at request time.
        String id = preferenceUtils.getCurrentMechanismId();
        bundle.putString("mechanismId", (TextUtils.isEmpty(id)) ? "" : id);
        showActivity(CourseDetailActivity.class, bundle);
    }

    /**
     * Starts the given activity class from the held activity, with the bundle's entries put into
     * the intent extras.
     */
    public void showActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, tClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
