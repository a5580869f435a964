/*
 * Screen where a parent joins a class circle: typing a teacher's phone number loads that teacher's
 * classes, picking a class decides whether a baby and a relationship must also be chosen, and a
 * final button submits the application. Control passes from onViewClicked to getSchoolOrClassList,
 * whose result opens a popup that calls back into selectResult. Choosing a baby happens in
 * BabySelectActivity and comes back as an EventBus event to handleBusEvent, which loads the baby's
 * taken relationships into the grid. classId, classType, selectBabyId, parentSelect and
 * firstParent are shared state that the handlers reset and fill in this order and that
 * addBabySubmit finally sends.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BabyFirstParentListBean;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.JoinClassListBean;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.adapter.JoinCricleParentAdapter;
import com.zaldelia.coursepatriarch.ui.fragment.ClassGroupFragment;
import com.zaldelia.coursepatriarch.utils.upload.UploadPictureUtils;
import com.zaldelia.coursepatriarch.view.MyGridView;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;
import com.zaldelia.coursepatriarch.view.dialog.SimpleMenuPopDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入班级圈
 */
public class JoinClassCricleActivity extends BaseActivity implements UploadPictureUtils.PictureUrlCallback, SimpleMenuPopDialog.SimpleMenuPopDialogListener {

    @BindView(R.id.tv_join_witch_class)
    CustomEditText tvJoinWitchClass;
    @BindView(R.id.ll_bound_baby)
    LinearLayout llBoundBaby;
    @BindView(R.id.tv_bound_baby)
    TextView tvBoundBaby;
    @BindView(R.id.ll_un_first_parent)
    LinearLayout llUnFirstParent;
    @BindView(R.id.ll_first_parent)
    LinearLayout llFirstParent;
    @BindView(R.id.mgv_join_cricle)
    MyGridView mgvJoinCricle;
    @BindView(R.id.actv_join_cricle)
    AppCompatTextView actvJoinCricle;
    @BindView(R.id.ll_guanxi_body)
    LinearLayout ll_guanxi_body;
    @BindView(R.id.ll_first_parent_body)
    LinearLayout ll_first_parent_body;

    @BindView(R.id.cet_teacher_phone)
    CustomEditText cetTeacherPhone;
    @BindView(R.id.iv_first_parent)
    ImageView ivFirstParent;
    @BindView(R.id.iv_un_first_parent)
    ImageView ivUnFirstParent;
    private HuRequest huRequest;
    private String selectBabyId, classId;
    private String fromClassName;
    private JoinCricleParentAdapter parentAdapter;
    /**
     * Seven icon resources that initView passes to the grid adapter together with the names from
     * the parent_list string array.
     */
    private int[] parentIcons = new int[]{
            R.mipmap.join_cricle_father,
            R.mipmap.join_cricle_mother,
            R.mipmap.join_cricle_grandpa,
            R.mipmap.join_cricle_grandma,
            R.mipmap.join_cricle_laoye,
            R.mipmap.join_cricle_laolao,
            R.mipmap.join_cricle_qita};
    private boolean isPhone = false;
    /**
     * Reused for each class lookup: it is cleared and rebuilt from every successful response
     * before the popup is shown.
     */
    private List<MenuListBean.DataBean> classList = new ArrayList<>();
    private SimpleMenuPopDialog currentPopWindow;
    /**
     * Sent as isFirst on submit; the two first-parent rows toggle it and swap their icons so
     * exactly one of them shows as selected.
     */
    private boolean firstParent = false;
    /**
     * Backs the relationship grid; the same list object is given to the adapter in initView and
     * again on each setNewData call. It is empty until a baby's relationships load, and the grid
     * click handler relies on that emptiness to mean no baby is chosen yet.
     */
    private List<BabyFirstParentListBean.DataBean.OccupyListBean> occupyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
        // Registration lets handleBusEvent receive the baby chosen in BabySelectActivity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_class_cricle);
    }

    @Override
    public void initView() {
        // Records which screen opened this one; showRequestResultDialog compares it with class
        // simple names to decide which refresh events to post.
        fromClassName = getBundleValueString("fromClassName");
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.join_class_circle), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        huRequest = new HuRequest();
        // Without focus the field cannot take typed input, so a tap on it only runs the class
        // lookup in onViewClicked.
        tvJoinWitchClass.setFocusable(false);

        String[] parentNames = resources.getStringArray(R.array.parent_list);
        parentAdapter = new JoinCricleParentAdapter(JoinClassCricleActivity.this, occupyList, parentIcons, parentNames);
        mgvJoinCricle.setAdapter(parentAdapter);
        mgvJoinCricle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (occupyList.size() > 0) {
                    // Relationships already taken for this baby cannot be picked; the toast
                    // explains why the tap is ignored.
                    if (occupyList.get(position).isOccupy()) {
                        ToastUtils.shortToast(JoinClassCricleActivity.this.getResources().getString(R.string.baby_relation_already));
                        return;
                    }
                    // Only one relationship can be selected at a time: the previous entry is
                    // cleared before the new index is stored, and -1 means nothing is selected
                    // yet.
                    if (parentSelect != -1) {
                        occupyList.get(parentSelect).setSelect(false);
                    }
                    parentSelect = position;
                    occupyList.get(position).setSelect(true);
                    parentAdapter.setNewData(occupyList);

                } else {
                    ToastUtils.shortToast(JoinClassCricleActivity.this.getResources().getString(R.string.plase_baby_select_first));
                }
            }
        });
        cetTeacherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change to the phone text, so any edit throws away the class
                // and baby chosen for the earlier number, resets classType to 1 and hides the baby
                // and relationship sections until a class is picked again.
                JoinClassCricleActivity.this.tvBoundBaby.setText(JoinClassCricleActivity.this.getResources().getString(R.string.sellect_baby));
                JoinClassCricleActivity.this.selectBabyId = null;
                JoinClassCricleActivity.this.tvJoinWitchClass.setText(JoinClassCricleActivity.this.getResources().getString(R.string.sellect_class));
                JoinClassCricleActivity.this.classId = null;
                JoinClassCricleActivity.this.classType = 1;
                JoinClassCricleActivity.this.ll_guanxi_body.setVisibility(View.GONE);
                JoinClassCricleActivity.this.llBoundBaby.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_join_witch_class, R.id.ll_bound_baby, R.id.ll_un_first_parent,
            R.id.ll_first_parent,
            R.id.actv_join_cricle
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join_witch_class:
                // Empty input shows a hint, a number accepted by StringUtils.isMobileNO starts a
                // lookup, and any other text shows an error dialog that cannot be cancelled.
                String teacherPhone = cetTeacherPhone.getText().toString();
                if (TextUtils.isEmpty(teacherPhone)) {
                    ToastUtils.longToast(resources.getString(R.string.please_input_class_teacher_phone));
                } else {
                    boolean mobileNO = StringUtils.isMobileNO(teacherPhone);
                    if (mobileNO) {
                        // The baby, relationships and first-parent choice are reset before the
                        // request is sent, whatever its result, so no choice tied to an earlier
                        // class stays behind; the icons go back to the "not first parent" state.
                        tvBoundBaby.setText(JoinClassCricleActivity.this.getResources().getString(R.string.sellect_baby));
                        selectBabyId = null;
                        occupyList.clear();
                        parentAdapter.setNewData(occupyList);
                        parentSelect = -1;
                        firstParent = false;
                        ivFirstParent.setImageResource(R.mipmap.join_cricle_first_unselect);
                        ivUnFirstParent.setImageResource(R.mipmap.join_cricle_first_select);
                        getSchoolOrClassList(teacherPhone);
                    } else {
                        IvTvSimpleDialog ivTvDialog = new IvTvSimpleDialog();
                        ivTvDialog.setCancelable(false);
                        ivTvDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.teacher_phone_error), false, true, false);
                    }
                }
                break;
            case R.id.ll_bound_baby:
                // A baby can be chosen only after a class; the picked baby comes back through
                // handleBusEvent, not through an activity result.
                if (!TextUtils.isEmpty(classId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    showActivity(BabySelectActivity.class, bundle);
                } else
                    ToastUtils.shortToast(JoinClassCricleActivity.this.getResources().getString(R.string.plase_class_select));
                break;
            case R.id.ll_un_first_parent:
                firstParent = false;
                ivFirstParent.setImageResource(R.mipmap.join_cricle_first_unselect);
                ivUnFirstParent.setImageResource(R.mipmap.join_cricle_first_select);
                break;
            case R.id.ll_first_parent:
                firstParent = true;
                ivFirstParent.setImageResource(R.mipmap.join_cricle_first_select);
                ivUnFirstParent.setImageResource(R.mipmap.join_cricle_first_unselect);
                break;
            case R.id.actv_join_cricle:
                // A class is always required. For classType 2 a baby and a relationship are also
                // required; for other types the request goes out with an empty babyId and, if
                // nothing was picked, relationship 0.
                if (!TextUtils.isEmpty(classId)
                        ) {
                    if (2 == classType) {

                        if (!TextUtils.isEmpty(selectBabyId) && -1 != parentSelect) {
                            addBabySubmit(resources.getString(R.string.join_success));
                        } else {
                            ToastUtils.shortToast(JoinClassCricleActivity.this.getResources().getString(R.string.plase_guanxi_select));
                        }
                    } else {
                        addBabySubmit(resources.getString(R.string.join_success));
                    }

                } else
                    ToastUtils.shortToast(JoinClassCricleActivity.this.getResources().getString(R.string.plase_class_select));
                break;
            default:
                break;
        }
    }

    /**
     * 根据手机号获取幼儿园、班级、宝宝
     */
    private void getSchoolOrClassList(String teacherPhone) {
        Map<String, Object> teacherPhoneMap = new HashMap<>();
        // A null or empty phone is sent as an empty string rather than as a missing value.
        teacherPhoneMap.put("tel", TextUtils.isEmpty(teacherPhone) ? "" : teacherPhone);
        huRequest.getClassByTel(teacherPhoneMap, new BaseObserver<String>(JoinClassCricleActivity.this, true) {

            @Override
            public void onNext(String s) {
                handleResule(s);
            }
        });
    }

    private void handleResule(String result) {
        // An empty body or one that fastjson cannot turn into an object shows a generic failure
        // toast; a parsed reply whose code is not 200 shows the server's message instead.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
        } else {
            JoinClassListBean baseBean = JSON.parseObject(result, JoinClassListBean.class);
            if (baseBean == null) {
                ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            } else {
                if (baseBean.getCode() == 200) {
                    if (classList != null && classList.size() > 0)
                        classList.clear();
                    List<JoinClassListBean.DataBean> data = baseBean.getData();

                    // Each class entry is copied into a popup menu item, mapping classId to id,
                    // className to name and keeping type, which selectResult later reads. An empty
                    // data list still opens the popup, just with no entries.
                    for (int i = 0; i < data.size(); i++) {
                        MenuListBean.DataBean schoolBean = new MenuListBean.DataBean();
                        schoolBean.setId(data.get(i).getClassId());
                        schoolBean.setName(data.get(i).getClassName());
                        schoolBean.setType(data.get(i).getType());
                        classList.add(schoolBean);
                    }
                    showPopDialog(classList);
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        }
    }

    private void showPopDialog(List<MenuListBean.DataBean> classes) {
        // A new popup is built for every lookup; keeping it in currentPopWindow lets selectResult
        // dismiss it, and this activity is passed in as the listener that receives the choice.
        currentPopWindow = new SimpleMenuPopDialog(JoinClassCricleActivity.this, classes, JoinClassCricleActivity.this);
        currentPopWindow.setCancelable(true);
        currentPopWindow.show();
    }

    @Override
    public void selectResult(int position, MenuListBean.DataBean dataBean) {
        // The open popup is closed first so the choice is not shown over the updated form.
        if (JoinClassCricleActivity.this.currentPopWindow != null && JoinClassCricleActivity.this.currentPopWindow.isShowing()) {
            JoinClassCricleActivity.this.currentPopWindow.dismiss();
        }
        // Appending "" turns the id into a string, so classId stays a string for the emptiness
        // checks and the request maps.
        classId = dataBean.getId() + "";
        tvJoinWitchClass.setText(dataBean.getName());
        // Type 1 needs no baby or relationship, so both sections are hidden; any other type shows
        // them. The stored classType then drives the checks in onViewClicked and getFirstParent.
        if (1 == dataBean.getType()) {
            //园所直接入圈
            llBoundBaby.setVisibility(View.GONE);
            ll_guanxi_body.setVisibility(View.GONE);
        } else {
            llBoundBaby.setVisibility(View.VISIBLE);
            ll_guanxi_body.setVisibility(View.VISIBLE);
        }
        classType = dataBean.getType();
    }

    /**
     * Index into occupyList of the chosen relationship, or -1 when none; addBabySubmit sends it
     * plus one.
     */
    private int parentSelect = -1;
    private int classType = 1;//1:园所 2：班级

    /**
     * 加入班级电子圈申请
     */
    private void addBabySubmit(final String hit) {
        // Missing values are sent as empty strings; isFirst goes out as a boolean.
        String userId = preferenceUtils.getUserId();

        Map<String, Object> circleSubmitMap = new HashMap<>();
        circleSubmitMap.put("babyId", TextUtils.isEmpty(selectBabyId) ? "" : selectBabyId);
        circleSubmitMap.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        circleSubmitMap.put("isFirst", firstParent);
        circleSubmitMap.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        // The relationship code is the grid index plus one: picking index 2 sends 3, and with
        // nothing picked (-1) it sends 0.
        circleSubmitMap.put("relationship", parentSelect + 1);

        huRequest.addClassCircle(circleSubmitMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(JoinClassCricleActivity.this.resources.getString(R.string.submit_fail));
                } else {
                    BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                    if (baseBean == null) {
                        ToastUtils.longToast(JoinClassCricleActivity.this.resources.getString(R.string.submit_fail));
                    } else {
                        if (baseBean.getCode() == 200) {
                            // The hit text is the message the success dialog shows.
                            showRequestResultDialog(hit);
                        } else {
                            ToastUtils.longToast(baseBean.getMessage());
                        }
                    }
                }
            }
        });
    }

    private void showRequestResultDialog(String hit) {
        // The dialog cannot be cancelled, so the screen closes only through the TimeOver callback.
        IvTvDialog ivTvDialog = new IvTvDialog();
        ivTvDialog.setCancelable(false);
        ivTvDialog.showDialog(getSupportFragmentManager(), hit, true);
        ivTvDialog.setDialogTimeOverBack(new SimpleDialogFragment.DialogTimeOverBack() {
            @Override
            public void TimeOver() {
                //刷新我的宝宝或类圈首页孩子数据
                if (!TextUtils.isEmpty(fromClassName) && fromClassName.equals(MyBabyActivity.class.getSimpleName())) {
                    // Only when opened from MyBabyActivity is the baby list refreshed; the event
                    // posted on the next line is sent in every case, and the activity then
                    // finishes.
                    EventBus.getDefault().post(new BaseEvent<>(5, "REFRESH_MY_BABY_LIST", "", null));
                } else if (!TextUtils.isEmpty(fromClassName) && fromClassName.equals(ClassGroupFragment.class.getSimpleName())) {
                }
                //刷新类圈首页
                EventBus.getDefault().post(new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        //选择宝宝
        if (null != event && event.getCode() == 10001 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("BABY_SELECT")) {
            selectBabyId = event.getConent();
            String babyName = event.getBabyName();
            tvBoundBaby.setText(babyName);
            // Loading the relationships right away keeps the grid in step with the baby just
            // picked.
            getFirstParent(selectBabyId);
        }
    }

    private void getFirstParent(String selectBabyId) {
        Map<String, Object> circleSubmitMap = new HashMap<>();
        circleSubmitMap.put("babyId", TextUtils.isEmpty(selectBabyId) ? "" : selectBabyId);
        huRequest.getRelationshipByBabyId(circleSubmitMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(JoinClassCricleActivity.this.resources.getString(R.string.submit_fail));
                } else {
                    BabyFirstParentListBean baseBean = JSON.parseObject(s, BabyFirstParentListBean.class);
                    if (baseBean == null) {
                        ToastUtils.longToast(JoinClassCricleActivity.this.resources.getString(R.string.submit_fail));
                    } else {
                        if (baseBean.getCode() == 200) {
                            // When the response flags isIsFirst, the first-parent choice is
                            // hidden; otherwise it is shown only for classType 2 and hidden for
                            // any other type.
                            if (baseBean.getData().isIsFirst()) {
                                ll_first_parent_body.setVisibility(View.GONE);
                            } else {
                                if (2 == classType) {
                                    ll_first_parent_body.setVisibility(View.VISIBLE);
                                } else {
                                    ll_first_parent_body.setVisibility(View.GONE);
                                }
                            }
                            // replace the previous baby's relationships instead of appending to them
                            occupyList.clear();
                            // The old index could point into the previous baby's list, so the
                            // selection is reset along with the list.
                            parentSelect = -1;
                            occupyList.addAll(baseBean.getData().getOccupyList());
                            // After the server's entries, one more free entry with relationship 7
                            // is added, so the last grid cell can never be refused as already
                            // taken.
                            BabyFirstParentListBean.DataBean.OccupyListBean occupyListBean = new BabyFirstParentListBean.DataBean.OccupyListBean();
                            occupyListBean.setIsOccupy(false);
                            occupyListBean.setRelationship(7);
                            occupyList.add(occupyListBean);
                            parentAdapter.setNewData(occupyList);
                        } else {
                            ToastUtils.longToast(baseBean.getMessage());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPictureUrl(String tag, List<String> models) {

    }

    @Override
    public void onPictureUrl(String tag, List<String> models, List<String> compressModels) {

    }

    @Override
    public void onPictureFile(List<File> compressModels) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops holding this finished
        // activity and calling handleBusEvent on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGrantedPermission(@NonNull List<String> permissions) {

    }
}
