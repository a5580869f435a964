/*
 * Binds like and comment entries of a class dynamic state into one coloured text line per row.
 * Entries with a nonzero related id are shown as replies: the creator name, then reply_text
 * formatted with the replied-to name, then the content. Other entries show as "name:content". In
 * both cases the viewer's own name becomes "我" by comparing against userId. The whole line is cut
 * to 50 characters plus "..." unless the entry is marked expanded. Names are coloured with
 * color_229578, and any binding error is caught and logged.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ClassDynamicStateBean.LikeCommentBean, BaseViewHolder> {

    private BaseFragment fragment;
    private Context context;
    /**
     * Viewer id used to detect the viewer's own entries. The three-argument constructor leaves it
     * at 0, so there only a creator id of 0 matches.
     */
    private long userId;
    public CommentAdapter(BaseFragment homeNewFragment, Context context,
                          List<ClassDynamicStateBean.LikeCommentBean> mDatas) {
        super(R.layout.comment_list_item_layout, mDatas);
        this.fragment = homeNewFragment;
        this.context = context;
    }

    public CommentAdapter(BaseFragment homeNewFragment, Context context,
                          List<ClassDynamicStateBean.LikeCommentBean> mDatas,long userId) {
        super(R.layout.comment_list_item_layout, mDatas);
        this.fragment = homeNewFragment;
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDynamicStateBean.LikeCommentBean item) {
        try{
            String content = item.getContent();
            AppCompatTextView commentText = helper.getView(R.id.comment_list_item_comment_content_text);
            // A nonzero related id marks the entry as a reply to another comment.
            if(item.getRelatedId() != 0) { //二级评论
                String toName = item.getCreateName();
                if(item.getCreatePerson() == userId) {
                    toName = "我";
                }
                String replyName = item.getCoverCreateName();
                // The replied-to name is compared with the viewer id written as text. For example,
                // userId 15 matches only a cover name of "15".
                if((userId+"").equals(replyName)) {
                    replyName = "我";
                }
                // reply_text is formatted with the replied-to name and placed between the creator
                // name and the content.
                String replyContent = String.format(context.getResources().getString(R.string.reply_text),replyName);
                String totalContent = toName+replyContent + content;
                int maxTotal = 50;
                // The limit counts names and reply text as well as content. A 60-character line
                // with isExpandComment false becomes its first 50 characters plus "...", 53 in
                // all.
                if(!TextUtils.isEmpty(totalContent) && totalContent.length() > maxTotal && !item.isExpandComment()) {
                    totalContent = totalContent.substring(0,maxTotal)+"...";
                }
                Spannable spanString = new SpannableString(totalContent);
                // Colours the creator name from index 0. The end is capped at the text length so a
                // truncated line cannot push the span past it. An empty or null name gives a
                // zero-length span.
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_229578)), 0, Math.min(TextUtils.isEmpty(toName)?0:toName.length(), spanString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The offsets assume the reply text has two characters before the target name and
                // colour one character past it. With toName of length 2 and replyName of length 3,
                // the span runs from 4 to 8. If truncation left the text shorter than that, the
                // offsets are limited to the text length.
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_229578)), Math.min(TextUtils.isEmpty(toName)?0:toName.length()+2, spanString.length()), Math.min(!TextUtils.isEmpty(replyName)?toName.length()+2+replyName.length()+1:0, spanString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//将被回复人的名字设置为高亮颜色
                // The same view is rebound for both kinds of entry, so each branch sets the full
                // text itself.
                commentText.setText(spanString);
            } else {
                String toName = item.getCreateName();
                if(item.getCreatePerson() == userId) {
                    toName = "我";
                }
                // A null creator name is concatenated as "null" by Java string rules, while the
                // colour span below treats it as empty.
                String totalContent = toName+":" + content;
                int maxTotal = 50;
                if(!TextUtils.isEmpty(totalContent) && totalContent.length() > maxTotal && !item.isExpandComment()) {
                    totalContent = totalContent.substring(0,maxTotal)+"...";
                }
                Spannable spanString = new SpannableString(totalContent);
                // Colours the name plus the colon. With toName "我" the span covers 0 to 2; with an
                // empty name it has zero length.
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_229578)), 0, TextUtils.isEmpty(toName)?0:toName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentText.setText(spanString);
            }

        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }

    }
}
