/*
 * Binds each feed record to one row of item_my_dongtai_layout through BaseQuickAdapter's convert
 * callback. The record's data type picks the media area. Type 1 splits a comma-separated URL
 * string into a nested three-column grid, and tapping a cell opens a large-image popup. Type 2
 * shows a cover image with a play icon, and any other type hides both. The description is rendered
 * with emoji conversion and collapsed to five lines, with a label that toggles between five and
 * unlimited lines. The like and delete areas are registered as child click targets, so whoever
 * owns the adapter handles those taps through the base adapter's child-click listener.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyDongTaiListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDongTaiAdapter extends BaseQuickAdapter<MyDongTaiListBean.DataBean.RecordsBean, BaseViewHolder> {
    private Context context;

    /**
     * Set once by the constructor and read on every bind. When true, the tv_pingbi label is shown
     * on every row; when false, it is hidden on every row.
     */
    boolean isPingBi = false;

    public MyDongTaiAdapter(Context context, List<MyDongTaiListBean.DataBean.RecordsBean> data, boolean isPingBi) {
        super(R.layout.item_my_dongtai_layout, data);
        this.context = context;
        this.isPingBi = isPingBi;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyDongTaiListBean.DataBean.RecordsBean item) {
        // Any exception thrown while binding is caught at the end and logged with tag "fei". The
        // row then stays as far as binding had got.
        try {
            TextView tvPingbi = helper.getView(R.id.tv_pingbi);
            if (isPingBi) {
                tvPingbi.setVisibility(View.VISIBLE);
            } else {
                tvPingbi.setVisibility(View.GONE);
            }

            ImageView iv_user_head = helper.getView(R.id.iv_user_head);
            LoadPhotoUtils.loadPhotoCircle(context, item.getUserPhoto(), iv_user_head);

            final RecyclerView rlvPicBody = helper.getView(R.id.rlv_dongtai_pic_body);
            ImageView iv_one_pic = helper.getView(R.id.iv_one_pic);
            ImageView iv_video_play = helper.getView(R.id.iv_video_play);
            LinearLayout ll_dianzan_body = helper.getView(R.id.ll_dianzan_body);
            final TextView tv_dianzan_name = helper.getView(R.id.tv_dianzan_name);
            LinearLayout ll_comment_one = helper.getView(R.id.ll_comment_one);
            LinearLayout ll_comment_two = helper.getView(R.id.ll_comment_two);
            ImageView iv_zan_state = helper.getView(R.id.iv_dongtai_like);

            ImageView ivLouzhu=helper.getView(R.id.iv_louzhu);
            // Only user type 3 shows the iv_louzhu badge. Every other value hides it explicitly,
            // which also resets a recycled row.
            if(3==item.getUserType()){
                ivLouzhu.setVisibility(View.VISIBLE);
            }else{
                ivLouzhu.setVisibility(View.GONE);
            }

            // Final so the click listener can index into it. It holds the same URLs handed to the
            // grid adapter, so grid position i maps to imagelist.get(i).
            final List<String> imagelist = new ArrayList<>();
            if(1==item.getDataType()){
                // Example: "a.jpg,b.jpg" gives two grid cells. String.split drops trailing empty
                // pieces, so "a.jpg," still gives only one cell.
                List<String> strings = Arrays.asList(item.getDataUrl().split(","));
                imagelist.addAll(strings);
                // A fresh adapter and layout manager are created on every bind, which replaces
                // whatever a recycled row's grid held before.
                DongTaiImageAdapter adapter= new DongTaiImageAdapter(mContext,imagelist);
                rlvPicBody.setLayoutManager(new GridLayoutManager(mContext,3));
                // Turning off nested scrolling keeps the inner grid out of scroll handling,
                // leaving scroll gestures to the outer list.
                rlvPicBody.setNestedScrollingEnabled(false);
                rlvPicBody.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped URL is looked up by grid position. tv_dianzan_name is passed
                        // to the popup helper as its view argument.
                        PopWindowUtil.initbigImageWindow(context, imagelist.get(position), tv_dianzan_name);
                    }
                });
                rlvPicBody.setVisibility(View.VISIBLE);
                iv_one_pic.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);

            }else if(2 == item.getDataType()){
                Glide.with(context).load(item.getVideoSimpleShowUrl()).into(iv_one_pic);
                rlvPicBody.setVisibility(View.GONE);
                iv_one_pic.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.VISIBLE);

            }else{
                rlvPicBody.setVisibility(View.GONE);
                iv_one_pic.setVisibility(View.GONE);
                iv_video_play.setVisibility(View.GONE);
            }

            tv_dianzan_name.setText(item.getVisibleGroupNamesStr());
            // Both comment blocks are hidden on every bind, whatever the record's comment count
            // is.
            ll_comment_one.setVisibility(View.GONE);
            ll_comment_two.setVisibility(View.GONE);


            // The counts are concatenated with "" so that setText receives a CharSequence. A bare
            // int would match the overload that treats it as a string resource id.
            helper.setText(R.id.tv_user_name,item.getUserName())
                    .setText(R.id.tv_creat_time,item.getCreateTime())
                    .setText(R.id.tv_comment_num,""+item.getPostCommentsCount())
                    .setText(R.id.tv_dongtai_like_num,""+item.getPostLikeCount());

            final AppCompatTextView ctv_xiala = helper.getView(R.id.ctv_xiala);
            final AppCompatTextView tv_dongtai_text = helper.getView(R.id.tv_dongtai_text);
            SpannableString string1 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, item.getWordDescription());
            AppCompatTextView tv_dongtai_text2 = helper.getView(R.id.tv_dongtai_text);
            tv_dongtai_text2.setText(string1);

            // The toggle label appears only when the raw description is longer than 100
            // characters. For example, 100 characters hides it and 101 shows it. The check uses
            // the unconverted text length, not the rendered line count.
            if(item.getWordDescription().length()<=100){
                ctv_xiala.setVisibility(View.GONE);
            }else{
                ctv_xiala.setVisibility(View.VISIBLE);
            }

            // Every bind resets the text to the collapsed state: 5 lines, an end ellipsis and the
            // "展开" label. This way a recycled row never keeps another record's expanded state.
            tv_dongtai_text.setMaxLines(5);
            tv_dongtai_text.setEllipsize(TextUtils.TruncateAt.END);
            ctv_xiala.setText("展开");

            ctv_xiala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap reads the current line count. Above 5, it goes back to 5 lines with
                    // "展开". Otherwise, it lifts the limit with Integer.MAX_VALUE and shows "收起".
                    int line_count = tv_dongtai_text.getLineCount();
                    if(line_count>5){
                        ctv_xiala.setText("展开");
                        tv_dongtai_text.setMaxLines(5);
                    }else{
                        tv_dongtai_text.setMaxLines(Integer.MAX_VALUE);
                        ctv_xiala.setText("收起");
                    }
                }
            });

            if(item.isIsLikePost()){
                iv_zan_state.setImageResource(R.mipmap.dongtai_zan_true);
            }else{
                iv_zan_state.setImageResource(R.mipmap.dongtai_zan_false);
            }
            // Taps on the like and delete areas reach the adapter's child-click listener together
            // with the row position. They are not handled here.
            helper.addOnClickListener(R.id.ll_dongtai_like);
            helper.addOnClickListener(R.id.ll_dongtai_delete);
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}
