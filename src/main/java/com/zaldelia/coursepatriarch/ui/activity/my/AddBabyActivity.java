/*
 * Runs a screen in one of two modes, chosen by a bundle flag read in initView. In edit mode it
 * loads one baby's record and shows sex, age, phone, the baby's class circles and its guardians;
 * the user can change the name and avatar or switch another guardian's level. In add mode the user
 * picks a region, searches for a school or kindergarten, picks a class, chooses a relation and
 * enters a teacher phone, then submits a join request. The search callbacks share state: the
 * region ids feed getAreaId, the type field tells selectResult whether a pick fills the school or
 * the class, and mechanismId and classId carry the chosen ids into the class search and the
 * submit. Changing the region clears school and class, and editing the school text clears the
 * class, so a later step never keeps an id from an earlier choice. The activity registers with
 * EventBus in initView, unregisters in onDestroy, and reloads its lists when a matching refresh
 * event arrives.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;
import com.zaldelia.coursepatriarch.beans.MyBabyInfoBean;
import com.zaldelia.coursepatriarch.beans.RegionLevelTwoBean;
import com.zaldelia.coursepatriarch.beans.SimpleBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.photo.PhotoUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.adapter.BabyClassInfoAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.BabyInfoParentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleTypeAdapter;
import com.zaldelia.coursepatriarch.ui.fragment.ClassGroupFragment;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.upload.UploadPictureUtils;
import com.zaldelia.coursepatriarch.view.MyListView;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.SelectRegionPopDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;
import com.zaldelia.coursepatriarch.view.dialog.SimpleMenuPopDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加宝贝页面
 */
public class AddBabyActivity extends BaseActivity implements UploadPictureUtils.PictureUrlCallback, SimpleMenuPopDialog.SimpleMenuPopDialogListener, SelectRegionPopDialog.SelectRegionPopDialogListener {

    // 头像区域
    @BindView(R.id.activity_add_baby_layout)
    LinearLayout addBabyLayout;
    /**
     * Shown only in edit mode; its add-class-circle button opens AddClassCircleActivity for the
     * current baby.
     */
    @BindView(R.id.activity_add_baby_add_class_circle_layout)
    RelativeLayout addClassCircleLayout;
    @BindView(R.id.activity_add_baby_avatar_img)
    CircleImageView babyHeaderImg;
    /**
     * Holds the guardian list; made visible only in edit mode.
     */
    @BindView(R.id.activity_add_baby_info_parent_layout)
    RelativeLayout babyInfoParentLayout;
    @BindView(R.id.rl_putin_phone_layout)
    RelativeLayout rlPutinPhoneLayout;
    /**
     * Hidden by selectResult when the chosen class has type 1, which also turns off the teacher
     * phone check.
     */
    @BindView(R.id.activity_add_baby_teacher_phone_layout)
    LinearLayout teacherPhoneLayout;
    @BindView(R.id.add_baby_and_baby_relation_layout)
    LinearLayout babyRelationLayout;
    @BindView(R.id.activity_add_baby_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.activity_add_baby_top_info_layout)
    LinearLayout topInfoLayout;

    // 宝贝信息区域
    @BindView(R.id.add_bady_and_baby_relation_edit)
    CustomEditText relationEdit;        // 我与宝贝的关系 或 宝贝年龄
    @BindView(R.id.add_bady_and_baby_relation_label)
    AppCompatTextView babyRelationLabel;
    /**
     * Never enabled. In edit mode it shows the baby's sex; in add mode it shows a name built by
     * changeGuardianName.
     */
    @BindView(R.id.activity_add_bady_your_name_edit)
    CustomEditText yourNameEdit;
    @BindView(R.id.add_bady_your_name_label)
    AppCompatTextView yourNameLabel;
    /**
     * Never enabled; filled from the server, either the user's phone (getUserInfo) or the baby's
     * phone (refreshUI).
     */
    @BindView(R.id.activity_add_bady_your_phone_edit)
    CustomEditText yourPhoneEdit;
    @BindView(R.id.add_bady_your_phone_label)
    AppCompatTextView myPhoneLabel;

    // 班群信息区域
    @BindView(R.id.activity_class_school_edit)      // 查询学校或幼儿园
    CustomEditText schoolEdit;
    @BindView(R.id.activity_class_address_edit)
    CustomEditText addressEdit;     // 搜索地区
    @BindView(R.id.activity_class_class_edit)
    CustomEditText classEdit;      // 搜索班级
    @BindView(R.id.activity_class_teacher_phone_edit)
    CustomEditText teacherPhoneEdit;    // 老师手机号


    @BindView(R.id.activity_add_bady_baby_name_edit)        // 宝贝名字
    CustomEditText babyNameEdit;

    @BindView(R.id.add_baby_info_parent_recycer_view)
    MyListView babyInfoParentRecycerView;
    @BindView(R.id.activity_add_baby_info_parent_list_label)
    ConstraintLayout babyInfoParentListLabel;

    /**
     * Spacer whose minimum height changeViewPlace sets when the view is shown, so the scroll view
     * has room to bring the lower inputs into view.
     */
    @BindView(R.id.activity_add_baby_bottom_empty_view)
    AppCompatTextView bottomEmptyView;

    @BindView(R.id.activity_add_baby_scroll_view)
    NestedScrollView scrollView;


    @BindView(R.id.add_baby_class_circle_recycer_view)
    RecyclerView classCircleRecycerView;

    @BindView(R.id.activity_add_baby_recycer_view)
    RecyclerView relationRecyclerView;

    /**
     * Created first in initView. All network calls on this screen go through it, so nothing may
     * call the server before initView.
     */
    private HuRequest huRequest;

    /**
     * Filled once by initRelationRecyclerView from a string array. Ids run from 1 upward in array
     * order, and the id of the selected entry is sent as the relationship.
     */
    private List<SimpleBean> relationList = new ArrayList<>();
    private BabyClassInfoAdapter adapter;
    private BabyInfoParentAdapter parentAdapter;
    private SimpleTypeAdapter relationAdapter;

    private UploadPictureUtils mUploadPictureUtils;
    /**
     * Read from the "isEdit" bundle key. It picks the layout in initView, the loads in initData,
     * and whether edits to the baby name rebuild the guardian name.
     */
    private boolean isEditOpe;
    /**
     * Passed in under the "data" key. Only its id is used, as babyId; if it is null, every request
     * sends an empty babyId.
     */
    private MyBabyDataBean.DataBean myBabyBean;
    /**
     * The first URL returned by the last avatar upload. It stays null until an upload finishes, so
     * updateBabyPhoto then sends an empty photo.
     */
    private String babyAvatar;
    /**
     * Compared with simple class names to choose the title in initView and which refresh events to
     * post after a successful request.
     */
    private String fromClassName;       // 跳转过来的 界面类名
    /**
     * Set only after getUserInfo succeeds. Until then, changeGuardianName leaves the name field
     * alone when the baby name is empty.
     */
    private UserInfoBean.DataBean userInfo;

    /**
     * Kept so selectResult can dismiss the popup that produced the pick.
     */
    private SimpleMenuPopDialog currentPopWindow;

    /**
     * Set from the picked school in selectResult and sent with every class search. Cleared when
     * the region changes, or when a class search starts with an empty school name.
     */
    private String mechanismId;        // 搜索学校或幼儿园后得到的该机构id
    /**
     * Sent as classId on submit. Cleared whenever the school text changes or the region changes,
     * so it only ever belongs to the school currently shown.
     */
    private String classId;     // 搜索到的班级id

    /**
     * Starts as the first relation. The grid's click handler moves the checked flag from this
     * entry to the tapped one.
     */
    private SimpleBean currentRelation;     // 宝贝与我的关系

    /**
     * Shared with the class circle adapter. refreshClassCircleList refills it in place, so the
     * adapter keeps the same list.
     */
    private List<MyBabyDataBean.ClassCircle> babyClassBeans = new ArrayList<>();
    /**
     * Shared with the guardian adapter. Index 0 always holds an empty placeholder added before the
     * server's guardians, so real guardians start at position 1.
     */
    private List<MyBabyDataBean.ClassParent> babyParentBeans = new ArrayList<>();

    private List<MenuListBean.DataBean> mechanismList = new ArrayList<>();      // 搜索到的学校或幼儿园
    private List<MenuListBean.DataBean> classList = new ArrayList<>();      // 该学校或幼儿园的班级
    /**
     * The viewer's own guardian type from the baby record. Only the value "1" lets the guardian
     * list toggle another guardian's level.
     */
    private String myParentType;    // 我的身份

    /**
     * 1 means the next popup pick is a school, 2 means a class. handleResule sets it to the type
     * of the list it just showed, and a region change resets it to 1.
     */
    private int type = 1;   // "1" 搜索学校   "2" 搜索班级

    /**
     * Region tree for SelectRegionPopDialog. The response replaces this reference, so a dialog
     * opened before the response arrives keeps the earlier empty list.
     */
    private List<MenuItemBean> addressDatas = new ArrayList<>();

    /**
     * Read by changeViewPlace to decide whether to scroll toward the teacher phone field when the
     * view is shown. The focus listeners below set it.
     */
    private boolean isNeedScroll; // 是否需要滚动
    private String address;     // 选中的地址
    /**
     * getAreaId uses the most specific of these three ids that is set and not "0".
     */
    private String bigRegionId; // 大区id
    private String provinceId;      // 省级id
    private String cityId;      // 市级id
    /**
     * Turned off when the picked class has type 1. While it is true, joinClassCircleCheck requires
     * a valid teacher phone.
     */
    private boolean isSubmitTeacherPhone = true;     // 是否提交老师手机号，true 提交，false 不提交
    @BindView(R.id.tv_add_class_group)
    TextView tvAddClassGroup;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_baby_layout);
    }

    @Override
    public void initView() {
        // tvAddClassGroup is wired by hand, not through @OnClick, so its tap reaches onClick.
        tvAddClassGroup.setOnClickListener(this);
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);

        // Adds the base class's global layout listener on the root view.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        // Passes this activity as the upload callback, so finished uploads come back through
        // onPictureUrl.
        mUploadPictureUtils = new UploadPictureUtils(this, 2, this);

        // Must stay paired with the unregister in onDestroy, or a finished activity would keep
        // receiving refresh events.
        EventBus.getDefault().register(this);

        String title = "";

        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        myBabyBean = (MyBabyDataBean.DataBean) getBundleValueSerializable("data");
        fromClassName = getBundleValueString("fromClassName");
        isEditOpe = getBundleValueBoolean("isEdit", false);
        // 判断是编辑宝贝信息还是添加宝贝
        if (isEditOpe) {        // 编辑宝贝信息
            title = resources.getString(R.string.baby_info);


            // The name is shown but not typed into here. The save button still sends whatever text
            // refreshUI loaded.
            babyNameEdit.setFocusable(false);       // 宝贝名字不可编辑


            addClassCircleLayout.setVisibility(View.VISIBLE);        //显示添加班群按钮区域
            addBabyLayout.setVisibility(View.GONE);     // 隐藏加入班群区域

            yourNameLabel.setText(resources.getString(R.string.baby_sex));  //宝贝性别
            babyRelationLabel.setText(resources.getString(R.string.baby_age));  //宝贝年龄
            myPhoneLabel.setText(resources.getString(R.string.your_phone));     // 我的手机号

            babyInfoParentLayout.setVisibility(View.VISIBLE);        //显示宝贝与我的关系布局内容

            rlPutinPhoneLayout.setVisibility(View.GONE);    // 隐藏我的手机号输入栏

            babyRelationLayout.setVisibility(View.VISIBLE);


        } else {        // 添加宝贝
            // When opened from ClassGroupFragment, the screen uses a close icon instead of a back
            // arrow and labels the fields as the user's own name and phone.
            if (!TextUtils.isEmpty(fromClassName) && ClassGroupFragment.class.getSimpleName().equals(fromClassName)) {
                title = resources.getString(R.string.perfection_baby_info);     // "完善宝贝信息"
                mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_close);
                yourNameLabel.setText(resources.getString(R.string.my_name));   // "我的姓名"
                myPhoneLabel.setText(resources.getString(R.string.my_phone));   //   "我的手机号"
            } else {
                title = resources.getString(R.string.add_baby); // "添加宝贝"
                babyHeaderImg.setVisibility(View.VISIBLE);

                yourNameLabel.setText(resources.getString(R.string.your_nick_name));    // "您的昵称"
                myPhoneLabel.setText(resources.getString(R.string.your_phone));     // 您的手机号
            }

            // Runs after both add-mode branches, so in add mode the avatar ends up hidden
            // whichever title was chosen.
            babyHeaderImg.setVisibility(View.GONE);

            // Replaces the top block's layout params with full width, wrap content and 10dp side
            // margins, then adds 20dp padding on every side.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonUtil.dip2px(this, 10), 0, CommonUtil.dip2px(this, 10), 0);
            topInfoLayout.setLayoutParams(params);

            topInfoLayout.setPadding(CommonUtil.dip2px(this, 20), CommonUtil.dip2px(this, 20), CommonUtil.dip2px(this, 20), CommonUtil.dip2px(this, 20));

            // Only add mode gets the keyboard search action on the school field.
            initEdit();

            babyRelationLabel.setText(resources.getString(R.string.and_baby_relation));
            addClassCircleLayout.setVisibility(View.GONE);
            addBabyLayout.setVisibility(View.VISIBLE);

            rlPutinPhoneLayout.setVisibility(View.VISIBLE);

            // In add mode the baby-age row is hidden; the relation grid takes its place.
            babyRelationLayout.setVisibility(View.GONE);
        }

        // Both fields are filled by code, not by typing: the generated guardian name or the baby's
        // sex, and the phone from the server.
        yourNameEdit.setEnabled(false);
        yourPhoneEdit.setEnabled(false);

        mCustomToolbar.setToolbarDefault(title, true);

        // Must run before the baby name watcher can fire, because changeGuardianName reads
        // relationList and currentRelation, which this call fills.
        initRelationRecyclerView();
        initClassCircleRecyclerView();
        initBabyInfoRecyclerView();

        // In add mode every change to the baby name rebuilds the guardian name from the name and
        // the current relation.
        babyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = babyNameEdit.getText().toString();
                if (!isEditOpe) {
                    changeGuardianName(currentRelation);
                }
            }
        });


        // While the baby name has focus, showing the view does not scroll to the teacher phone
        // field; losing focus turns that scroll back on.
        babyNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isNeedScroll = false;
                } else {
                    isNeedScroll = true;
                }
            }
        });


        // Each edit to the school text drops the chosen class, including edits made by code in
        // selectResult, so a class from another school is never submitted.
        schoolEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                classId = "";
                classEdit.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focusing the school field without a chosen region only shows a reminder; it does not
        // block typing.
        schoolEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(address)) {
                        isNeedScroll = true;
                    } else {
                        ToastUtils.longToast(resources.getString(R.string.please_select_replace));
                    }
                }
            }
        });


        teacherPhoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isNeedScroll = true;
                }
            }
        });

    }


    private void changeGuardianName(SimpleBean simpleBean) {
        String babyName = babyNameEdit.getText().toString();
        if (TextUtils.isEmpty(babyName)) {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                yourNameEdit.setText("自动生成");
            }
            return;
        }

        if (relationList != null && relationList.size() > 0) {
            if (simpleBean == null) {
                return;
            }
            if (!TextUtils.isEmpty(simpleBean.getName()) && "其他".equals(simpleBean.getName())) {
                yourNameEdit.setText(babyName + "家属");
            } else {
                yourNameEdit.setText(babyName + simpleBean.getName());
            }
        }

    }

    /**
     * Pressing the keyboard search key on the school field hides the keyboard and runs a school
     * search (type 1), just like the search-school button.
     */
    private void initEdit() {
        schoolEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索，开始执行搜索操作。
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    type = 1;
                    startSearch(type);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Turns each entry of the relation array into a SimpleBean with id index+1, only the first one
     * checked. Example: a four-entry array gives ids 1–4, with id 1 selected. The grid shows four
     * columns.
     */
    private void initRelationRecyclerView() {
        String[] relationArr = resources.getStringArray(R.array.relation_arr);
        for (int i = 0; i < relationArr.length; i++) {
            SimpleBean bean = new SimpleBean();
            bean.setId(i + 1);
            bean.setName(relationArr[i]);
            if (i == 0) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            relationList.add(bean);
        }

        if (relationList != null || relationList.size() > 0) {
            // The first relation starts as the current one, matching the checked flag set in the
            // loop.
            currentRelation = relationList.get(0);
        }

        relationAdapter = new SimpleTypeAdapter(this, relationList, false);

        // The guardian name is rebuilt for the tapped relation first. The checked flag then moves
        // to the tapped entry only if its id differs, so tapping the current relation redraws
        // nothing.
        relationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (relationList == null || relationList.size() <= 0) {
                    return;
                }

                SimpleBean simpleBean = relationList.get(position);

                changeGuardianName(simpleBean);


                if (simpleBean == null) {
                    return;
                }

                if (currentRelation.getId() != simpleBean.getId()) {
                    if (currentRelation != null) {
                        currentRelation.setChecked(false);
                    }
                    simpleBean.setChecked(true);
                    currentRelation = simpleBean;
                    adapter.notifyDataSetChanged();
                }
            }
        });


        GridLayoutManager manager = new GridLayoutManager(this, 4);

        relationRecyclerView.setPadding(CommonUtil.dip2px(this, 20), 0, CommonUtil.dip2px(this, 20), 0);

        relationRecyclerView.setLayoutManager(manager);
        relationRecyclerView.setNestedScrollingEnabled(false);
        relationRecyclerView.setAdapter(relationAdapter);
    }


    /**
     * Lists the baby's class circles. Taps are accepted but do nothing.
     */
    private void initClassCircleRecyclerView() {
        adapter = new BabyClassInfoAdapter(this, babyClassBeans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        classCircleRecycerView.setLayoutManager(manager);
        classCircleRecycerView.setNestedScrollingEnabled(false);
        classCircleRecycerView.setAdapter(adapter);

    }

    /**
     * The user id is read once here. Each tap compares against it to stop the user from toggling
     * their own guardian entry.
     */
    private void initBabyInfoRecyclerView() {
        final String userId = preferenceUtils.getUserId();
        parentAdapter = new BabyInfoParentAdapter(this, babyParentBeans);

        babyInfoParentRecycerView.setNestedScrollingEnabled(false);
        babyInfoParentRecycerView.setAdapter(parentAdapter);

        babyInfoParentRecycerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Position 0 is the placeholder from refreshClassCircleList. It is skipped by the
                // position check, but its parent id is still read before that check.
                String itemParentId = String.valueOf(babyParentBeans.get(position).getParentId());
                if (position != 0 && !itemParentId.equals(userId)) {
                    if (!TextUtils.isEmpty(myParentType)) {
                        if ("1".equals(myParentType)) {
                            final String parentType = babyParentBeans.get(position).getParentType();
                            Map<String, Object> map = new HashMap<>();
                            // A guardian of type "0" is sent with isFirst "true" and becomes type
                            // "2" on success; any other type is sent with isFirst "false" and
                            // becomes "0". Example: tapping a "2" guardian sends isFirst false,
                            // and on code 200 the row shows "0".
                            if ("0".equals(parentType)) {
                                map.put("isFirst", "true");     // 一级家长转为二级家长
                            } else {
                                map.put("isFirst", "false");    // 二级家长转为一级家长
                            }
                            map.put("babyId", myBabyBean == null ? "" : myBabyBean.getId());
                            map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
                            map.put("parentId", babyParentBeans.get(position).getParentId());
                            huRequest.upJinJiParent(map, new BaseObserver<String>() {

                                @Override
                                public void onNext(String s) {
                                    if (TextUtils.isEmpty(s)) {
                                        ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                                        return;
                                    }

                                    MyBabyInfoBean bean = JSON.parseObject(s, MyBabyInfoBean.class);
                                    if (bean == null) {
                                        ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                                        return;
                                    }

                                    if (bean.getCode() == 200) {
                                        if ("0".equals(parentType)) {
                                            babyParentBeans.get(position).setParentType("2");
                                        } else {
                                            babyParentBeans.get(position).setParentType("0");
                                        }
                                        // Passing the same list back makes the adapter redraw the
                                        // changed row.
                                        parentAdapter.setNewData(babyParentBeans);
                                    } else {
                                        ToastUtils.longToast(bean.getMessage());
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });


    }


    /**
     * Edit mode fetches the baby's full record. Both modes fetch the user for the phone and the
     * name placeholder, and only add mode loads the region tree needed by the region dialog.
     */
    @Override
    public void initData() {
        if (isEditOpe) {
            getBabyInfo(false);
        }

        getUserInfo();

        if (!isEditOpe) {
            getRegionLevelThreeList();
        }
    }


    /**
     * Loads the region tree once for the region picker. The loading flag passed to BaseObserver is
     * true here, unlike in most other calls.
     */
    private void getRegionLevelThreeList() {
        huRequest.getAreaList(new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                RegionLevelTwoBean bean = JSON.parseObject(s, RegionLevelTwoBean.class);
                if (bean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (bean.getCode() == 200) {
                    // The raw cast puts the server's region list into the MenuItemBean list the
                    // region dialog expects.
                    addressDatas = (List) bean.getData();
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Opens the class-circle adding screen with the baby id as a string, empty when no baby record
     * was passed in.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_class_group) {
            Bundle bundle = new Bundle();
            bundle.putString("babyId", myBabyBean == null ? "" : myBabyBean.getId() + "");
            showActivity(AddClassCircleActivity.class, bundle);
        }
    }

    /**
     * One handler for the buttons and fields bound by ButterKnife. The type field is set here
     * before each search, so a later popup pick lands in the right field.
     */
    @OnClick({R.id.activity_add_baby_avatar_img, R.id.activity_add_baby_save_btn, R.id.activity_add_baby_join_class_circle_btn,
            R.id.activity_add_baby_search_school_btn, R.id.activity_add_baby_search_class_btn, R.id.activity_class_class_edit,
            R.id.add_baby_class_circle_btn, R.id.activity_class_teacher_phone_edit,
            R.id.activity_class_address_edit
    })
    public void handleClickEvnet(View view) {
        switch (view.getId()) {
            case R.id.activity_add_baby_avatar_img:             // 选择宝贝头像
                mUploadPictureUtils.setPermission();
                break;
            case R.id.activity_add_baby_save_btn:           // 提交宝名修改
                updateBabyPhoto();
                break;
            case R.id.activity_add_baby_join_class_circle_btn:      // 加入班群提交
                // Stops on the first failed check; that check has already shown its own message.
                if (!joinClassCircleCheck()) {
                    return;
                }
                addBabySubmit(resources.getString(R.string.join_success));  // "加入成功"
                break;
            case R.id.activity_add_baby_search_school_btn:      // 搜索学校
                type = 1;
                startSearch(type);
                break;
            // The chosen region returns through getSelectRegionData, which also resets the school
            // and class.
            case R.id.activity_class_address_edit:

                SelectRegionPopDialog dialog = new SelectRegionPopDialog(this, addressDatas, this);
                dialog.show();

                break;
            // Class search sends an empty area and name. The class list is scoped by the stored
            // mechanismId instead.
            case R.id.activity_add_baby_search_class_btn:       // 搜索班级

                if (TextUtils.isEmpty(schoolEdit.getText().toString())) {
                    ToastUtils.longToast(resources.getString(R.string.please_select_school));   //  "请输入学校/幼儿园名称";
                    return;
                }

                type = 2;
                getSchoolOrClassList(type, "", "");
                break;

            case R.id.activity_class_class_edit:        // 获取班级
                if (TextUtils.isEmpty(schoolEdit.getText().toString())) {
                    ToastUtils.longToast(resources.getString(R.string.please_select_school));   //  "请输入学校/幼儿园名称";
                    return;
                }

                type = 2;
                getSchoolOrClassList(type, "", "");
                break;
            case R.id.add_baby_class_circle_btn:        // 添加班群

                Bundle bundle = new Bundle();
                bundle.putString("babyId", myBabyBean == null ? "" : myBabyBean.getId() + "");
                showActivity(AddClassCircleActivity.class, bundle);

                break;
        }
    }

    /**
     * Checks the inputs in order — baby name, guardian name, own phone present and valid, then the
     * teacher phone if required — and returns false at the first failure after telling the user.
     * An invalid teacher phone gets a modal dialog instead of a toast. The teacher phone is
     * skipped when the picked class has type 1.
     */
    private boolean joinClassCircleCheck() {
        if (TextUtils.isEmpty(babyNameEdit.getText().toString())) {
            ToastUtils.longToast(resources.getString(R.string.please_input_baby_name)); // "请输入宝贝昵称";
            return false;
        }

        if (TextUtils.isEmpty(yourNameEdit.getText().toString())) {
            ToastUtils.longToast(resources.getString(R.string.please_input_your_name));   // "请输入您的昵称";
            return false;
        }

        String phone = yourPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.longToast(resources.getString(R.string.please_input_your_phone));     // 您的手机号为空
            return false;
        }

        if (!StringUtils.isMobileNO(phone)) {
            ToastUtils.longToast(resources.getString(R.string.your_phone_error));
            return false;
        }

        if (isSubmitTeacherPhone) {
            String teacherPhone = teacherPhoneEdit.getText().toString();
            if (TextUtils.isEmpty(teacherPhone)) {
                ToastUtils.longToast(resources.getString(R.string.please_input_class_teacher_phone));
                return false;
            }

            if (!StringUtils.isMobileNO(teacherPhone)) {
                IvTvSimpleDialog dialog = new IvTvSimpleDialog();
                dialog.setCancelable(false);

                dialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.teacher_phone_error), false, true, false);

                return false;
            }
        }

        return true;
    }


    /**
     * Sends the join request. classId may be empty if no class was picked, and relationship is the
     * numeric id of the current relation. The hit text is shown in the success dialog.
     */
    private void addBabySubmit(final String hit) {
        String userId = preferenceUtils.getUserId();
        String babyName = babyNameEdit.getText().toString();
        String teacherPhone = teacherPhoneEdit.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("babyName", TextUtils.isEmpty(babyName) ? "" : babyName);
        map.put("relationship", currentRelation.getId());
        map.put("tel", TextUtils.isEmpty(teacherPhone) ? "" : teacherPhone);
        huRequest.addBabySubmit(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.submit_fail));
                    return;
                }
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if (bean == null) {
                    ToastUtils.longToast(resources.getString(R.string.submit_fail));
                    return;
                }

                if (bean.getCode() == 200) {
                    showRequestResultDialog(hit);
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }

        });
    }

    /**
     * Shows a non-cancelable result dialog. When its timer ends, it posts the refresh events and
     * closes this screen. Both the join and the save flows end here.
     */
    private void showRequestResultDialog(String hit) {
        IvTvDialog dialog = new IvTvDialog();
        dialog.setCancelable(false);

        dialog.showDialog(getSupportFragmentManager(), hit, true);

        dialog.setDialogTimeOverBack(new SimpleDialogFragment.DialogTimeOverBack() {
            @Override
            public void TimeOver() {
                // Only callers opened from MyBabyActivity get the code-5 baby list refresh. The
                // code-3 class circle refresh below is posted in every case.
                if (!TextUtils.isEmpty(fromClassName) && fromClassName.equals(MyBabyActivity.class.getSimpleName())) {
                    EventBus.getDefault().post(new BaseEvent(5, "REFRESH_MY_BABY_LIST", "", null));
                } else if (!TextUtils.isEmpty(fromClassName) && fromClassName.equals(ClassGroupFragment.class.getSimpleName())) {
                    // 不用写

                }
                EventBus.getDefault().post(new BaseEvent(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                finish();
            }

        });
    }


    /**
     * 根据宝贝id 获取宝贝信息
     */
    private void getBabyInfo(final boolean isRefreshList) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("babyId", myBabyBean == null ? "" : myBabyBean.getId());
        huRequest.updateBaby(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                MyBabyInfoBean bean = JSON.parseObject(s, MyBabyInfoBean.class);
                if (bean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }


                if (bean.getCode() == 200) {
                    refreshUI(bean.getData(), isRefreshList);
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Fills the edit-mode fields from the record, then the lists. It stores myParentType before
     * the lists are rebuilt, so guardian taps already see the viewer's type.
     */
    private void refreshUI(MyBabyInfoBean.DataBean data, boolean isRefreshList) {
        if (data == null) {
            return;
        }

        if (isRefreshList) {
            refreshClassCircleList(data);
            return;
        }

        LoadPhotoUtils.loadPhotoCircle(mContext, data.getPhoto(), babyHeaderImg);

        babyNameEdit.setText(data.getName());

        if (!TextUtils.isEmpty(data.getSexVal())) {
            yourNameEdit.setText(data.getSexVal());
        } else {
            // A record without a sex value shows the man string by default.
            yourNameEdit.setText(getResources().getString(R.string.man));
        }

        // The age number is shown with the resource suffix appended, e.g. age 3 becomes "3"
        // followed by the age_text string.
        String ageText = data.getAge() + getResources().getString(R.string.age_text);

        yourPhoneEdit.setText(data.getTel());
        relationEdit.setText(ageText);

        if (babyClassBeans != null && babyClassBeans.size() <= 0) {
            babyClassBeans.clear();
        }

        if (babyParentBeans != null && babyParentBeans.size() <= 0) {
            babyParentBeans.clear();
        }

        myParentType = data.getParentType();
        refreshClassCircleList(data);
    }


    /**
     * Rebuilds both lists in place so the adapters keep their references. If either server list is
     * null, nothing changes. A blank ClassParent is inserted first as the guardian list's header
     * row, which is why guardian taps ignore position 0.
     */
    private void refreshClassCircleList(MyBabyInfoBean.DataBean data) {
        if (data == null || data.getList() == null || data.getParentlist() == null) {
            return;
        }
        if (babyClassBeans != null && babyClassBeans.size() > 0) {
            babyClassBeans.clear();
        }

        babyClassBeans.addAll(data.getList());
        adapter.setNewData(babyClassBeans);

        if (babyParentBeans != null && babyParentBeans.size() > 0) {
            babyParentBeans.clear();
        }

        MyBabyDataBean.ClassParent parent = new MyBabyDataBean.ClassParent();
        babyParentBeans.add(parent);
        babyParentBeans.addAll(data.getParentlist());
        parentAdapter.setNewData(babyParentBeans);
    }

    /**
     * Fetches the user profile. On success it keeps it in userInfo, shows the auto-create
     * placeholder when no baby name has been typed yet, and fills the phone field. In edit mode
     * this phone can overwrite the baby's phone, depending on which response arrives last.
     */
    private void getUserInfo() {
        String userId = preferenceUtils.getUserId();
        huRequest.getUerInfo(TextUtils.isEmpty(userId) ? "" : userId, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                UserInfoBean userInfoBean = JSON.parseObject(s, UserInfoBean.class);
                if (userInfoBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (userInfoBean.getCode() == 200) {
                    if (userInfoBean.getData() != null) {
                        userInfo = userInfoBean.getData();
                        if (TextUtils.isEmpty(babyNameEdit.getText().toString())) {
                            yourNameEdit.setText(resources.getString(R.string.auto_create));
                        }
                        yourPhoneEdit.setText(userInfo.getPhone());
                    } else {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                } else {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread. Only a code-6 event named REFRESH_BABY_ADD_CLASS_CIRCLE_LIST
     * reloads anything, and only in edit mode, by fetching the lists again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 6:

                if (!TextUtils.isEmpty(event.getName()) && event.getName().equals("REFRESH_BABY_ADD_CLASS_CIRCLE_LIST")) {
                    if (isEditOpe) {
                        getBabyInfo(true);
                    }
                }
                break;
        }
    }

    /**
     * Once permissions are granted, opens the photo chooser with the upload helper's handler, so
     * the chosen image goes on to upload and then to onPictureUrl.
     */
    @Override
    public void onGrantedPermission(@NonNull List<String> perms) {     // 获得权限后选择图片
        PhotoUtils.getInstance(mContext).choicePhoto(mUploadPictureUtils.getHandler(), 1);
    }

    @Override
    public void onPictureFile(List<File> files) {

    }

    @Override
    public void onPictureUrl(String localPath, List<String> urls) {

    }


    /**
     * 上传宝贝头像获取到图片地址后的回调
     *
     * @param localPath
     * @param urls
     * @param onlyKeys
     */
    @Override
    public void onPictureUrl(String localPath, List<String> urls, List<String> onlyKeys) {
        babyAvatar = urls.get(0);
        LoadPhotoUtils.loadPhotoCircle(mContext, urls.get(0), babyHeaderImg);
    }


    /**
     * A school search (type 1) needs a chosen region; it sends the most specific area id and the
     * typed name. Any other type searches only when a school name is present, and first clears
     * mechanismId if the name is empty.
     */
    private void startSearch(int type) {
        if (type == 1) {        // 搜索学校
            if (TextUtils.isEmpty(addressEdit.getText().toString())) {
                ToastUtils.longToast(resources.getString(R.string.please_select_address));  // "请选择地区";
                return;
            }
            String oneId = getAreaId();
            String replaceName = schoolEdit.getText().toString();
            getSchoolOrClassList(type, TextUtils.isEmpty(oneId) ? "" : oneId, replaceName);
        } else {        // 搜索班级

            String replaceName = schoolEdit.getText().toString();
            if (TextUtils.isEmpty(replaceName)) {       // 如果机构名称为空，重置机构id
                mechanismId = "";
            }

            if (!TextUtils.isEmpty(replaceName)) {
                String oneId = getAreaId();
                getSchoolOrClassList(type, TextUtils.isEmpty(oneId) ? "" : oneId, replaceName);
            }
        }
    }

    /**
     * 根据具体地区查询学校或幼儿园
     *
     * @param areaId
     * @param name
     */
    private void selectMechanismList(String areaId, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("area", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("name", TextUtils.isEmpty(name) ? "" : name);

        huRequest.selectMechanismName(map, new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                MenuListBean bean = JSON.parseObject(s, MenuListBean.class);

                if (bean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (bean.getCode() == 200) {
                    if (type == 1) {
                        if (mechanismList != null && mechanismList.size() > 0) {
                            mechanismList.clear();
                        }
                        mechanismList.addAll(bean.getData());
                        showPopDialog(mechanismList);
                    } else {
                        if (classList != null && classList.size() > 0) {
                            classList.clear();
                        }
                        classList.addAll(bean.getData());
                        showPopDialog(classList);
                    }
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 获取学校/幼儿园 或 班级的列表
     *
     * @param type    1 是获得学校/幼儿园，2是获得班级
     * @param areaId  区域 id
     * @param replace 替换名称
     */
    private void getSchoolOrClassList(final int type, String areaId, String replace) {
        Map<String, Object> map = new HashMap<>();
        map.put("area", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("name", TextUtils.isEmpty(replace) ? "" : replace);
        if (type == 1) {        // 搜索学校
            huRequest.selectMechanismName(map, new BaseObserver<String>(this, false) {
                @Override
                public void onNext(String s) {
                    handleResule(s, type);
                }
            });
        } else {        // 搜索班级
            map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
            huRequest.selectClassName(map, new BaseObserver<String>(this, true) {
                @Override
                public void onNext(String s) {
                    handleResule(s, type);
                }
            });
        }
    }

    /**
     * Parses a search response. On code 200 it replaces the school or class list and opens the
     * pick popup for it. It then sets the type field, so a pick from this popup fills the matching
     * field in selectResult. Empty or unparsable responses only show a toast.
     */
    private void handleResule(String result, int type) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            return;
        }
        MenuListBean bean = JSON.parseObject(result, MenuListBean.class);

        if (bean == null) {
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            return;
        }

        if (bean.getCode() == 200) {
            if (type == 1) {
                if (mechanismList != null && mechanismList.size() > 0) {
                    mechanismList.clear();
                }
                mechanismList.addAll(bean.getData());
                showPopDialog(mechanismList);
            } else {
                if (classList != null && classList.size() > 0) {
                    classList.clear();
                }
                classList.addAll(bean.getData());
                showPopDialog(classList);
            }
            this.type = type;
        } else {
            ToastUtils.longToast(bean.getMessage());
        }

    }


    /**
     * A new popup is built for every search. The reference is kept so the pick callback can close
     * it.
     */
    private void showPopDialog(List<MenuListBean.DataBean> mDatas) {

        currentPopWindow = new SimpleMenuPopDialog(this, mDatas, this);
        currentPopWindow.setCancelable(true);
        currentPopWindow.show();
    }

    /**
     * 提交宝贝昵称和头像更改
     */
    private void updateBabyPhoto() {
        final String babyName = babyNameEdit.getText().toString();
        if (TextUtils.isEmpty(babyName)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("babyId", myBabyBean == null ? "" : myBabyBean.getId() + "");
        map.put("photo", TextUtils.isEmpty(babyAvatar) ? "" : babyAvatar);
        map.put("name", TextUtils.isEmpty(babyName) ? "" : babyName);
        huRequest.updateBabyPhoto(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.save_fail_text));
                    return;
                }
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if (bean == null) {
                    ToastUtils.longToast(resources.getString(R.string.save_fail_text));
                    return;
                }
                if (bean.getCode() == 200) {
                    showRequestResultDialog(resources.getString(R.string.save_success_text));
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Applies a popup pick according to type. A school pick stores mechanismId and shows the name;
     * setting the text also fires the school watcher, and the class is cleared explicitly as well.
     * A class pick stores classId and decides from the class's type whether the teacher phone is
     * needed and shown.
     */
    @Override
    public void selectResult(int position, MenuListBean.DataBean bean) {
        if (currentPopWindow != null && currentPopWindow.isShowing()) {
            currentPopWindow.dismiss();
        }
        if (type == 1) {
            schoolEdit.setText("");
            mechanismId = bean.getId() + "";
            schoolEdit.setText(bean.getName());

            classEdit.setText("");
            classId = "";

        } else if (type == 2) {

            classEdit.setText("");
            classId = bean.getId() + "";
            classEdit.setText(bean.getName());

            // Example: a class with type 1 hides the teacher phone row, and joinClassCircleCheck
            // no longer asks for it; any other type brings the row back and makes it required
            // again.
            if (bean.getType() == 1) {      // 当类型为1的时候不需要输入班级老师的电话
                isSubmitTeacherPhone = false;
                teacherPhoneLayout.setVisibility(View.GONE);
            } else {
                isSubmitTeacherPhone = true;
                teacherPhoneLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * When isShow is true, the spacer's minimum height is set to the screen height minus r.bottom
     * minus 54dp. Example: a 1920px screen, r.bottom 1100 and 54dp ≈ 162px at density 3 give about
     * 658px. The scroll is posted so it runs after layout and moves to the teacher phone field's
     * on-screen y. When isShow is false, the spacer shrinks to zero and is hidden.
     */
    @Override
    protected void changeViewPlace(boolean isShow, Rect r) {
        if (isShow) {
            int minHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - r.bottom - CommonUtil.dip2px(this, 54);
            bottomEmptyView.setMinHeight(minHeight);
            bottomEmptyView.setVisibility(View.VISIBLE);

            if (isNeedScroll) {

                scrollView.post(new Runnable() {
                    public void run() {
                        //将ScrollView滚动到老师手机号输入框的位置
                        int[] location = new int[2];
                        teacherPhoneEdit.getLocationOnScreen(location);

                        scrollView.scrollTo(0, location[1]);
                        isNeedScroll = true;
                    }
                });
            }
        } else {
            bottomEmptyView.setMinHeight(0);
            bottomEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the most specific region id that is non-empty and not "0": city, then province, then
     * the large region. Example: cityId "0" and provinceId "12" give "12". If none qualify, the
     * result is an empty string.
     */
    private String getAreaId() {
        String areaId = "";

        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
            areaId = cityId;
        } else if (!TextUtils.isEmpty(provinceId) && !"0".equals(provinceId)) {
            areaId = provinceId;
        } else if (!TextUtils.isEmpty(bigRegionId) && !"0".equals(bigRegionId)) {
            areaId = bigRegionId;
        }

        if (TextUtils.isEmpty(areaId)) {
            areaId = "";
        }
        return areaId;
    }

    /**
     * Stores the chosen region. An empty address only sets the hint. Because school and class
     * belong to the old region, it resets the search type to 1, empties the school list, and
     * clears both fields and both ids.
     */
    @Override
    public void getSelectRegionData(String address, String bigRegionId, String provinceId, String cityId) {
        this.address = address;
        this.bigRegionId = bigRegionId;
        this.provinceId = provinceId;
        this.cityId = cityId;

        if (TextUtils.isEmpty(address)) {
            addressEdit.setHint(resources.getString(R.string.please_select_address));   //"请选择地区"
        } else {
            addressEdit.setText(address);
        }

        type = 1;

        if (mechanismList != null && mechanismList.size() > 0) {
            mechanismList.clear();
        }

        schoolEdit.setText("");
        classEdit.setText("");
        mechanismId = "";
        classId = "";
    }
}
