/*
 * Feeds a ListView with the content text of each GarbageContentListBean, one TextView per row.
 * Rows are recycled through a holder kept in the view tag. setNewData replaces the list and
 * triggers a refresh.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GarbageRecomBean;

import java.util.ArrayList;
import java.util.List;

public class GarbageRecomAdapter extends BaseAdapter {

    private List<GarbageRecomBean.DataBean.GarbageContentListBean> list;
    private Context context;
    private LayoutInflater inflater;

    public GarbageRecomAdapter(Context context,List<GarbageRecomBean.DataBean.GarbageContentListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are never asked for a position.
        return list==null? 0: list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever entries shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHodler hodler;
        // A row is inflated and given a holder only when there is no view to reuse; a reused view
        // already carries its holder in the tag.
        if (view == null) {
            hodler = new ViewHodler();
            view = inflater.inflate(R.layout.item_garbage_yaoqiu, null);
            hodler.tv_text = (TextView) view.findViewById(R.id.tv_text);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) view.getTag();
        }
        GarbageRecomBean.DataBean.GarbageContentListBean bean = list.get(position);
        // Empty or null content clears the text, so a reused row does not keep the previous
        // entry's text.
        if (!TextUtils.isEmpty(bean.getContent())){
            hodler.tv_text.setText(bean.getContent());
        } else {
            hodler.tv_text.setText("");
        }

        return view;
    }


    public void setNewData(List<GarbageRecomBean.DataBean.GarbageContentListBean> data) {
        // Null is replaced with a new empty list, so the list field is not null after this call.
        this.list = data==null? new ArrayList<>(): data;
        notifyDataSetChanged();
    }

    public class ViewHodler {
        ImageView iv_jinji_select;
        TextView tv_jinji;
        TextView tv_parent_name;
        TextView tv_text;

    }
}
