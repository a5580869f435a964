/*
 * Lists sign-in reward tiers. Each row shows one of two icons, depending on whether the reward can
 * be claimed, plus the consecutive-day count and the score, both formatted through string
 * resources.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SignInAwardBean;

import java.util.List;

public class SignInAwardAdapter extends BaseQuickAdapter<SignInAwardBean, BaseViewHolder> {

    private Context context;

    public SignInAwardAdapter(Context context, List<SignInAwardBean> objectList) {
        super(R.layout.sign_in_award_list_item_layout, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInAwardBean itemData) {
        // Both branches load an image, so a recycled row never keeps the icon from the other
        // state.
        if (itemData.isCanGet()) {
            Glide.with(context)
                    .load(R.mipmap.icon_fd1)
                    .into((ImageView) helper.getView(R.id.sign_in_award_list_item_img));
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_fd2)
                    .into((ImageView) helper.getView(R.id.sign_in_award_list_item_img));
        }

        // Day and score are turned into Strings with "" + before formatting, so each template
        // receives a String argument. For example, day 3 fills the day template with "3".
        helper.setText(R.id.sign_in_award_list_item_day_text, String.format(context.getResources().getString(R.string.continuous_sign_in_day_num_text), "" + itemData.getDay()))
                .setText(R.id.sign_in_award_list_item_score_text, String.format(context.getResources().getString(R.string.score_num), "" + itemData.getScore()));
    }
}
