/*
 * Feeds a RecyclerView of notice messages whose rows can be swiped, built on the swipe library's
 * RecyclerSwipeAdapter. Each bind strips HTML tags from the content and turns emoji codes into
 * spans. It marks the row read or unread with text and a background, and loads the sender avatar.
 * Row taps go back to the owning MyMessageActivity through jumpActivity. deleteDataAtPosition
 * removes a row from the list, notifies the RecyclerView and closes open swipe menus. The
 * inherited mItemManger tracks each row's swipe state.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MessageListBean;
import com.zaldelia.coursepatriarch.common.utils.HtmlUtil;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class NoticeNewListAdapter extends RecyclerSwipeAdapter<NoticeNewListAdapter.SimpleViewHolder> {

    private MyMessageActivity context;
    /**
     * The caller's list is stored as given, so deleteDataAtPosition removes from that same list.
     */
    private List<MessageListBean.DataBean> datas;

    public NoticeNewListAdapter(MyMessageActivity context, List<MessageListBean.DataBean> dataList) {
        this.context = context;
        this.datas = dataList;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_new_list, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder viewHolder, final int position) {
        final MessageListBean.DataBean item = datas.get(position);

        viewHolder.timeText.setText(item.getCreateTime());//时间

        // For empty content, smiledText stays null and the raw content is shown as plain text.
        // Otherwise the tag-stripped text is shown, as spans whenever EaseSmileUtils returns a
        // result.
        Spannable smiledText = null;
        String commentText = item.getContent();
        if (!TextUtils.isEmpty(item.getContent())) {
            commentText = HtmlUtil.delHTMLTag(item.getContent());
            smiledText = EaseSmileUtils.getSmiledText(context, commentText);
        }
        if (smiledText != null) {
            viewHolder.contextText.setText(smiledText, TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.contextText.setText(commentText);
        }
        viewHolder.nameText.setText(item.getTitle());

        // Only isRead 0 counts as unread. Any other value gets the read text and the other
        // background.
        if (item.getIsRead() == 0) {
            //未阅
            viewHolder.tvUnreadPersonCount.setText(context.getResources().getString(R.string.notice_unread_type));
            viewHolder.tvUnreadPersonCount.setBackground(context.getResources().getDrawable(R.drawable.shape_229578_half_left_radius100));
        }else {
            //已阅
            viewHolder.tvUnreadPersonCount.setText(context.getResources().getString(R.string.notice_read_type));
            viewHolder.tvUnreadPersonCount.setBackground(context.getResources().getDrawable(R.drawable.shape_dcdcdc_half_left_radius100));
        }
        viewHolder.tvClassFamilyHead.setText(item.getTeacherName());

        LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), viewHolder.iv_user_icon);
        // The listener reads datas.get(position) at tap time, using the position captured during
        // bind.
        viewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump runs only when the context is non-null and its simple class name
                // matches MyMessageActivity.
                if (context != null && context.getClass().getSimpleName().equals(MyMessageActivity.class.getSimpleName())) {
                    context.jumpActivity(datas.get(position),position);
                }
            }
        });
        // Registers this row view and position with the inherited swipe item manager.
        mItemManger.bind(viewHolder.itemView, position);
    }

    /**
     * The list changes before the notify calls, so getItemCount already reflects the removal.
     * notifyItemRangeChanged rebinds the rows from the removed index onward, which refreshes the
     * positions their click listeners captured. closeAllItems then shuts any open swipe menu so
     * none is left on a shifted row. An out-of-range position throws from remove.
     */
    public void deleteDataAtPosition(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size());
        mItemManger.closeAllItems();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which the swipe library looks for inside the
        // row view.
        return R.id.message_list_item_swipe_layout;
    }

    /**
     * Finds the row's views once, when the holder is created. onBindViewHolder only sets their
     * content.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nameText;
        TextView contextText;
        ImageView iv_user_icon;
        TextView tvUnreadPersonCount;
        TextView tvClassFamilyHead;
        RelativeLayout itemContainer;

        public SimpleViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvMessageTitle);
            timeText = view.findViewById(R.id.tvMessageTime);
            contextText = view.findViewById(R.id.tvMessageText);
            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tvClassFamilyHead = view.findViewById(R.id.tvClassFamilyHead);
            tvUnreadPersonCount = view.findViewById(R.id.tvUnreadPersonCount);
            itemContainer = view.findViewById(R.id.message_list_item_main_content_layout);
        }
    }

}
