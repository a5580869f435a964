/*
 * Renders message rows with the title and push time. A red-dot view on each row is shown or hidden
 * according to one read flag that is fixed when the adapter is built.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SecondMyMessageBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class SecondMessageAdapter extends BaseQuickAdapter<SecondMyMessageBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Applies to the whole list, not to single items: true hides the red dot on every row, and
     * false shows it on every row.
     */
    private boolean readType;


    public SecondMessageAdapter(Context context, List<SecondMyMessageBean.DataBean.ListBean> mSecondMyMessageList, boolean readType) {
        super(R.layout.item_second_message, mSecondMyMessageList);
        this.context = context;
        this.readType = readType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondMyMessageBean.DataBean.ListBean item) {
        // Any exception while binding is caught and logged under the "fei" tag. A failing row is
        // left as far as it got instead of crashing the list.
        try {
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_time, item.getPushTime());
            TextView review = helper.getView(R.id.red_cricle);
            if (readType){
                review.setVisibility(View.GONE);
            }else {
                review.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

}
