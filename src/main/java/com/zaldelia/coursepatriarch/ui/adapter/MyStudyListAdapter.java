/*
 * Binds each study record to one row of my_study_list_item_layout. Three constructors fix which
 * parts of a row appear. Style 2 shows a progress bar with a percentage and the category, and
 * hides the update time and play icon. Any other style shows the update time unless it is turned
 * off, and then shows either the play icon or the category. The intro text and an optional
 * date-group label at the top of the row are handled the same way in every style.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.view.CusstomProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyStudyListAdapter extends BaseQuickAdapter<MyStudyBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * Only the value 2 switches a row into progress mode. The third constructor leaves it at 0,
     * which takes the other path.
     */
    private int styleType;//2：显示学习进度

    /**
     * Defaults to true. Only the second constructor can turn it off.
     */
    private boolean isShowUpdateTime = true;

    /**
     * Defaults to true. Only the third constructor sets it.
     */
    private boolean isShowIntro = true;

    /**
     * Defaults to false, so only the second constructor can show the play icon instead of the
     * category.
     */
    private boolean isShowPlayImg;

    public MyStudyListAdapter(Context context, List<MyStudyBean.DataBean> vod, int styleType) {
        super(R.layout.my_study_list_item_layout, vod);
        this.context = context;
        this.styleType = styleType;
    }

    public MyStudyListAdapter(Context context, List<MyStudyBean.DataBean> vod, int styleType, boolean isShowUpdateTime, boolean isShowPlayImg) {
        super(R.layout.my_study_list_item_layout, vod);
        this.context = context;
        this.styleType = styleType;
        this.isShowUpdateTime = isShowUpdateTime;
        this.isShowPlayImg = isShowPlayImg;
    }

    public MyStudyListAdapter(Context context, List<MyStudyBean.DataBean> vod, boolean isShowIntro) {
        super(R.layout.my_study_list_item_layout, vod);
        this.context = context;
        this.isShowIntro = isShowIntro;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean.DataBean item) {
        CircleImageView circleImageView = helper.getView(R.id.my_study_list_item_image);
        LoadPhotoUtils.loadPhotoCircle(context, item.getCoverUrl(), circleImageView);
        AppCompatTextView tvLabelView=helper.getView(R.id.my_study_list_item_label);
        // Whenever the label is shown, the text set here is overwritten below. So getLabel() only
        // stands while the view is hidden.
        tvLabelView.setText(item.getLabel());
        if(item.isShowLabel()){
            tvLabelView.setVisibility(View.VISIBLE);
            // The shown label text comes from the date type: 1 gives "今天", 2 gives "一周内", and any
            // other value gives "更早".
            if(item.getDateType()==1){
                tvLabelView.setText("今天");
            }else if(item.getDateType()==2){
                tvLabelView.setText("一周内");
            }else{
                tvLabelView.setText("更早");
            }
        }else{
            tvLabelView.setVisibility(View.GONE);
        }
        //课程名称
        helper.setText(R.id.my_study_list_item_name_text, item.getTitle());
        AppCompatTextView tvIntroView = helper.getView(R.id.my_study_list_item_intro_text);
        tvIntroView.setText(item.getDescription());
        if(isShowIntro){
            tvIntroView.setVisibility(View.VISIBLE);
        }else{
            tvIntroView.setVisibility(View.GONE);
        }

        AppCompatTextView tvCategoryView = helper.getView(R.id.my_study_list_item_relation_text);
        tvCategoryView.setText(item.getTypeName());//课程类别
        ImageView ivPlayView = helper.getView(R.id.my_study_list_item_play_image);

        CusstomProgressBar customProgressBar = helper.getView(R.id.my_study_list_item_progress);
        AppCompatTextView tvUpdateView = helper.getView(R.id.my_study_list_item_update_time_text);
        if (styleType == 2) {
            customProgressBar.setVisibility(View.VISIBLE);
            tvUpdateView.setVisibility(View.GONE);
            // The progress is cast to float, scaled by 100, and "%" is appended. For example, 0.5
            // becomes "50.0%", because float-to-string keeps one decimal place.
            customProgressBar.setProgress(customProgressBar.getProgressBar(), customProgressBar.getPercentageText(), (float) item.getSpeedProgress() * 100.0F + "%");
            ivPlayView.setVisibility(View.GONE);
            tvCategoryView.setVisibility(View.VISIBLE);
        } else {
            if(isShowUpdateTime){
                // The update_time string acts as the format pattern, and the creation-time
                // description is its single argument.
                tvUpdateView.setText(String.format(context.getResources().getString(R.string.update_time),item.getCreateTimeDesc()));
                tvUpdateView.setVisibility(View.VISIBLE);
            }else{
                tvUpdateView.setVisibility(View.GONE);
            }
            customProgressBar.setVisibility(View.GONE);
            if(isShowPlayImg){
                ivPlayView.setVisibility(View.VISIBLE);
                tvCategoryView.setVisibility(View.GONE);
            }else{
                ivPlayView.setVisibility(View.GONE);
                tvCategoryView.setVisibility(View.VISIBLE);
            }
        }
    }
}
