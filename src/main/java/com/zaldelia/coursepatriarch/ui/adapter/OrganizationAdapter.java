/*
 * Shows organizations as list rows, each with a circular photo loaded through LoadPhotoUtils, a
 * name and an area string taken directly from the bean.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.OrganizationBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean.DataBean, BaseViewHolder> {

    private Context context;
    public OrganizationAdapter(Context context, List<OrganizationBean.DataBean> list) {
        super(R.layout.organization_list_item_layout, list);
        this.context = context;
    }
    @Override
    protected void convert(final BaseViewHolder holder, OrganizationBean.DataBean item) {
        LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), (ImageView) holder.getView(R.id.organization_list_item_header_img));
        // setText returns the holder, so the name and area calls chain. Unlike most adapters here,
        // no try block surrounds this binding.
        holder.setText(R.id.organization_list_item_name_text, item.getName())
                .setText(R.id.organization_list_item_address_text, item.getAreaStr());
    }


}
