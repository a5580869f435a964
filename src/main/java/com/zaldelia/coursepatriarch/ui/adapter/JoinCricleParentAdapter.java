/*
 * Binds a fixed set of seven parent-role rows, each pairing an icon from parentIcons and a label
 * from parent_list at the same index, with per-row state beans from list. getView reuses inflated
 * rows through a ViewHodler kept in the view's tag. When the bean list is non-empty, it then
 * overlays a joined marker and a selected marker from the bean at that position. setNewData swaps
 * the bean list, putting an empty list in place of null, and asks the host view to redraw.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.BabyFirstParentListBean;

import java.util.ArrayList;
import java.util.List;

public class JoinCricleParentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Per-row state beans, read by getItem and getView at the same index as the icon and label
     * arrays.
     */
    private List<BabyFirstParentListBean.DataBean.OccupyListBean> list;
    private int[] parentIcons;
    private String[] parent_list;

    public JoinCricleParentAdapter(Context context, List<BabyFirstParentListBean.DataBean.OccupyListBean> list, int[] parentIcons, String[] parent_list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.parentIcons = parentIcons;
        this.parent_list = parent_list;
    }

    @Override
    public int getCount() {
        // The row count is fixed at seven whatever the list size, so parentIcons and parent_list
        // need at least seven entries each for getView to index them.
        return 7;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHodler holder = null;

        // A row is inflated and its children looked up only when no recycled view is offered; the
        // holder stored in the tag lets later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHodler();
            convertView = inflater.inflate(R.layout.item_join_parent_list, null);
            holder.iv_parent_icon = convertView.findViewById(R.id.iv_parent_icon);
            holder.iv_parent_select = convertView.findViewById(R.id.iv_parent_select);
            holder.iv_join_cricle_already = convertView.findViewById(R.id.iv_join_cricle_already);
            holder.tv_parent = convertView.findViewById(R.id.tv_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHodler) convertView.getTag();
        }

        // When list is empty, including after setNewData(null), this block is skipped and only the
        // icon and label below are set for the row.
        if (list.size() > 0) {
            BabyFirstParentListBean.DataBean.OccupyListBean bean = list.get(position);
            //以加入圈子提示
            if (bean.isOccupy()) {
                holder.iv_join_cricle_already.setVisibility(View.VISIBLE);
            } else {
                holder.iv_join_cricle_already.setVisibility(View.GONE);
            }
            //是否已选
            if (bean.isSelect()) {
                holder.iv_parent_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_parent_select.setVisibility(View.GONE);
            }
        }

        holder.iv_parent_icon.setImageResource(parentIcons[position]);
        holder.tv_parent.setText(parent_list[position]);

        return convertView;
    }

    public void setNewData(List<BabyFirstParentListBean.DataBean.OccupyListBean> list) {
        // Null becomes an empty list so the size check in getView never meets null;
        // notifyDataSetChanged then makes the host call getView again for the visible rows.
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated and reused on every
     * later bind of that view.
     */
    public class ViewHodler {

        TextView tv_parent_name;
        TextView tv_age;
        TextView tv_parent; //妈妈标记
        ImageView iv_parent_icon; //妈妈头像
        ImageView iv_parent_select; //是否选中
        ImageView iv_join_cricle_already; //是否已加入圈子
    }
}
