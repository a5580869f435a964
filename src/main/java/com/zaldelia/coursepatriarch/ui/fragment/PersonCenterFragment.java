/*
 * Builds the personal-center screen: profile header (avatar, name, points, three study counters),
 * an unread-message dot, a sign-in label and two four-column menu grids. initView registers for
 * EventBus, fills both menu lists by pairing resource name arrays with icon arrays by index, then
 * attaches adapters whose click handlers map grid positions to screens. onResume and a
 * REFRESH_USER_INFO bus event both call initUserInfo, which fetches profile data when the stored
 * login flag is set; a successful reply is merged into preferences and then drawn by refreshUI.
 * Most taps check the login flag first and send logged-out users to the login screen. The support
 * number is fetched on first use, cached in a field, then offered in a call dialog.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.PhoneUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.else_page.OpinionFeedbackActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.CategoryAssistantActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyBabyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyBuyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyStudyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.ScoreRecordActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.SignInActivity;
import com.zaldelia.coursepatriarch.ui.activity.patriarch_course.PatriarchCourseWebActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MenuAdapter;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class PersonCenterFragment extends BaseFragment {

    //    头像
    @BindView(R.id.fragment_person_center_header_img)
    ImageView headerImg;
    //    姓名
    @BindView(R.id.fragment_person_center_name_text)
    AppCompatTextView nameText;
    // 积分
    @BindView(R.id.fragment_person_center_core_text)
    AppCompatTextView scoreText;
    //    签到按钮
    @BindView(R.id.fragment_person_center_sign_in_btn)
    AppCompatTextView signInBtn;
    //    课程入学
    @BindView(R.id.fragment_person_center_coursein_text)
    AppCompatTextView courseInText;
    //    学习时长
    @BindView(R.id.fragment_person_center_duration_text)
    AppCompatTextView durationText;
    //    学习星
    @BindView(R.id.fragment_person_center_study_star_text)
    AppCompatTextView studyStarText;
    //    消息按钮
    @BindView(R.id.person_center_my_message_btn)
    ImageView messageBtn;
    //    消息红点
    @BindView(R.id.person_center_my_message_point_badge_view)
    BadgeView badgeView;
    //    圆形气泡
    @BindView(R.id.person_center_my_message_point_framen_layout)
    FrameLayout messagePointFrameLayout;
    //    显示气泡消息数字
    @BindView(R.id.person_center_my_message_point_text)
    AppCompatTextView messagePointText;
    /**
     * Holds the numeric unread bubble; refreshUI sets it to GONE for every isRead value it
     * handles, so only the plain dot badge is ever shown from this class.
     */
    @BindView(R.id.person_center_my_message_point_num_layout)
    RelativeLayout pointNumLayout;
    //    课程中心recycerview
    @BindView(R.id.fragment_person_class_center_recycer_view)
    RecyclerView classCenterRecycerView;
    //    课程中心模块名称
    private String[] classCenterMenuNameArr;
    //    课程中心模块图标
    private int[] classCenterMenuIconArr = {R.mipmap.icon_gm, R.mipmap.icon_wdxx,
            R.mipmap.icon_wdsc, R.mipmap.icon_wdpl};
    /**
     * Filled once by initMenuDatas; list order defines the positions the click listener switches
     * on: 0 purchases, 1 study, 2 favorites, 3 comments.
     */
    private List<MenuItemBean> classCenterMenuList = new ArrayList<>();
    /**
     * Holds a reference to classCenterMenuList, so the list must be filled before this adapter is
     * created.
     */
    private MenuAdapter classCenterMenuAdapter;
    //    我的服务recycerview
    @BindView(R.id.fragment_person_my_service_recycer_view)
    RecyclerView myServiceRecycerView;
    //    我的服务模块名称
    private String[] myServiceMenuNameArr;
    //    我的服务模块图标
    private int[] myServiceMenuIconArr = {R.mipmap.icon_jfsc, R.mipmap.icon_wdbb,
            R.mipmap.icon_bzzx, R.mipmap.icon_lxwm, R.mipmap.icon_yjfk,R.mipmap.category_assistant};
    /**
     * Positions map to: 0 parent course, 1 baby, 2 help center, 3 contact, 4 feedback, 5 category
     * assistant, matching the order of myServiceMenuIconArr.
     */
    private List<MenuItemBean> myServiceMenuList = new ArrayList<>();
    /**
     * Adapter for the service grid; its listener lets positions 0, 2 and 3 through before the
     * login check.
     */
    private MenuAdapter myServiceMenuAdapter;

    /**
     * Created in initView; both getServicePhone and getPersonCenterInfo use it, so neither may run
     * before initView.
     */
    private HuRequest huRequest;
    //    客服电话
    private String servicePhone;

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setContentView(FrameLayout contentLayout, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own XML layout params are not
        // applied; addView then gives it the container's default params.
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_person_center_layout, null);
        contentLayout.addView(inflate);
    }

    /**
     * 创建实例
     */
    public static PersonCenterFragment newInstance(int libType, String objectId) {
        // The arguments are only stored here; no method in this class reads libType or objectId
        // back.
        PersonCenterFragment fragment = new PersonCenterFragment();
        Bundle args = new Bundle();
        args.putInt("libType", libType);
        args.putString("objectId", objectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy so handleBusEvent stops receiving events once
        // the fragment is destroyed.
        EventBus.getDefault().register(this);
        huRequest = new HuRequest();
        // Menu names come from string arrays; their lengths, not the icon arrays, decide how many
        // grid items are built.
        classCenterMenuNameArr = getResources().getStringArray(R.array.person_center_one_menu_arr);
        myServiceMenuNameArr = getResources().getStringArray(R.array.person_center_two_menu_arr);
        // Must precede the two init calls below, because each adapter is built around the list
        // filled here.
        initMenuDatas();
        initClassCenterRecycerView();
        initMyServiceRecycerView();
    }

    /**
     * Empty; button clicks are routed through the ButterKnife handler handleClickEvent instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Pairs name i with icon i, so each string array must be no longer than its icon array (4 and
     * 6 entries) or indexing throws. The lists are never cleared, so a second call would append
     * duplicate items.
     */
    private void initMenuDatas() {
        for (int i = 0; i < classCenterMenuNameArr.length; i++) {
            MenuItemBean item = new MenuItemBean();
            item.setIcon(classCenterMenuIconArr[i]);
            item.setName(classCenterMenuNameArr[i]);
            classCenterMenuList.add(item);
        }
        for (int i = 0; i < myServiceMenuNameArr.length; i++) {
            MenuItemBean item = new MenuItemBean();
            item.setIcon(myServiceMenuIconArr[i]);
            item.setName(myServiceMenuNameArr[i]);
            myServiceMenuList.add(item);
        }
    }

    /**
     * 初始化课程中心RecycerView
     */
    private void initClassCenterRecycerView() {
        classCenterMenuAdapter = new MenuAdapter(getContext(), classCenterMenuList);
        classCenterMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry in this grid requires login; a logged-out tap goes to the login
                // screen and no position is handled.
                if (!preferenceUtils.getLogin()) {
                    toLoginPage();
                    return;
                }
                switch (position) {
                    case 0:
                        //我的购买
                        showActivity(MyBuyActivity.class);
                        break;
                    case 1:
                        //我的学习
                        Bundle bundle1 = new Bundle();
                        // Study and favorites open the same activity; pageType 0 selects study, 1
                        // selects favorites.
                        bundle1.putInt("pageType", 0);
                        showActivity(MyStudyActivity.class, bundle1);
                        break;
                    case 2:
                        //我的收藏
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("pageType", 1);
                        showActivity(MyStudyActivity.class, bundle2);
                        break;
                    case 3:
                        //我的评论
                        showActivity(MyCommentActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Four spans per row: the four course items fill exactly one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom margin is 20dp converted to pixels; the LinearLayout params mean the grid's
        // parent is expected to be a LinearLayout.
        layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(getContext(), 20f));
        classCenterRecycerView.setLayoutParams(layoutParams);
        classCenterRecycerView.setLayoutManager(manager);
        classCenterRecycerView.setAdapter(classCenterMenuAdapter);
    }

    /**
     * 初始化我的服务RecycerView
     */
    private void initMyServiceRecycerView() {
        myServiceMenuAdapter = new MenuAdapter(getContext(), myServiceMenuList);
        myServiceMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 3 and 2 are handled before the general login check below; help and
                // contact work while logged out.
                if (position == 0) {
                    //家长课程
                    if (!preferenceUtils.getLogin()) {
                        // Opens the login screen without the fromClass and isBindPhone extras that
                        // toLoginPage adds.
                        showActivity(SecondLoginActivity.class);
                        return;
                    }
                    showActivity(PatriarchCourseWebActivity.class);
                    return;
                } else if (position == 3) {
                    //选中的是联系我们
                    if (TextUtils.isEmpty(servicePhone)) {
                        getServicePhone();
                    } else {
                        showCallDialog(TextUtils.isEmpty(servicePhone) ? "" : servicePhone);
                    }
                    return;
                } else if(position == 2){
                    //帮助中心
                    Bundle bundle = new Bundle();
                    // The value 5 is passed through to CommonWebActivity unchanged under the key
                    // WEB_PAGE_TYPE.
                    bundle.putInt("WEB_PAGE_TYPE", 5);
                    showActivity(CommonWebActivity.class,bundle);
                    return;
                }
                // Only positions 1, 4 and 5 reach here, and each needs login.
                if (!preferenceUtils.getLogin()) {
                    toLoginPage();
                    return;
                }
                switch (position) {
                    case 1:
                        //我的宝宝
                        showActivity(MyBabyActivity.class);
                        break;
                    case 4:
                        //意见反馈
                        showActivity(OpinionFeedbackActivity.class);
                        break;
                    case 5:
                        //app类目助手
                        showActivity(CategoryAssistantActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Same four-span grid; the six service items wrap into two rows of four and two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(getContext(), 20f));
        myServiceRecycerView.setLayoutParams(layoutParams);
        myServiceRecycerView.setLayoutManager(manager);
        myServiceRecycerView.setAdapter(myServiceMenuAdapter);
    }

    /**
     * 拨打客服电话弹框
     */
    private void showCallDialog(String servicePhone) {
        TvOkAndCancelBtnDialog dialog = new TvOkAndCancelBtnDialog();
        // The number is used both as the dialog text and as the number dialed on confirm;
        // dismissal happens before PhoneUtils.callPhone runs.
        dialog.showDialog(getChildFragmentManager(), servicePhone, new TvOkAndCancelBtnDialog.OnDialogListener() {
            @Override
            public void confirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                PhoneUtils.callPhone(getActivity(), servicePhone);
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 刷新UI
     */
    private void refreshUI(UserInfoBean.DataBean data) {
        // A null payload leaves every view showing its previous content.
        if (data == null) {
            return;
        }
        LoadPhotoUtils.loadPhotoCircle(mContext, data.getPhoto(), headerImg);
        nameText.setText(data.getName());
        // Concatenating with "" turns the numbers into text; passing an int straight to setText
        // would be read as a string resource id.
        scoreText.setText("" + data.getIntegral());
        courseInText.setText("" + data.getCourseIn());
        durationText.setText("" + data.getCourseHour());
        studyStarText.setText("" + data.getStudyStar());

        // -1 hides the whole message indicator; any value 0 or above shows the frame with its
        // background cleared and the dot badge. Values below -1 match neither branch and leave
        // visibility as it was.
        if (data.getIsRead() == -1) {
            //无信息
            messagePointFrameLayout.setVisibility(View.GONE);
            badgeView.hide();
            pointNumLayout.setVisibility(View.GONE);

        } else if (data.getIsRead() >= 0) {
            //未读消息
            messagePointFrameLayout.setVisibility(View.VISIBLE);
            messagePointFrameLayout.setBackground(null);
            badgeView.show();
            pointNumLayout.setVisibility(View.GONE);
        }

        // Only a signRecord of 1 shows the already-signed label; any other value shows the sign-in
        // prompt.
        if (data.getSignRecord() == 1) {
            signInBtn.setText(getResources().getString(R.string.immediately_signed_in));
        } else {
            signInBtn.setText(getResources().getString(R.string.sign_in));
        }

    }

    /**
     * @param msgNum 未读消息数量
     */
    private void showBadgeView(String msgNum) {
        // Gives the badge a white oval background and shows msgNum as given, with no parsing or
        // limit on its length.
        badgeView.setBadgeBackgroundColor(Color.WHITE);
        badgeView.setOvalShape(10);
        badgeView.setText(msgNum, TextView.BufferType.NORMAL);
    }

    /**
     * 跳转到登陆页
     */
    private void toLoginPage() {
        // Extras tell the login screen it was reached from MainActivity and that phone binding is
        // not requested.
        Bundle bundle = new Bundle();
        bundle.putString("fromClass", MainActivity.class.getSimpleName());
        bundle.putBoolean("isBindPhone", false);
        showActivity(SecondLoginActivity.class, bundle);
    }

    /**
     * ButterKnife binds these five view ids to one handler; the settings button is the one id
     * served without a login check.
     */
    @OnClick({R.id.person_center_setting_btn, R.id.fragment_person_center_sign_in_btn,
            R.id.person_center_my_message_btn, R.id.person_center_score_layout, R.id.fragment_person_center_header_img})
    public void handleClickEvent(View view) {
        if (view.getId() == R.id.person_center_setting_btn) {
            //设置
            showActivity(SettingActivity.class);
            return;
        }
        if (!preferenceUtils.getLogin()) {
            //未登录，跳转至登陆页
            toLoginPage();
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_person_center_header_img:
                //点击头像，跳转至个人信息页面
                showActivity(MyInfoActivity.class);
                break;
            case R.id.fragment_person_center_sign_in_btn:
//            签到
                showActivity(SignInActivity.class);
                break;
            case R.id.person_center_my_message_btn:
//                我的消息
                Bundle bundle = new Bundle();
                bundle.putInt("pageType", 0);
                showActivity(MyMessageActivity.class, bundle);
                break;
            case R.id.person_center_score_layout:
//           积分详情页
                UserInfoBean.DataBean userInfo = preferenceUtils.getUserInfo();
                if (userInfo == null) {
                    return;
                }
                int totalScore = userInfo.getIntegral();
                Bundle args = new Bundle();
                args.putInt("totalScore", totalScore);
                showActivity(ScoreRecordActivity.class,args);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Logged in: starts the profile request, whose success path fills the header. Logged out:
        // shows the empty-photo avatar and a fixed logged-out label.
        if (preferenceUtils.getLogin()) {
            getPersonCenterInfo();
        } else {
            LoadPhotoUtils.loadPhotoCircle(mContext, "", headerImg);
            nameText.setText("未登录");

        }
        // Runs in both branches, right after the request is issued, so each call resets all four
        // counters to "0" until a reply is drawn.
        courseInText.setText("0");
        durationText.setText("0");
        studyStarText.setText("0");
        scoreText.setText("0");
    }

    /**
     * 获取服务热线
     */
    private void getServicePhone() {
        Map<String, Object> map = new HashMap<>();
        // The request parameter type is sent as the string "5".
        map.put("type", "5");
        huRequest.getServicePhone(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // The reply is read in two steps, the "data" value and then "content" inside it;
                // an empty result at either step stops silently with no message.
                String dataStr = HtmlRequestUtils.getValueByKeyNew(data, "data");
                if (TextUtils.isEmpty(dataStr)) {
                    return;
                }
                // Assigned before the emptiness check, so an empty content leaves the cache empty
                // and the next contact tap fetches again.
                servicePhone = HtmlRequestUtils.getValueByKeyNew(dataStr, "content");
                if (!TextUtils.isEmpty(servicePhone)) {
                    showCallDialog(servicePhone);
                }
            }
        });
    }

    /**
     * 个人中心
     */
    private void getPersonCenterInfo() {
        // Null or empty ids are sent as empty strings rather than null.
        String id = preferenceUtils.getUserId();
        String mechanismId = preferenceUtils.getCurrentMechanismId();
        huRequest.getPersonCenterInfo(TextUtils.isEmpty(id) ? "" : id,
                TextUtils.isEmpty(mechanismId) ? "" : mechanismId,
                new BaseObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                            return;
                        }
                        com.zaldelia.coursepatriarch.beans.UserInfoBean personCenterBean =
                                JSON.parseObject(data, UserInfoBean.class);
                        if (personCenterBean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                            return;
                        }
                        if (personCenterBean.getCode() == 200) {
                            if (personCenterBean.getData() == null) {
                                ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                                return;
                            }
                            // Saved before drawing, so the score screen opened from
                            // handleClickEvent reads the freshly fetched points.
                            saveUserInfo(personCenterBean.getData());
                            refreshUI(personCenterBean.getData());
                            return;
                        }
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in screens opened from here show on return.
        initUserInfo();
    }

    /**
     * 更新保存用户信息
     */
    private void saveUserInfo(UserInfoBean.DataBean savePataBean) {
        // With nothing stored, the new bean is stored whole. Otherwise these ten fields are copied
        // onto the stored bean and all its other fields keep their stored values.
        UserInfoBean.DataBean dataBean = preferenceUtils.getUserInfo();
        if (dataBean == null) {
            preferenceUtils.setUserInfo(savePataBean);
        } else {
            if (savePataBean == null) {
                return;
            }
            dataBean.setId(savePataBean.getId());
            dataBean.setName(savePataBean.getName());
            dataBean.setPhoto(savePataBean.getPhoto());
            dataBean.setIntegral(savePataBean.getIntegral());
            dataBean.setCourseIn(savePataBean.getCourseIn());
            dataBean.setCourseHour(savePataBean.getCourseHour());
            dataBean.setStudyStar(savePataBean.getStudyStar());
            dataBean.setWx(savePataBean.getWx());
            dataBean.setPhone(savePataBean.getPhone());
            dataBean.setAccount(savePataBean.getAccount());
            preferenceUtils.setUserInfo(dataBean);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so initUserInfo can update views directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        //更新用户信息
        if (event.getCode() == 4 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("REFRESH_USER_INFO")) {
            preferenceUtils.getUserInfo();
            initUserInfo();
        }
    }

}
