/*
 * Shows the signed-in user's personal centre: avatar, parent name, a "no class joined" marker, and
 * a grid of entries that each open another activity. The cached user info is read from
 * preferenceUtils and drawn by initUi at three points: in initData, in onResume (marker only), and
 * 800 ms after a code-4 "REFRESH_USER_INFO" bus event. Every tap goes through onViewClicked, which
 * sends a signed-out user to the login screen before any entry can open. The fragment subscribes
 * to EventBus in initView and unsubscribes in onDestroy, so those two calls must stay paired.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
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

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.SecondMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyBuyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCollectActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentsActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoActivity;
import com.zaldelia.coursepatriarch.ui.activity.other.LayoutEmptyActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.GetMeInfo;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.URLEncoderDecoder;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCenterFragment extends BaseFragment {
    @BindView(R.id.person_center_my_message_btn)
    ImageView personCenterMyMessageBtn;
    @BindView(R.id.person_center_my_message_point_badge_view)
    BadgeView personCenterMyMessagePointBadgeView;
    @BindView(R.id.person_center_my_message_point_text)
    AppCompatTextView personCenterMyMessagePointText;
    @BindView(R.id.person_center_my_message_point_num_layout)
    RelativeLayout personCenterMyMessagePointNumLayout;
    @BindView(R.id.person_center_my_message_point_framen_layout)
    FrameLayout personCenterMyMessagePointFramenLayout;
    @BindView(R.id.iv_my_center_ziliao_icon)
    ImageView ivMyCenterZiliaoIcon;
    @BindView(R.id.tv_my_center_ziliao_text)
    TextView tvMyCenterZiliaoText;
    @BindView(R.id.ll_my_center_title_layout)
    LinearLayout llMyCenterTitleLayout;
    @BindView(R.id.iv_my_head)
    ImageView ivMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.ll_my_center_collect)
    LinearLayout llMyCenterCollect;
    @BindView(R.id.ll_my_center_class)
    LinearLayout llMyCenterClass;
    @BindView(R.id.ll_my_center_baby)
    LinearLayout llMyCenterBaby;
    @BindView(R.id.ll_my_center_jilu)
    LinearLayout llMyCenterJilu;
    @BindView(R.id.ll_first_layout)
    LinearLayout llFirstLayout;
    @BindView(R.id.ll_my_center_dingdan)
    LinearLayout llMyCenterDingdan;
    @BindView(R.id.ll_my_center_comment)
    LinearLayout llMyCenterComment;
    @BindView(R.id.ll_my_center_fenlei)
    LinearLayout llMyCenterFenlei;
    @BindView(R.id.ll_my_center_help)
    LinearLayout llMyCenterHelp;
    @BindView(R.id.ll_my_center_setting)
    LinearLayout llMyCenterSetting;

    private HuRequest huRequest;
    /**
     * Cached copy of the stored user info, replaced on each refresh. It can be null if nothing is
     * stored, and the try blocks around its use then only log the failure.
     */
    private UserInfoBean.DataBean userInfo;
    /**
     * Visible only while the user's classNames is null or empty. It is also bound to
     * onViewClicked, where it opens MyInfoActivity like the profile icon and text.
     */
    @BindView(R.id.iv_un_join_class)
    ImageView iv_un_join_class;

    /**
     * styleType is stored under "libType" and zjName under "objectId". Passing the values through
     * the arguments Bundle keeps them when the system recreates the fragment.
     */
    public static MyCenterFragment newInstance(int styleType, String zjName) {
        MyCenterFragment fragment = new MyCenterFragment();
        Bundle args = new Bundle();
        args.putInt("libType", styleType);
        args.putString("objectId", zjName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Registration must happen before any REFRESH_USER_INFO event is posted, or handleBusEvent
        // will not see it. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        huRequest = new HuRequest();
    }

    @Override
    public void initData() {
        try {
            // initUi dereferences userInfo. If the stored value is null, the exception is caught
            // there and only logged, so the header stays blank.
            userInfo = preferenceUtils.getUserInfo();
            initUi();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    @OnClick({R.id.person_center_my_message_btn,
            R.id.iv_my_center_ziliao_icon,
            R.id.tv_my_center_ziliao_text,
            R.id.ll_my_center_collect,
            R.id.ll_my_center_class,
            R.id.ll_my_center_baby,
            R.id.ll_my_center_jilu,
            R.id.ll_my_center_dingdan,
            R.id.ll_my_center_comment,
            R.id.ll_my_center_fenlei,
            R.id.ll_my_center_help,
            R.id.iv_un_join_class,
            R.id.ll_my_center_setting})
    public void onViewClicked(View view) {
        try {
            // The login check runs before the switch. Any bound view, including settings, opens
            // the login page when preferenceUtils reports no login.
            if (!preferenceUtils.getLogin()) {
                toLoginPage();
            } else {
                switch (view.getId()) {
                    case R.id.person_center_my_message_btn://message
                        showActivity(SecondMessageActivity.class);
                        break;
                    // These three ids fall through to one case, so the profile icon, its label and
                    // the "no class" marker all open the same screen.
                    case R.id.iv_my_center_ziliao_icon:
                    case R.id.tv_my_center_ziliao_text:
                    case R.id.iv_un_join_class:
                        showActivity(MyInfoActivity.class);
                        break;
                    case R.id.ll_my_center_collect://我的收藏
                        showActivity(MyCollectActivity.class);
                        break;
                    case R.id.ll_my_center_class://我的课程
                        // Five entries (class, baby, jilu, fenlei, help) all route to the same
                        // LayoutEmptyActivity; only the view id differs.
                        showActivity(LayoutEmptyActivity.class);
                        break;
                    case R.id.ll_my_center_baby://宝宝信息
                        showActivity(LayoutEmptyActivity.class);
                        break;
                    case R.id.ll_my_center_jilu://历史记录
                        showActivity(LayoutEmptyActivity.class);
                        break;
                    case R.id.ll_my_center_dingdan://我的订单
                        showActivity(MyBuyActivity.class);
                        break;
                    case R.id.ll_my_center_comment://我的评论
                        showActivity(MyCommentsActivity.class);
                        break;
                    case R.id.ll_my_center_fenlei://内容分类
                        showActivity(LayoutEmptyActivity.class);
                        break;
                    case R.id.ll_my_center_help://帮助中心
                        showActivity(LayoutEmptyActivity.class);
                        break;
                    case R.id.ll_my_center_setting://设置
                        showActivity(SettingActivity.class);
                        break;
                }
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    private void toLoginPage() {
        Bundle b = new Bundle();
        // The caller is passed as MainActivity's simple class name under "fromClass", not this
        // fragment's name, with isBindPhone false.
        b.putString("fromClass", MainActivity.class.getSimpleName());
        b.putBoolean("isBindPhone", false);
        showActivity(SecondLoginActivity.class, b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, after super.onDestroy, stops further bus events from reaching a
        // fragment whose views may already be gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent busEvent) {
        // EventBus delivers on the main thread because of ThreadMode.MAIN, so the UI can be
        // touched here directly.
        if (busEvent == null)
            return;
        // Only code 4 is handled. Within it, only the exact name "REFRESH_USER_INFO" triggers
        // work; any other code or name, or an empty name, is ignored.
        switch (busEvent.getCode()) {
            case 4:
                if (!TextUtils.isEmpty(busEvent.getName())) {
                    if (busEvent.getName().equals("REFRESH_USER_INFO")) {
                        // A Handler built with no arguments binds to the current thread's looper,
                        // which is the main looper here. The reread therefore runs on the UI
                        // thread 800 ms after the event, not at the moment it arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                userInfo = preferenceUtils.getUserInfo();
                                initUi();
                            }
                        }, 800);
                    }
                }
                break;
        }
    }

    /**
     * Left empty because every click in this screen is wired through onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void setContentView(FrameLayout contentView, Bundle savedInstanceState) {
        // The layout is inflated with no parent and then added to the container supplied by
        // BaseFragment, so its root layout params come from the added view, not the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_center_layout, null);
        contentView.addView(view);
    }

    private void initUi() {
        try {
            // TextUtils.isEmpty treats both null and "" as empty. For example, classNames "" shows
            // the marker, while any non-empty name hides it with GONE so it takes no space.
            if (TextUtils.isEmpty(userInfo.getClassNames())) {
                iv_un_join_class.setVisibility(View.VISIBLE);
            } else {
                iv_un_join_class.setVisibility(View.GONE);
            }
            LoadPhotoUtils.loadPhotoCircle(mContext, userInfo.getPhoto(), ivMyHead);
            // The parent name is passed through URLEncoderDecoder.appendEncoded before display
            // rather than shown as stored.
            String parentName = URLEncoderDecoder.appendEncoded(userInfo.getParentName());
            tvMyName.setText(parentName);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // getMeInfo is started and the stored info is then read right away. Only the class marker
        // is refreshed here; avatar and name are updated only by initUi.
        GetMeInfo.getMeInfo(getActivity());
        userInfo= preferenceUtils.getUserInfo();
        try {
            if (TextUtils.isEmpty(userInfo.getClassNames())) {
                iv_un_join_class.setVisibility(View.VISIBLE);
            } else {
                iv_un_join_class.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
