/*
 * Banner page holder for study history items. createView inflates the course banner layout and
 * caches its image, text and root views, and onBind then fills them from a MyStudyBean.DataBean.
 * The cover is requested with rounded top corners. The creation time is turned from a full
 * timestamp into a dotted date, shown beside the title, description and type name.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MZBannerHolder implements MZViewHolder<MyStudyBean.DataBean> {
    private ImageView mImageView;
    private AppCompatTextView courseNameText;
    private AppCompatTextView courseIntroText;
    private AppCompatTextView publishTimeText;
    private AppCompatTextView relationText;
    private LinearLayout bannerRootLayout;

    private Context context;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.history_course_banner_item_layout, null);
        mImageView = (ImageView) view.findViewById(R.id.history_course_banner_item_img);
        courseNameText = (AppCompatTextView) view.findViewById(R.id.history_course_banner_course_name_text);
        courseIntroText = (AppCompatTextView) view.findViewById(R.id.history_course_banner_course_intro_text);
        publishTimeText = (AppCompatTextView) view.findViewById(R.id.history_course_banner_publish_time_text);
        relationText = (AppCompatTextView) view.findViewById(R.id.history_course_banner_relation_text);
        bannerRootLayout = (LinearLayout) view.findViewById(R.id.history_course_banner_item_root_layout);
        return view;
    }

    @Override
    public void onBind(Context context, int position, MyStudyBean.DataBean data) {
        // 数据绑定
        this.context = context;
        // The options ask for a radius of 6 dp, converted to pixels by CommonUtil.dip2px, with a
        // margin of 0 and rounding on the top corners only.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCornersTransformation(context, CommonUtil.dip2px(context, 6), 0, RoundedCornersTransformation.CornerType.TOP));


        Glide.with(context)
                .load(data.getCoverUrl())
                .apply(options)
                .into(mImageView);

        String dateStr = "";
        String createTime = data.getCreateTime();

        // A non-empty value is parsed with the pattern yyyy-MM-dd HH:mm:ss into milliseconds and
        // printed back as yyyy.MM.dd. Only the date remains, with dots in place of dashes.
        if (!TextUtils.isEmpty(createTime)) {
            long dateLong = DateFormatUtils.str2Long(createTime, "yyyy-MM-dd HH:mm:ss");
            dateStr = DateFormatUtils.long2Str(dateLong, "yyyy.MM.dd");
        } else {
            // Null or empty input is passed through as is, so the publish time view gets that same
            // null or empty text.
            dateStr = createTime;
        }

        courseNameText.setText(data.getTitle());

        courseIntroText.setText(data.getDescription());

        relationText.setText(data.getTypeName());

        publishTimeText.setText(dateStr);
    }
}
