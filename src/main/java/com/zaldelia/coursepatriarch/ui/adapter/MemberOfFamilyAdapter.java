/*
 * Binds family-member entries to rows. The relationship code chooses the avatar and role label,
 * and isJoin chooses the joined or not-joined text with its background. The name, phone and score
 * description fill in the rest, with long names cut to six characters plus an ellipsis.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MemberOfFamilyBean;

import java.util.List;

/**
 * 获取成员列表适配器
 *
 */
public class MemberOfFamilyAdapter extends BaseQuickAdapter<MemberOfFamilyBean.DataBean, BaseViewHolder> {

    private Context context;

    public MemberOfFamilyAdapter(Context context, List<MemberOfFamilyBean.DataBean> data) {
        super(R.layout.member_of_family_list_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOfFamilyBean.DataBean item) {
        //家庭成员头像
        ImageView member_of_family_list_item_header_img = helper.getView(R.id.member_of_family_list_item_header_img);
        AppCompatTextView member_of_family_list_item_name_text = helper.getView(R.id.member_of_family_list_item_name_text);
        // Codes 1 to 6 map to father, mother, paternal grandfather, paternal grandmother, maternal
        // grandmother (5) and maternal grandfather (6). Paternal and maternal grandparents share
        // the grandpa and grandma images and differ only by their label.
        if (item.getRelationship() == 1) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.father);
            member_of_family_list_item_name_text.setText("爸爸");
        } else if (item.getRelationship() == 2) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.mom);
            member_of_family_list_item_name_text.setText("妈妈");
        } else if (item.getRelationship() == 3) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.grandpa);
            member_of_family_list_item_name_text.setText("爷爷");
        } else if (item.getRelationship() == 4) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.grandma);
            member_of_family_list_item_name_text.setText("奶奶");
        } else if (item.getRelationship() == 6) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.grandpa);
            member_of_family_list_item_name_text.setText("姥爷");
        } else if (item.getRelationship() == 5) {
            member_of_family_list_item_header_img.setImageResource(R.mipmap.grandma);
            member_of_family_list_item_name_text.setText("姥姥");
        } else {
            // Any other code clears the image, so a recycled row does not keep an earlier member's
            // avatar, and the label reads other.
            member_of_family_list_item_header_img.setImageDrawable(null);
            member_of_family_list_item_name_text.setText("其他");
        }
        //状态
        AppCompatTextView member_of_family_list_item_join_state_text = helper.getView(R.id.member_of_family_list_item_join_state_text);
        // Each state sets both the text and the background, so a recycled row is fully overwritten
        // whichever state it had before.
        if (item.isJoin()) {
            member_of_family_list_item_join_state_text.setText("已加入");
            member_of_family_list_item_join_state_text.setBackgroundResource(R.drawable.bg_229578_23dp_1alpha_left_circle_corner_solid_drawable);
        } else {
            member_of_family_list_item_join_state_text.setText("未加入");
            member_of_family_list_item_join_state_text.setBackgroundResource(R.drawable.bg_cccccc_23dp_1alpha_left_circle_corner_solid_drawable);
        }

        //名称
        String name = item.getName();
        // Example: an 8-character name keeps its first 6 characters and gains ...; a name of 6 or
        // fewer characters, or a null or empty name, passes through unchanged.
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            name = name.substring(0, 6) + "...";
        }
        helper.setText(R.id.member_of_family_child_name_text, name);
        //手机号码
        helper.setText(R.id.member_of_family_list_item_phone_text, item.getPhone());
        //积分
        helper.setText(R.id.member_of_family_list_item_score_text, TextUtils.isEmpty(item.getScoreDes()) ? "" : item.getScoreDes());
    }
}
