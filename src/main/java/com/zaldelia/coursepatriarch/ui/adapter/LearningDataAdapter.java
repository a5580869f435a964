/*
 * Binds each study-progress entry to an item_learning_data row. The row shows the cover through
 * Glide, the title, a text made of a resource prefix plus the progress and a percent sign, and the
 * same progress value on a ProgressBar. Binding errors are caught and logged so that one bad item
 * does not stop the list from drawing.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.LearningDataBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

/**
 *  学习资料适配器
 */
public class LearningDataAdapter extends BaseQuickAdapter<LearningDataBean.DataBeanX.StudyProgressDataBean, BaseViewHolder> {
    private Context context;

    public LearningDataAdapter(Context context, List<LearningDataBean.DataBeanX.StudyProgressDataBean> data) {
        super(R.layout.item_learning_data, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, LearningDataBean.DataBeanX.StudyProgressDataBean item) {
        try {
            Glide.with(context).load(item.getPackageCover()).into((ImageView) helper.getView(R.id.iv_class_pic));
            // Example: a progress of 45 yields the prefix string followed by 45%.
            helper.setText(R.id.tv_class_name, item.getTitle()).setText(R.id.tv_class_time,context.getResources().getString(R.string.learn_data_day_already)+item.getProgress()+"%");

            ProgressBar progressBar=helper.getView(R.id.progressbar_jindu);
            // The integer progress goes straight to the bar, so it is read against whatever
            // maximum the layout gives the bar.
            progressBar.setProgress(item.getProgress());

        } catch (Exception ex) {
            FeiLogUtil.i("fei", ex.toString());
        }
    }
}
