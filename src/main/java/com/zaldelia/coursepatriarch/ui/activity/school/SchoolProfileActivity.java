/*
 * Shows the profile page for the school (mechanism) tied to the logged-in user: a banner of
 * school-elegance items, the school header and description, and a grid of teachers. initView sets
 * up the toolbar, reads the cached user and wires the teacher grid. initData then starts three
 * independent requests, each keyed by getMechanismId, and their observers fill the views when
 * responses arrive. The teacher grid's adapter holds the same teacherlist instance that the
 * teacher request refills, so that list is mutated in place and never reassigned. Tapping a
 * teacher opens SchoolTeaDetailActivity with that teacher's fields in a Bundle.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.SchoolElegantBean;
import com.zaldelia.coursepatriarch.beans.SchoolInfo;
import com.zaldelia.coursepatriarch.beans.SchoolTeacherListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolTeacherTwoAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBSchoolElegantHolder;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ describe：学校简介
* */

public class SchoolProfileActivity extends BaseActivity {

    public static int lastItemNum = 999999;

    /**
     * Page number sent with the teacher request; a value of 1 makes a successful response replace
     * the list rather than append to it.
     */
    private int page = 1;
    private HuRequest huRequest;
    /**
     * Cached user read in initView; getMechanismId falls back to "0" when this is null.
     */
    private UserInfoBean.DataBean userInfo;

    /**
     * Wraps teacherlist directly, so notifyDataSetChanged after mutating that list is enough to
     * refresh the grid.
     */
    private SchoolTeacherTwoAdapter teacherAdapter;

    /**
     * 历史课程
     **/
    private List<SchoolElegantBean.DataBean.ListBean> historyCourseDatas = new ArrayList<>();
    @BindView(R.id.fragment_class_group_history_course_banner)
    MZBannerView historyCourseBanner;

    @BindView(R.id.tv_school_jianjie_text)
    TextView tvSchoolJianjieText;

    /**
     * Expand/collapse toggle for the description; changeXiaLa shows it only when the description
     * is longer than 100 characters.
     */
    @BindView(R.id.ctv_xiala)
    AppCompatTextView ctv_xiala;

    @BindView(R.id.ll_school_jianjie)
    LinearLayout llSchoolJianjie;
    @BindView(R.id.tv_school_teacher_more)
    TextView tvSchoolTeacherMore;
    @BindView(R.id.rl_school_teacher_list)
    RecyclerView rlSchoolTeacherList;
    @BindView(R.id.ll_school_teacher)
    LinearLayout llSchoolTeacher;
    @BindView(R.id.tv_school_dress_text)
    TextView tvSchoolDressText;
    @BindView(R.id.ll_school_dress)
    LinearLayout llSchoolDress;
    @BindView(R.id.iv_line_one)
    ImageView iv_line_one;
    @BindView(R.id.iv_line_two)
    ImageView iv_line_two;
    @BindView(R.id.iv_school_icon)
    ImageView ivSchoolIcon;
    @BindView(R.id.tv_empty_line)
    TextView tvEmptyLine;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.cl_head_item)
    ConstraintLayout clHeadItem;
    @BindView(R.id.tv_school_phone_text)
    TextView tv_school_phone_text;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_profile);
    }

    /**
     * Every step runs inside one try block, so a failure part-way leaves huRequest, userInfo or
     * teacherAdapter null; initData then fails on its first use of them and only logs the
     * exception.
     */
    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_group_profile), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            huRequest = HuRequest.getInstance();

            userInfo = preferenceUtils.getUserInfo();

            // Four columns, matching the cap of four teachers that getSchoolTeacherList keeps, so
            // the grid is at most one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            rlSchoolTeacherList.setLayoutManager(gridLayoutManager);
            rlSchoolTeacherList.setHasFixedSize(true);
            // Stops the grid from taking part in nested scrolling.
            rlSchoolTeacherList.setNestedScrollingEnabled(false);

            // teacherlist is assigned by its field initializer when the activity is constructed,
            // so it is a non-null empty list here even though it is declared further down.
            teacherAdapter = new SchoolTeacherTwoAdapter(SchoolProfileActivity.this, teacherlist);
            rlSchoolTeacherList.setAdapter(teacherAdapter);

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The three requests are independent and their responses may arrive in any order. The item
     * listener is set after they are started, which is safe because the list is empty until a
     * response arrives.
     */
    @Override
    public void initData() {
        try {

            getHistoryCourseList();
            getSpecialCourseList();
            getSchoolTeacherList();

            // If any of the three request calls throws, the catch below skips the rest, including
            // this listener, so teacher taps would do nothing.
            teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    try {
                        // position indexes teacherlist directly, which is valid because the
                        // adapter displays that same list.
                        SchoolTeacherListBean.DataBean.ListBean bean = teacherlist.get(position);
                        // These keys must match the ones SchoolTeaDetailActivity reads in its
                        // initView; a mismatch shows empty fields there, or the default sex of 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("teacherName", bean.getTeacherName());
                        bundle.putInt("sex", bean.getSex());
                        bundle.putString("teacherMessage", bean.getMessage());
                        bundle.putString("simplePicture", bean.getSimplePicture());
                        bundle.putString("constellation", bean.getConstellation());

                        showActivity(SchoolTeaDetailActivity.class,bundle);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                }
            });

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    /**
     * tv_school_fengcai_more has no field in this class; it is bound only for this click handler.
     */
    @OnClick({R.id.tv_school_teacher_more,R.id.tv_school_fengcai_more,R.id.ctv_xiala})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school_teacher_more:
               showActivity(SchoolTeacherActivity.class);
                break;
            case R.id.tv_school_fengcai_more:
                showActivity(SchoolPictureActivity.class);
                break;
            case R.id.ctv_xiala:
                // If the description shows more than five lines, collapse it back to five and set
                // the label to the expand text; otherwise lift the limit and set the collapse
                // label.
                if (tvSchoolJianjieText.getLineCount() > 5) {
                    ctv_xiala.setText("展开");
                    tvSchoolJianjieText.setMaxLines(5);
                } else {
                    tvSchoolJianjieText.setMaxLines(Integer.MAX_VALUE);
                    ctv_xiala.setText("收起");
                }
                break;
        }
    }

    /**
     * 初始化历史课程轮播
     */
    private void initHistoryCourseRecyclerView() {

        historyCourseBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                if (null != historyCourseDatas && historyCourseDatas.size() > 0) {
                    return;
                }
            }
        });

        // Pages are taken from historyCourseDatas, and each page view comes from mzHolderCreator.
        historyCourseBanner.setPages(historyCourseDatas, mzHolderCreator);
        // Hides the page indicator.
        historyCourseBanner.setIndicatorVisible(false);//设置指示器不可见
        historyCourseBanner.start();

    }

    /**
     * Field initializer, so it is already set by the time a response calls
     * initHistoryCourseRecyclerView; every page gets a new holder.
     */
    private MZHolderCreator mzHolderCreator = new MZHolderCreator<MZBSchoolElegantHolder>() {
        @Override
        public MZBSchoolElegantHolder createViewHolder() {
            return new MZBSchoolElegantHolder();
        }
    };


    /**
     * 查询学校风采推荐列表
     */
    private void getHistoryCourseList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mechanismId", getMechanismId());
        // Always asks for page 0; this request has no paging.
        paramsMap.put("pageNum", 0);

        huRequest.getSchoolElegant(paramsMap, new BaseObserver<String>() {
            @Override
            public void onNext(String responseBody) {
                try {
                    if (TextUtils.isEmpty(responseBody)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolElegantBean jsonBean = JSON.parseObject(responseBody, SchoolElegantBean.class);
                    if (null == jsonBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (jsonBean.getCode() == 200) {
                        // The old items are cleared before refilling, so a repeated response
                        // replaces the banner content instead of adding to it.
                        if (null != historyCourseDatas && historyCourseDatas.size() > 0) {
                            historyCourseDatas.clear();
                        }
                        List<SchoolElegantBean.DataBean.ListBean> datas = jsonBean.getData().getList();
                        if (null != datas && datas.size() > 0) {
                            historyCourseDatas.addAll(datas);

                            // A list of one to three items is added a second time, so the banner
                            // gets twice as many pages: for example 2 items become 4 pages, while
                            // 4 or more items are added once.
                            if (datas.size() > 0 && datas.size() <= 3) {
                                historyCourseDatas.addAll(datas);
                            }
                            // The banner is configured and started only when the response has
                            // items; with an empty list it keeps its previous setup and is hidden
                            // below.
                            initHistoryCourseRecyclerView();
                        }

                        // Banner visibility and the divider below it follow the final list size:
                        // hidden when nothing was returned.
                        if (null != historyCourseDatas && historyCourseDatas.size() > 0) {
                            historyCourseBanner.setVisibility(View.VISIBLE);
                            iv_line_one.setVisibility(View.VISIBLE);
                        } else {
                            historyCourseBanner.setVisibility(View.GONE);
                            iv_line_one.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtils.longToast(jsonBean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });

    }

    /**
     * 获取学校信息
     */
    private void getSpecialCourseList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", getMechanismId());

        huRequest.getSchoolinfoById(paramsMap, new BaseObserver<String>() {
            @Override
            public void onNext(String responseBody) {
                try {
                    if (TextUtils.isEmpty(responseBody)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolInfo jsonBean = JSON.parseObject(responseBody, SchoolInfo.class);
                    if (null == jsonBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (jsonBean.getCode() == 200) {

                        ivSchoolIcon.setImageResource(R.mipmap.school_info_bg);
                        // An empty logo URL falls back to a bundled default icon instead of
                        // loading.
                        if (TextUtils.isEmpty(jsonBean.getData().getLogo())) {
                            civUserHead.setImageResource(R.mipmap.school_info_icon);
                        } else {
                            LoadPhotoUtils.loadPhoto(SchoolProfileActivity.this, jsonBean.getData().getLogo(), civUserHead);
                        }
                        tvUserName.setText(jsonBean.getData().getMechanismName());
                        // The description block and its divider are hidden when the description is
                        // null or empty; otherwise changeXiaLa fills and truncates it.
                        if (jsonBean.getData().getSimpleDescription() != null && !TextUtils.isEmpty(jsonBean.getData().getSimpleDescription())) {
                            llSchoolJianjie.setVisibility(View.VISIBLE);
                            iv_line_two.setVisibility(View.VISIBLE);
                            changeXiaLa(jsonBean);
                        } else {
                            llSchoolJianjie.setVisibility(View.GONE);
                            iv_line_two.setVisibility(View.GONE);
                        }

                        tvSchoolDressText.setText(jsonBean.getData().getAddress());
                        tv_school_phone_text.setText(jsonBean.getData().getPhone());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    /**
     * Any exception from userInfo, such as a null userInfo, leaves the default "0", so every
     * request still runs with some id.
     */
    private String getMechanismId() {
        String mechanismId = "0";
        try {
            mechanismId = String.valueOf(userInfo.getMechanismId());
        } catch (Exception e) {

        }
        return mechanismId;
    }

    /**
     * 老师简介列表
     */
    private List<SchoolTeacherListBean.DataBean.ListBean> teacherlist = new ArrayList<>();


    private void getSchoolTeacherList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mechanismId", getMechanismId());
        paramsMap.put("pageNum", page);

        huRequest.getSchoolTeacher(paramsMap, new BaseObserver<String>() {
            @Override
            public void onNext(String responseBody) {
                try {
                    if (TextUtils.isEmpty(responseBody)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolTeacherListBean jsonBean = JSON.parseObject(responseBody, SchoolTeacherListBean.class);
                    if (null == jsonBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (jsonBean.getCode() == 200) {
                        // Clears only on page 1; because page never changes here, every successful
                        // response replaces the list.
                        if (null != teacherlist && teacherlist.size() > 0 && page == 1) {
                            teacherlist.clear();
                        }

                        List<SchoolTeacherListBean.DataBean.ListBean> list = jsonBean.getData().getList();
                        if (null != list) {
                            // For example, 7 returned teachers become the first 4 (indices 0 to
                            // 3). addAll copies them out of the subList view into teacherlist.
                            if (list.size() > 4) {
                                List<SchoolTeacherListBean.DataBean.ListBean> datas = list.subList(0, 4);
                                teacherlist.addAll(datas);
                            } else {
                                teacherlist.addAll(list);
                            }

                            // Not called when the list is null, so the grid then keeps whatever it
                            // showed before.
                            teacherAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.longToast(jsonBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Fills the description through EmojiConversionUtils so emoji markup becomes spans, and shows
     * the toggle only for descriptions over 100 characters. For example, an 80-character
     * description hides the toggle, but the text is still capped at five lines.
     */
    private void changeXiaLa(SchoolInfo jsonBean) {
        SpannableString schoolspan = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, jsonBean.getData().getSimpleDescription());
        tvSchoolJianjieText.setText(schoolspan);
        if (jsonBean.getData().getSimpleDescription().length() <= 100) {
            ctv_xiala.setVisibility(View.GONE);
        } else {
            ctv_xiala.setVisibility(View.VISIBLE);
        }
        // Always resets to the collapsed state with a trailing ellipsis, whatever state the toggle
        // left.
        tvSchoolJianjieText.setMaxLines(5);
        tvSchoolJianjieText.setEllipsize(TextUtils.TruncateAt.END);
    }
}
