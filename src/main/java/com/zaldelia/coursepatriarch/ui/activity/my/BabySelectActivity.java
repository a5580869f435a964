/*
 * Shows the babies of one class in a list, lets the user mark one, and returns the choice to other
 * screens. initView reads the class id and attaches the adapter and the row click handler.
 * initData then fetches that class's babies into the list the adapter shares. Tapping a row moves
 * the single selection mark and updates the name label. The confirm button posts the chosen baby's
 * id and name on EventBus and finishes, or asks the user to pick one if none is marked.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BabyByClassIdBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.MyBabySelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 宝宝选择
 * ================================================
 */
public class BabySelectActivity extends BaseActivity {
   @BindView(R.id.lv_my_baby)
   ListView lvMyBaby;
   @BindView(R.id.tv_baby_name)
   TextView tvBabyName;
   @BindView(R.id.actv_baby_select)
   AppCompatTextView actvBabySelect;
   /**
    * The same list instance is handed to the adapter and filled in place, so the rows and the
    * selection flags read from one source.
    */
   private List<BabyByClassIdBean.DataBean> babyList = new ArrayList<>();
   private  MyBabySelectAdapter selectAdapter;
   private HuRequest huRequest;
   private String classId;
   /**
    * Position of the marked row in babyList, or -1 while nothing is chosen.
    */
   private int select = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baby_select);
    }

    @Override
    public void initView() {
        classId = getBundleValueString("classId");
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.sellect_baby), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        huRequest = new HuRequest();
        selectAdapter = new MyBabySelectAdapter(this,babyList);
        lvMyBaby.setAdapter(selectAdapter);
        lvMyBaby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one row is ever marked, because the old mark is cleared first. For example,
                // with row 2 marked, tapping row 0 sets row 2's flag to false, row 0's flag to
                // true, and select to 0.
                if (select != -1){
                    babyList.get(select).setSelect(false);
                }
                select = position;
                babyList.get(position).setSelect(true);
                selectAdapter.setNewData(babyList);
                // The label joins a prefix string, the baby's name, and the age with its unit in
                // parentheses.
                tvBabyName.setText(getResources().getString(R.string.you_baby_is)+babyList.get(position).getBabyName()
                +" ("+babyList.get(position).getAge()+getResources().getString(R.string.age_text)+")");
            }
        });
    }

    @Override
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // A blank classId is sent as an empty string.
        params.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        huRequest.getBabyByClassId(params, new BaseObserver<String>(this,true) {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)){
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                BabyByClassIdBean babyByClassIdBean = JSON.parseObject(data, BabyByClassIdBean.class);
                if (babyByClassIdBean == null){
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (babyByClassIdBean.getCode() == 200){
                    // Results are appended to babyList rather than replacing it, and the adapter
                    // is then refreshed with that same list.
                    babyList.addAll(babyByClassIdBean.getData());
                    selectAdapter.setNewData(babyList);
                }else {
                    ToastUtils.longToast(babyByClassIdBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.actv_baby_select)
    public void onViewClicked() {
        // The event has type 10001 and tag "BABY_SELECT", carries babyId as a string in its third
        // argument, and has the name set on it separately; subscribers must match these values to
        // receive the choice.
        if (select != -1){
            String babyId = String.valueOf(babyList.get(select).getBabyId());

            BaseEvent baseEvent = new BaseEvent<>(10001, "BABY_SELECT", babyId, null);
            baseEvent.setBabyName(babyList.get(select).getBabyName());
            EventBus.getDefault().post(baseEvent);
            finish();
        }else {
            ToastUtils.shortToast(getResources().getString(R.string.plase_baby_select));
        }

    }
}
