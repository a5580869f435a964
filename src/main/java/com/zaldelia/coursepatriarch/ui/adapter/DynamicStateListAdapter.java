/*
 * Shows a swipe-to-delete list of the user's own comments and replies, backed by a
 * DynamicStateBean.DataBean list and a DynamicStateFragment host. Each bind sets the row text from
 * relatedId and shows either the post's text or its cover thumbnail. It also wires a delete button
 * whose confirm dialog asks the fragment to delete the entry by id and position, and a row tap
 * that asks the fragment to open the entry. The swipe item manager inherited from
 * RecyclerSwipeAdapter tracks which rows are open through bind. deleteDataAtPosition and the
 * dialog's cancel close all open rows.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.hyphenate.easeui.utils.CommonUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DynamicStateBean;
import com.zaldelia.coursepatriarch.ui.fragment.DynamicStateFragment;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 我的动态列表结果显示用到的adapter
 * */
public class DynamicStateListAdapter extends RecyclerSwipeAdapter<DynamicStateListAdapter.SimpleViewHolder> {

    //我的动态列表的fragment对象
    private DynamicStateFragment context;

    //我的动态列表的 所有内容
    private List<DynamicStateBean.DataBean> datas;

    /**
     * 构造方法
     *
     * @param context
     * @param datas
     */
    public DynamicStateListAdapter(DynamicStateFragment context, List<DynamicStateBean.DataBean> datas) {
        // The list is kept by reference, so removals made by deleteDataAtPosition also change the
        // caller's list.
        this.context = context;
        this.datas = datas;
    }

    /**
     * 创建viewholder的方法
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row its RecyclerView layout
        // params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_state_list_item_layout, parent, false);
        return new SimpleViewHolder(v);
    }

    /**
     * 给viewholder赋值的方法
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        //是否是本尊的评论或回复， 当为2时，是别人对自己本尊的回复，则不能删除此条消息
        DynamicStateBean.DataBean bean = datas.get(position);
        if (bean.getRelatedId() != 2) {
            viewHolder.swipeLayout.setRightSwipeEnabled(true);//开启滑动删除开关
        }else{
            viewHolder.swipeLayout.setRightSwipeEnabled(false);//关闭滑动删除开关
        }

        //item的从轮布局
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        //item的滑动删除listener
        viewHolder.swipeLayout.removeSwipeListener(viewHolder.swipeListener);
        // The previous listener stored on the holder is removed just before this one is added, so
        // a recycled holder never piles up several listeners.
        viewHolder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }

        };
        viewHolder.swipeLayout.addSwipeListener(viewHolder.swipeListener);
        //item的双击listener
        viewHolder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {

            }
        });
        //删除按钮的监听器
        viewHolder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; rows after a removal are rebound by
                // notifyItemRangeChanged, which refreshes their captured positions.
                showConfirmDialog(position);
            }
        });

        //listitem的监听器
        viewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转动态详情页
                if (context != null && context.getClass().getSimpleName().equals(DynamicStateFragment.class.getSimpleName())) {
                    // Runs only when the fragment's runtime class has exactly the
                    // DynamicStateFragment simple name, so an instance of a subclass does not
                    // navigate.
                    context.jumpActivity(datas.get(position));
                }
            }
        });

        viewHolder.timeText.setText(bean.getCreateTime());
        // relatedId 1 gives "我回复<name>: <content>", 2 gives "<name>回复我: <content>", and any other
        // value keeps the "我: " prefix.
        String result = "我: " + bean.getContent();
        if (bean.getRelatedId() == 1) {
            result = "我回复" + bean.getCoverCreateName() + ": " + bean.getContent();
        } else if (bean.getRelatedId() == 2) {
            result = bean.getCoverCreateName() + "回复我: " + bean.getContent();
        }
        viewHolder.commentContentText.setText(result);
        // With no cover creator name, the row shows the post text (suContent) and hides the
        // thumbnail; otherwise it shows the thumbnail and hides the text.
        if (TextUtils.isEmpty(bean.getCoverCreateName())) {
            viewHolder.dynamicStateContentText.setVisibility(View.VISIBLE);
            viewHolder.dynamicStateContentText.setText(bean.getSuContent());
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions();
            // Rounds all four corners by 5dp converted to pixels through the fragment's context,
            // with no margin.
            options.transforms(new RoundedCornersTransformation(context.getContext(), CommonUtil.dip2px(context.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.ALL));
            // The video cover is used when present, otherwise the picture cover. Glide is tied to
            // the fragment, so loads follow its lifecycle.
            Glide.with(context).load(TextUtils.isEmpty(bean.getVideoCover()) ? bean.getPictureCover() : bean.getVideoCover()).apply(options).into(viewHolder.imageView);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.dynamicStateContentText.setVisibility(View.GONE);
        }

        // Registers the row with the swipe item manager under this position so its open or closed
        // state is restored on rebinding.
        mItemManger.bind(viewHolder.itemView, position);
    }


    /**
     * 刷新datas，并刷新adapter ui显示
     *
     * @param position
     */
    public void deleteDataAtPosition(int position) {
        // The position must be in range; removal shifts every later entry down by one.
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size());
        // Closing every open row stops a swiped-open state from staying on the row that slides
        // into this position.
        mItemManger.closeAllItems();
    }

    //是否确认删除dialog的方法
    private void showConfirmDialog(final int position) {
        final TvOkAndCancelBtnDialog dialog = new TvOkAndCancelBtnDialog();
        dialog.showDialog(context.getChildFragmentManager(), context.getString(R.string.confirm_delete_hit), new TvOkAndCancelBtnDialog.OnDialogListener() {
            @Override
            public void confirm() {
                // Dismisses the dialog, then only asks the fragment to delete the entry by its id
                // as a string; no row is removed here.
                if (dialog != null)
                    dialog.dismiss();
                if (context != null && context.getClass().getSimpleName().equals(DynamicStateFragment.class.getSimpleName())) {
                    DynamicStateBean.DataBean bean = datas.get(position);
                    context.deleteMyDynamicReview("" + bean.getId(), position);
                }
            }

            @Override
            public void cancel() {
                if (dialog != null)
                    dialog.dismiss();
                // Cancelling closes every open row so the swiped row slides back.
                mItemManger.closeAllItems();
            }
        });
    }

    /**
     * 获取列表项总数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the list passed to the constructor must not be null.
        return datas.size();
    }

    /**
     * 返回item的从轮布局，用于item布局的滑动删除
     *
     * @param position
     * @return
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.dynamic_state_list_item_swipe_layout;
    }

    //列表项的viewholder
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;//滑动删除从轮布局
        SimpleSwipeListener swipeListener;//当前绑定的滑动删除listener
        LinearLayout rightBtn;//删除按钮布局
        TextView commentContentText;//评论或回复的正文
        TextView timeText;//评论或回复时间
        ImageView imageView; //评论或回复哪一条动态的缩略图
        TextView dynamicStateContentText; //哪一条动态的正文内容，当所评论或回复的动态为文字时，用此view显示
        LinearLayout itemContainer;//listitem中除了删除按钮之外的所有布局的容器布局

        /**
         * Looks up each child view once per holder, so binding does no view searches.
         */
        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.dynamic_state_list_item_swipe_layout);
            rightBtn = (LinearLayout) itemView.findViewById(R.id.dynamic_state_list_item_delete_btn);
            commentContentText = (TextView) itemView.findViewById(R.id.dynamic_state_list_item_comment_content_text);
            timeText = (TextView) itemView.findViewById(R.id.dynamic_state_list_item_time_text);
            imageView = (ImageView) itemView.findViewById(R.id.dynamic_state_list_item_img);
            dynamicStateContentText = (TextView) itemView.findViewById(R.id.dynamic_state_list_item_content);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.dynamic_state_list_item_main_content_layout);
        }
    }
}
