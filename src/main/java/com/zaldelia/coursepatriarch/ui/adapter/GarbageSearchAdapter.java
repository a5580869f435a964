/*
 * Binds garbage search results, one row per item, each showing the item name and a category badge.
 * The item's typeId picks the badge's background, small icon and label text from app resources.
 * Those resources are looked up through the context given to the constructor, because the base
 * adapter receives only the layout id and list.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GetGarbageBean;

import java.util.List;

public class GarbageSearchAdapter extends BaseQuickAdapter<GetGarbageBean.DataBean.ListBean,BaseViewHolder> {



    private List<GetGarbageBean.DataBean.ListBean> list;

    /**
     * Used in convert for drawable and string lookups; the constructor sets it, so convert
     * requires a non-null context.
     */
    private Context context;
    private LayoutInflater inflater;

    public GarbageSearchAdapter(Context context, @Nullable List<GetGarbageBean.DataBean.ListBean> list){
        super(R.layout.item_garbage_search,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGarbageBean.DataBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_type_bg = helper.getView(R.id.ll_type_bg);
        ImageView iv_type_icon = helper.getView(R.id.iv_type_icon);
        TextView iv_type_text = helper.getView(R.id.iv_type_text);
        ConstraintLayout cl_parent = helper.getView(R.id.cl_parent);

        tv_name.setText(item.getName());
        // Type ids 1 to 4 map to the gan, shi, youhai and huishou resources in that order. Any
        // other id changes none of the three badge views, so a recycled row keeps the badge set at
        // its last bind.
        switch (item.getTypeId()){
            case 1:
                ll_type_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_e18900_30dp_circle_corner_solid_drawable));
                iv_type_icon.setImageResource(R.mipmap.gan_small);
                iv_type_text.setText(context.getResources().getString(R.string.category_body_gan));
                break;
            case 2:
                ll_type_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_117adc_30dp_circle_corner_solid_drawable));
                iv_type_icon.setImageResource(R.mipmap.shi_small);
                iv_type_text.setText(context.getResources().getString(R.string.category_body_shi));
                break;
            case 3:
                ll_type_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_ea3e30_30dp_circle_corner_solid_drawable));
                iv_type_icon.setImageResource(R.mipmap.youhai_small);
                iv_type_text.setText(context.getResources().getString(R.string.category_body_youhai));

                break;
            case 4:
                ll_type_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_2ea400_30dp_circle_corner_solid_drawable));
                iv_type_icon.setImageResource(R.mipmap.huishou_small);
                iv_type_text.setText(context.getResources().getString(R.string.category_body_huishou));
                break;
            default:
                break;
        }
    }
}
