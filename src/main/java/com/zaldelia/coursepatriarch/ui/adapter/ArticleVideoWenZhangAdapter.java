/*
 * Binds each article row: Glide loads the cover image, and the text views get the name, the date
 * part of the creation time, the comment count and the view count. When the adapter is built with
 * biaoqian set to true, the featured badge is shown for items whose chosen value is 1 and hidden
 * for all others.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ArticleListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class ArticleVideoWenZhangAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private boolean biaoqian = false;

    public ArticleVideoWenZhangAdapter(Context context, List<ArticleListBean.DataBean.ListBean> data, boolean biaoqian) {
        super(R.layout.item_article_wenzhang_layout, data);
        this.context = context;
        this.biaoqian = biaoqian;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean.ListBean item) {

        try {
            //文章封面
            Glide.with(context).load(item.getCoverUrl()).into(((ImageView) helper.getView(R.id.iv_article_icon)));

            //文章名字
            ((TextView) helper.getView(R.id.tv_article_name)).setText(item.getName());

            //文章发表时间
            String[] strings = item.getCreateTime().split(" ");
            ((TextView) helper.getView(R.id.tv_article_time)).setText(strings[0]);

            //评论条数
            ((TextView) helper.getView(R.id.tv_comment_num)).setText(item.getCommentCount() + "");

            //浏览数量
            ((TextView) helper.getView(R.id.tv_watcher_num)).setText(item.getWatchCount() + "");

            //精选图标
            if (biaoqian) {
                if (1 == item.getChosen()) {
                    ((TextView) helper.getView(R.id.tv_article_jingxuan)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) helper.getView(R.id.tv_article_jingxuan)).setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
