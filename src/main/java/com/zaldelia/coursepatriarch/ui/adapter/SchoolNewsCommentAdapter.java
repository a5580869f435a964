/*
 * Binds one comment record per row: a circular avatar, the name, the creation time and the
 * content, with emoji codes turned into spans. The delete icon shows only on rows whose author id
 * equals the user id given to the constructor. Its clicks go out through the adapter's child-click
 * mechanism, so the host must register an item child click listener to act on them. Any exception
 * while binding is logged and swallowed, which can leave the row partly filled.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DongTaiCommentBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import java.util.List;

public class SchoolNewsCommentAdapter extends BaseQuickAdapter<DongTaiCommentBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed at construction and compared with each record's author id to decide whether the delete
     * icon is shown.
     */
    private long userId;

    public SchoolNewsCommentAdapter(Context context, List<DongTaiCommentBean.DataBean.RecordsBean> data,long userId) {
        super(R.layout.item_news_comment_layout, data);
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DongTaiCommentBean.DataBean.RecordsBean item) {
        try {
            ImageView delete = helper.getView(R.id.iv_delete);
            LoadPhotoUtils.loadPhotoCircle(context, item.getUserPhoto(), (ImageView) helper.getView(R.id.iv_user_head));
            helper.setText(R.id.tv_user_name, item.getUserName())
                    .setText(R.id.tv_creat_time, item.getCreateTime());
            // Both branches set visibility explicitly because recycled rows would otherwise keep
            // the previous row's delete icon state.
            if (userId == item.getUserId()){
                delete.setVisibility(View.VISIBLE);
            }else {
                delete.setVisibility(View.GONE);
            }
            SpannableString expressionString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, item.getContent());
            ((TextView)helper.getView(R.id.tv_dongtai_text)).setText(expressionString);
            // Marks the delete icon as a child-click target so taps reach the adapter's item child
            // click listener with this row's position.
            helper.addOnClickListener(R.id.iv_delete);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
