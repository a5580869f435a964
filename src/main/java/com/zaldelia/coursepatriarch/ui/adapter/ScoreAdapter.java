/*
 * Shows point records. Each row's amount gets a sign and a color taken from the record's delete
 * flag, and the row also shows the content text and the update time.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ScoreBean;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<ScoreBean.DataBean, BaseViewHolder> {
    private Context context;

    public ScoreAdapter(Context mContext, List<ScoreBean.DataBean> list) {
        super(R.layout.score_list_item_layout, list);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean.DataBean item) {
        AppCompatTextView scoreText = (AppCompatTextView) helper.getView(R.id.score_list_item_score_text);
        // An idDelete value of 1 shows the amount in color_229578 with a plus sign, so a number of
        // 5 gives "+5". Any other value shows "-5" in color_505050.
        if (item.getIdDelete() == 1) {
            scoreText.setTextColor(context.getResources().getColor(R.color.color_229578));
            scoreText.setText("+" + item.getNumber());
        }else {
            scoreText.setTextColor(context.getResources().getColor(R.color.color_505050));
            scoreText.setText("-" + item.getNumber());
        }
        // Null or empty content is shown as an empty string. The update time is set as received.
        helper.setText(R.id.score_list_item_name_text, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent()).setText(R.id.score_list_item_time_text, item.getUpdateTime());
    }
}
