/*
 * Lists the lessons in a video catalog. The lesson flagged as default gets a green title and a
 * started play icon, and lessons marked for audition get a label while isShowShiTing is on. While
 * binding, the adapter counts rows into selectItem until the default lesson is reached and keeps
 * that row's play icon in playIcon. It exposes both as public fields for other code to read.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.CatalogListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class SchoolVideoCatalogAdapter extends BaseQuickAdapter<CatalogListBean.DataBean.CourseBean, BaseViewHolder> {

    private Context context;
    /**
     * Starts at -1 and goes up by one on each bind until the default lesson is bound. For example,
     * if rows 0, 1 and 2 bind in order and the default is row 2, it ends at 2. It counts bind
     * calls, not positions, so rebinds that happen before the default row is reached shift the
     * value.
     */
    public int selectItem = -1;
    /**
     * Becomes true once the default lesson has been bound, which freezes selectItem. Nothing in
     * this adapter resets it.
     */
    public boolean isSelect = false;
    /**
     * The icon view of the most recently bound default row. Views are recycled, so it can later
     * belong to a row showing a different lesson.
     */
    public ImageView playIcon;
    /**
     * When false, the audition label is hidden on every row whatever the audition flag says.
     */
    public boolean isShowShiTing = true;

    public SchoolVideoCatalogAdapter(Context context, List<CatalogListBean.DataBean.CourseBean> data) {
        super(R.layout.item_video_catalog_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogListBean.DataBean.CourseBean item) {
        try {
            ((TextView) helper.getView(R.id.tv_class_name)).setText(item.getTitle());

            if (!isSelect) {
                selectItem++;
            }

            if (1 == item.getIsDefaultCourse()) {
                ((TextView) helper.getView(R.id.tv_class_name)).setTextColor(context.getResources().getColor(R.color.color_15be76));
                ((ImageView) helper.getView(R.id.iv_play_icon)).setImageResource(R.mipmap.video_play_begin);
                playIcon = (ImageView) helper.getView(R.id.iv_play_icon);
                isSelect = true;
            } else {
                ((TextView) helper.getView(R.id.tv_class_name)).setTextColor(context.getResources().getColor(R.color.black));
                ((ImageView) helper.getView(R.id.iv_play_icon)).setImageResource(R.mipmap.video_play_unbegin);
            }

            // The inner catch hides the label if reading the audition flag fails, so a bad record
            // never leaves a recycled row's label visible.
            try {
                if (isShowShiTing) {
                    if (1 == item.getAudition()) {
                        ((TextView) helper.getView(R.id.tv_shiting)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) helper.getView(R.id.tv_shiting)).setVisibility(View.GONE);
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_shiting)).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((TextView) helper.getView(R.id.tv_shiting)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

}
