package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MessageListBean;
import com.zaldelia.coursepatriarch.common.utils.HtmlUtil;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;

import java.util.List;

/**
 * RecyclerView adapter for the message list. Rows can swipe to reveal a delete button, and
 * mItemManger tracks which rows are open.
 */
public class MessageListAdapter extends RecyclerSwipeAdapter<MessageListAdapter.SimpleViewHolder> {
    private MyMessageActivity context;
    private List<MessageListBean.DataBean> datas;

    public MessageListAdapter(MyMessageActivity context, List<MessageListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item_layout, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        final MessageListBean.DataBean dataBean = datas.get(position);
        // Both branches set the flag because holders are recycled. Without the else, a deletable
        // row's swipe would carry over to a row that cannot be deleted.
        if (dataBean.isCanDelete()) {
            holder.swipeLayout.setRightSwipeEnabled(true);
        } else {
            holder.swipeLayout.setRightSwipeEnabled(false);
        }
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);
        holder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
            }
        });
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && context.getClass().getSimpleName().equals(MyMessageActivity.class.getSimpleName())) {
                    MessageListBean.DataBean clickedBean = datas.get(position);
                    // The id goes out as a string; a null bean sends an empty string instead.
                    context.deleteFansMessage(clickedBean != null ? clickedBean.getId() + "" : "", position);
                }
            }
        });
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && context.getClass().getSimpleName().equals(MyMessageActivity.class.getSimpleName()))
                   context.jumpActivity(datas.get(position),position);
            }
        });
        holder.timeText.setText(dataBean.getCreateTime());

        // Null or empty content is shown as is. Otherwise HTML tags are stripped first and emoji
        // are turned into spans. If no span comes back, the stripped text is shown.
        String content = dataBean.getContent();
        Spannable span = null;
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            content = HtmlUtil.delHTMLTag(dataBean.getContent());
            span = EaseSmileUtils.getSmiledText(context, content);
        }
        if (span != null)
            holder.contextText.setText(span, TextView.BufferType.SPANNABLE);
        else
            holder.contextText.setText(content);

        holder.nameText.setText(dataBean.getTitle());
        // An isRead value of 0 shows the red dot; any other value hides it. Both branches are
        // needed since the view may be recycled.
        if (dataBean.getIsRead() == 0) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.GONE);
        }

        // Registers the row with the swipe item manager so its open/closed state follows this
        // position.
        mItemManger.bind(holder.itemView, position);
    }

    /**
     * Removes the item and rebinds the rows after it, so their click listeners pick up the shifted
     * positions. It then closes every open swipe row.
     */
    public void deleteDataAtPosition(int position){
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size());
        mItemManger.closeAllItems();

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void showConfirmDialog(final int flag){

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same id, which must match the SwipeLayout id in
        // message_list_item_layout.
        return R.id.message_list_item_swipe_layout;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        SimpleSwipeListener swipeListener;
        LinearLayout rightBtn;
        TextView nameText, timeText, contextText, redPoint;
        LinearLayout itemContainer;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.message_list_item_swipe_layout);
            rightBtn = (LinearLayout) itemView.findViewById(R.id.message_list_item_delete_btn);
            nameText = (TextView) itemView.findViewById(R.id.message_list_item_name_text);
            timeText = (TextView) itemView.findViewById(R.id.message_list_item_time_text);
            contextText = (TextView) itemView.findViewById(R.id.meessage_list_item_content_text);
            redPoint = (TextView) itemView.findViewById(R.id.message_list_item_read_state_text);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.message_list_item_main_content_layout);
        }
    }
}
