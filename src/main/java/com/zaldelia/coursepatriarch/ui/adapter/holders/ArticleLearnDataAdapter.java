/*
 * Fills one article row of a BaseQuickAdapter list from a list bean. Glide loads the cover, then
 * the row shows the title, the date part of the creation time, and the comment and view counts. A
 * badge shows when chosen is 1, but only if the adapter was built with the label flag on.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ArticleLearnDataBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class ArticleLearnDataAdapter extends BaseQuickAdapter<ArticleLearnDataBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * When false, convert never touches the badge, so the badge keeps the visibility set in the
     * layout.
     */
    private boolean biaoqian;

    public ArticleLearnDataAdapter(Context context, List<ArticleLearnDataBean.DataBean.ListBean> beans, boolean biaoqian) {
        super(R.layout.item_article_wenzhang_layout, beans);
        this.context = context;
        this.biaoqian = biaoqian;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleLearnDataBean.DataBean.ListBean item) {
        // Any exception, such as a null creation time, stops binding at that step and is only
        // logged. Later views in the row keep what they held before.
        try {
            Glide.with(context).load(item.getCoverUrl()).into((ImageView) helper.getView(R.id.iv_article_icon));
            ((TextView) helper.getView(R.id.tv_article_name)).setText(item.getArticleTitle());
            // Only the text before the first space is shown, so a "date time" value shows just its
            // date; with no space the whole string stays.
            String[] times = item.getCreateArticleTime().split(" ");
            ((TextView) helper.getView(R.id.tv_article_time)).setText(times[0]);
            ((TextView) helper.getView(R.id.tv_comment_num)).setText(item.getCommentCount() + "");
            ((TextView) helper.getView(R.id.tv_watcher_num)).setText(item.getWatchCount() + "");
            //标签
            if (biaoqian) {
                if (1 == item.getChosen()) {
                    helper.getView(R.id.tv_article_jingxuan).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_article_jingxuan).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }
}
