/*
 * Binds live-course entries to rows with a cover rounded only at the top, a type tag, a name, a
 * price or free marker, and a status label that depends on the live state. Each bind first resets
 * the shared views: label colours go to black, and the countdown, live icon and timer are hidden,
 * so recycled rows start from the same baseline. The branch for state 0, 1 or 2 then turns on only
 * what that state needs. For upcoming courses, the time left before start is derived from the
 * start string and the current clock to decide whether a countdown shows.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liuwan.datetimepicker.DateFormatUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.view.TimerView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 直播课程列表适配器
 *
 */
public class LiveCourseAdapter extends BaseQuickAdapter<MyStudyBean.DataBean, BaseViewHolder> {

    private Context context;

    public LiveCourseAdapter(Context context, List<MyStudyBean.DataBean> data) {
        super(R.layout.live_course_list_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean.DataBean item) {
        RequestOptions options = new RequestOptions();
        // Only the top corners are rounded, with a radius of 5dp converted to pixels and zero
        // margin.
        options.transforms(new RoundedCornersTransformation(mContext, CommonUtil.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.TOP));
        Glide.with(mContext).load(item.getCoverUrl()).apply(options).into((ImageView) helper.getView(R.id.live_course_list_item_img));

        LinearLayout live_course_list_item_top_label = helper.getView(R.id.live_course_list_item_top_label);
        // New params are built on every bind so that one row's margin never carries over to a
        // recycled row.
        RelativeLayout.LayoutParams layoutInsParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row at adapter position 0 gets no top margin; every other row gets 19dp of spacing
        // above its label.
        if (helper.getAdapterPosition() == 0) {
            layoutInsParam.setMargins(0, CommonUtil.dip2px(mContext, 0), 0, 0);
        } else {
            layoutInsParam.setMargins(0, CommonUtil.dip2px(mContext, 19), 0, 0);
        }
        live_course_list_item_top_label.setLayoutParams(layoutInsParam);

        // The activity price replaces the original price only when isActivity is exactly 1.
        String price = item.getOriginalPrice();
        if (item.getIsActivity() == 1) {
            price = item.getActivityPrice();
        }

        // When isFree is non-zero, the money text receives the free word, but the block below
        // hides that view and shows the separate free text view instead.
        helper.setText(R.id.live_course_list_item_tag_text, item.getTypeName()).
                setText(R.id.live_course_list_item_name_text, item.getName()).
                setText(R.id.live_course_list_item_money_text, "" + (item.getIsFree() != 0 ? "免费" : price));

        AppCompatTextView live_course_list_item_money_label = helper.getView(R.id.live_course_list_item_money_label);
        AppCompatTextView live_course_list_item_money_text = helper.getView(R.id.live_course_list_item_money_text);
        AppCompatTextView live_course_list_item_money_free_text = helper.getView(R.id.live_course_list_item_money_free_text);

        // Exactly one of the two price displays is visible: label and amount for paid courses, the
        // free text for free ones.
        if (item.getIsFree() != 0) {
            live_course_list_item_money_text.setVisibility(View.GONE);
            live_course_list_item_money_label.setVisibility(View.GONE);
            live_course_list_item_money_free_text.setVisibility(View.VISIBLE);
        } else {
            live_course_list_item_money_text.setVisibility(View.VISIBLE);
            live_course_list_item_money_label.setVisibility(View.VISIBLE);
            live_course_list_item_money_free_text.setVisibility(View.GONE);
        }

        //左上角标签
        LinearLayout live_course_list_item_label = helper.getView(R.id.live_course_list_item_top_label);
        AppCompatTextView live_course_list_item_label_text = helper.getView(R.id.tvLiveStatus);
        View live_course_list_item_label_tag = helper.getView(R.id.label_tag_view);
        AppCompatTextView live_course_list_item_look_person_num_text = helper.getView(R.id.live_course_list_item_look_person_num_text);
        AppCompatImageView live_course_list_item_look_cion_view = helper.getView(R.id.tvLiveSymbol);
        //倒计时view
        LinearLayout live_course_list_item_count_down_layout = helper.getView(R.id.live_course_list_item_count_down_layout);
        TimerView live_course_list_item_timer_view = helper.getView(R.id.live_course_list_item_timer_view);

        // The top label is shown only when isShowLabel returns true.
        int isUpdate = item.isShowLabel() ? 1 : 0;
        if (isUpdate == 1) {
            live_course_list_item_label.setVisibility(View.VISIBLE);
        } else {
            live_course_list_item_label.setVisibility(View.GONE);
        }
        // Reset to black on every bind; only the live branch switches these to white.
        live_course_list_item_label_tag.setBackgroundColor(context.getResources().getColor(R.color.color_000000));
        live_course_list_item_label_text.setTextColor(context.getResources().getColor(R.color.color_000000));
        live_course_list_item_count_down_layout.setVisibility(View.GONE);
        live_course_list_item_look_cion_view.setVisibility(View.GONE);
        live_course_list_item_timer_view.setVisibility(View.GONE);

        //0 预约中  1直播中  2直播结束
        if (item.getLiveState() == 2) {
            // Ended state: history label, with the play count placed in the play-count format
            // string.
            live_course_list_item_label_text.setText(context.getResources().getString(R.string.history_live));
            live_course_list_item_look_person_num_text.setText(String.format(context.getResources().getString(R.string.play_num_text), item.getPalyNum() + ""));
        } else if (item.getLiveState() == 0) {
            live_course_list_item_label_text.setText(context.getResources().getString(R.string.be_about_to));
            live_course_list_item_look_person_num_text.setText(String.format(context.getResources().getString(R.string.reservation_num_text), item.getLookNum() + ""));
            live_course_list_item_count_down_layout.setVisibility(View.VISIBLE);
            // times stays 0 when the start string is empty, and that falls into the no-countdown
            // case below.
            long times = 0;
            if (!TextUtils.isEmpty(item.getLiveStartTime())) {
                long currentTime = System.currentTimeMillis();
                // The start string is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch
                // milliseconds, so times is the milliseconds left before start and becomes
                // negative once the start has passed.
                long liveStartTime = DateFormatUtils.str2Long(item.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss");
                times = liveStartTime - currentTime;
            }
            // The countdown window is 0 < times < 3,600,000 ms, which is one hour. Example: a
            // start 30 minutes away gives 1,800,000, so the layout is shown and true is passed; a
            // start 2 hours away gives 7,200,000, so the layout is hidden and false is passed.
            boolean showCountDown = true;
            //小于60分钟显示倒计时
            if (times > 0 && times < 60 * 60 * 1000) {
                live_course_list_item_count_down_layout.setVisibility(View.VISIBLE);
            } else {
                live_course_list_item_count_down_layout.setVisibility(View.GONE);
                showCountDown = false;
            }
            // The timer view is made visible in every upcoming case, and the flag passed to it
            // comes from the window check above.
            live_course_list_item_timer_view.setTimes(times, showCountDown, false);
            live_course_list_item_timer_view.setVisibility(View.VISIBLE);
        } else if (item.getLiveState() == 1) {
            // Live state: label text and tag turn white, the viewer count uses lookNum, and the
            // live icon is shown.
            live_course_list_item_label_text.setText(context.getResources().getString(R.string.living));
            live_course_list_item_label_text.setTextColor(context.getResources().getColor(R.color.white));
            live_course_list_item_label_tag.setBackgroundColor(context.getResources().getColor(R.color.white));
            live_course_list_item_look_person_num_text.setText(String.format(context.getResources().getString(R.string.look_num_text), item.getLookNum() + ""));
            live_course_list_item_look_cion_view.setVisibility(View.VISIBLE);
        }
    }
}
