/*
 * Shows learning progress per course package: the cover through Glide, the title, a label joining
 * a string resource with the progress as a percentage, and a progress bar set to the same value.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.VideoLearnDataBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class VideoLearningDataAdapter extends BaseQuickAdapter<VideoLearnDataBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public VideoLearningDataAdapter(Context context, List<VideoLearnDataBean.DataBean.ListBean> objectList) {
        super(R.layout.item_learning_data, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLearnDataBean.DataBean.ListBean itemData) {
        try {
            Glide.with(context)
                    .load(itemData.getPackageCover())
                    .into((ImageView) helper.getView(R.id.iv_class_pic));

            // With progress 45, the label becomes the learn_data_day_already text followed by
            // "45%". The bar also receives 45, which fills it by 45 percent when its maximum is
            // 100.
            helper.setText(R.id.tv_class_name, itemData.getTitle())
                    .setText(R.id.tv_class_time, context.getResources().getString(R.string.learn_data_day_already) + itemData.getProgress() + "%");
            ((ProgressBar) helper.getView(R.id.progressbar_jindu)).setProgress(itemData.getProgress());

        } catch (Exception e) {
            // Binding exceptions are logged under the "fei" tag and swallowed, so one bad item
            // cannot crash the list.
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
