/*
 * Renders a leaderboard where each row's rank is its adapter position plus one. Ranks 1 to 3 show
 * medal images and hide the number, and later ranks show the number instead. The type chosen at
 * construction picks both the layout and what the time, score and name fields hold. Type 2 shows
 * the update time, a numeric score and names cut at six characters. Any other type shows hours and
 * cuts names at eight.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.RankBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 1 for the two-argument constructor; only the value 2 changes binding.
     */
    private int type = 1;
    public RankListAdapter(Context context, List<RankBean.DataBean> list) {
        super(R.layout.rank_list_item_layout, list);
        this.context = context;
    }

    /**
     * This constructor always uses the second layout, even when type is not 2.
     */
    public RankListAdapter(Context context, List<RankBean.DataBean> list, int type) {
        super(R.layout.rank_list_item_two_layout, list);
        this.context = context;
        this.type = type;
    }
    @Override
    protected void convert(final BaseViewHolder holder, RankBean.DataBean item) {
        ImageView medalImg = holder.getView(R.id.rank_list_item_medal_img);
        AppCompatTextView rankText = holder.getView(R.id.rank_list_item_rank_text);
        // Position 0 becomes rank 1, so the third row (position 2) gets the icon_t medal.
        int position = holder.getAdapterPosition() + 1;
        if(position <= 3){
            medalImg.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the number's space, so names stay aligned with the medal rows.
            rankText.setVisibility(View.INVISIBLE);
            if (position == 1){
                medalImg.setImageResource(R.mipmap.icon_j);
            }else if(position == 2){
                medalImg.setImageResource(R.mipmap.icon_y);
            }else if(position == 3){
                medalImg.setImageResource(R.mipmap.icon_t);
            }
        }else {
            // From rank 4 on, the number is shown as text, e.g. position 4 displays "5".
            rankText.setText(position + "");
            medalImg.setVisibility(View.INVISIBLE);
            rankText.setVisibility(View.VISIBLE);
        }
        LoadPhotoUtils.loadPhotoCircle(context,item.getUserPhoto(), (CircleImageView) holder.getView(R.id.rank_list_item_header_img));
        if (type == 2){
            holder.setText(R.id.rank_list_item_time_text, item.getUpdateTime());
            holder.setText(R.id.rank_list_item_score_text, item.getNumber() + "");
            String userName = item.getUserName();
            // Names over six characters are cut, so "abcdefgh" becomes "abcdef...". Null or empty
            // names skip the check.
            if (!TextUtils.isEmpty(userName) && userName.length() > 6){
                userName = userName.substring(0,6) + "...";
            }
            holder.setText(R.id.rank_list_item_name_text, userName);
        }else {
            holder.setText(R.id.rank_list_item_time_text, item.getHours() + "");
            String userName = item.getUserName();
            // With the eight-character limit, "abcdefghij" becomes "abcdefgh...".
            if (!TextUtils.isEmpty(userName) && userName.length() > 8){
                userName = userName.substring(0,8) + "...";
            }
            holder.setText(R.id.rank_list_item_name_text,userName);
        }

    }
}
