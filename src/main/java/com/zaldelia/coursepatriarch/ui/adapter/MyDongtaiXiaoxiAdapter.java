/*
 * Binds each message about a feed post to one row of item_mydongtai_xiaoxi_layout. The message
 * type chooses the text line and the icon. Type 2 shows the comment text and type 3 clears the
 * text. Types 4 and 5 show the user name followed by one of two pingbi strings, with the pass_see
 * icon. Any other type shows the name plus the people_give_zan string with the like icon. The post
 * type then picks either a thumbnail (any type except 3) or the post's emoji-converted description
 * (type 3).
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DongTaiNewsBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiConversionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyDongtaiXiaoxiAdapter extends BaseQuickAdapter<DongTaiNewsBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public MyDongtaiXiaoxiAdapter(Context context, List<DongTaiNewsBean.DataBean.RecordsBean> data) {
        super(R.layout.item_mydongtai_xiaoxi_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DongTaiNewsBean.DataBean.RecordsBean item) {
        // Any exception during binding is caught and logged with tag "fei" instead of reaching the
        // list.
        try{
            ImageView iv_user_head = helper.getView(R.id.iv_user_head);
            LoadPhotoUtils.loadPhotoCircle(context, item.getUserPhoto(), iv_user_head);
            helper.setText(R.id.tv_user_name,item.getUserName())
                    .setText(R.id.tv_creat_time,item.getCreateTime());

            TextView tv_dongtai_text = helper.getView(R.id.tv_dongtai_text);
            ImageView iv_zan = helper.getView(R.id.iv_zan);
            // Every branch sets both the icon visibility and the text, so a recycled row keeps
            // nothing from an earlier message.
            if(2 == item.getMessageType()){
                iv_zan.setVisibility(View.GONE);
                tv_dongtai_text.setText(item.getCommentContent());

            }else if(3 == item.getMessageType()){
                iv_zan.setVisibility(View.GONE);
                tv_dongtai_text.setText("");

            }else if(4 == item.getMessageType()){
                iv_zan.setVisibility(View.VISIBLE);
                iv_zan.setImageResource(R.mipmap.pass_see);
                tv_dongtai_text.setText(item.getUserName()+context.getResources().getString(R.string.dongtai_pingbi_true));
            }else if(5 == item.getMessageType()){
                iv_zan.setVisibility(View.VISIBLE);
                iv_zan.setImageResource(R.mipmap.pass_see);
                tv_dongtai_text.setText(item.getUserName()+context.getResources().getString(R.string.dongtai_pingbi_false));
            }else{
                iv_zan.setVisibility(View.VISIBLE);
                iv_zan.setImageResource(R.mipmap.dongtai_news_zan);
                tv_dongtai_text.setText(item.getUserName()+context.getResources().getString(R.string.people_give_zan));
            }

            TextView tv_text = helper.getView(R.id.tv_text);
            ImageView iv_dongtai_pic = helper.getView(R.id.iv_dongtai_pic);
            if(3 != item.getPostType()){
                // The view is cast to CircleImageView, so iv_dongtai_pic in the layout must be
                // that type. Otherwise the cast throws and the catch below logs it.
                Glide.with(context).load(item.getSimpleShowUrl()).into((CircleImageView)helper.getView(R.id.iv_dongtai_pic));
                tv_text.setVisibility(View.GONE);
                iv_dongtai_pic.setVisibility(View.VISIBLE);

            }else{
                SpannableString string1 = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, item.getWordDescription());
                tv_text.setText(string1);
                tv_text.setVisibility(View.VISIBLE);
                iv_dongtai_pic.setVisibility(View.GONE);
            }
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}
