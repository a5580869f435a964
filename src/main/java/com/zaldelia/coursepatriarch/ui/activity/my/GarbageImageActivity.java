/*
 * Shows one full-screen picture fetched from the server, with a toolbar title picked from the
 * "type" value in the launch bundle. initView reads that value, sets up the toolbar and creates
 * the request helper. initData sends the same value as the "id" parameter and loads the returned
 * image URL into the single bound ImageView. initData uses huRequest, which is created in
 * initView, so initView has to run first.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GarbageImageBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实物图片
 */
public class GarbageImageActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Launch value read from the bundle; 2 selects one toolbar title and any other value selects
     * the other, and the same number becomes the request id.
     */
    private int type;
    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garbage_image);
    }

    @Override
    public void initView() {
        // When the bundle has no "type" entry this is 0, which takes the else-branch title and
        // requests id 0.
        type = getBundleValueInt("type",0);
        requestFulScreen(false, true, true);
        if(2==type){
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.category_body_koujue), true);
        }else{
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.category_body_zhishi), true);
        }
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);

        huRequest = new HuRequest();
    }

    @Override
    public void initData() {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("id",type);
        // A failure is reported at each step and the method returns early, so the image is loaded
        // only after the body parses and the code equals 200.
        huRequest.getGarbageImage(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty or null body gets the generic failure toast; nothing reaches the
                // parser.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                GarbageImageBean garbageImageBean = JSON.parseObject(s, GarbageImageBean.class);
                if (garbageImageBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return ;
                }
                // A non-200 code shows the server's own message rather than the generic failure
                // text.
                if (garbageImageBean.getCode() != 200) {
                    ToastUtils.longToast(garbageImageBean.getMessage());
                    return;
                }
                Glide.with(mContext).load(garbageImageBean.getData().getUrl()).into(ivImage);
            }
        });
    }


    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills ivImage here, after super.onCreate; until this call the field is null.
        ButterKnife.bind(this);
    }
}
