/*
 * Shows one like record per row: the liking user's circular avatar, and their name followed by a
 * localized suffix string. Binding errors are logged, so one bad record does not stop the list
 * from filling.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DongTaiZanListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class SchoolNewsZanAdapter extends BaseQuickAdapter<DongTaiZanListBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public SchoolNewsZanAdapter(Context context, List<DongTaiZanListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_news_zan_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DongTaiZanListBean.DataBean.RecordsBean item) {
        try {
            LoadPhotoUtils.loadPhotoCircle(context, item.getLikeUserPhoto(), (ImageView) helper.getView(R.id.iv_user_head));
            // The name and the people_give_zan string are joined with no separator between them. A
            // null name appears as the text "null" because of Java string concatenation.
            helper.setText(R.id.tv_user_name, item.getLikeUserName() + context.getResources().getString(R.string.people_give_zan));
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
