/*
 * ListView adapter for a child's parent slots that reuses row views through the ViewHodler tag. A
 * row with a non-empty parentType shows that parent's name in grey, together with the marker
 * image. A row with an empty type shows a black placeholder name and the tv_jinji label instead.
 * setNewData swaps in a whole new list and redraws, turning null into an empty list.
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
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoParentAdapter extends BaseAdapter{

    private List<MyBabyDataBean.ClassParent> list;
    private LayoutInflater inflater;
    private Context context;

    public BabyInfoParentAdapter(Context context, List<MyBabyDataBean.ClassParent> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before any data arrives.
        return list==null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable across setNewData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHodler hodler;

        // The four views are inflated and looked up only for a new row; a recycled row brings its
        // holder back from the tag.
        if(view == null){
            hodler = new ViewHodler();
            view = inflater.inflate(R.layout.item_babyinfo_parent,null);
            hodler.iv_jinji_select = view.findViewById(R.id.iv_jinji_select);
            hodler.tv_first_parent = view.findViewById(R.id.tv_first_parent);
            hodler.tv_jinji = view.findViewById(R.id.tv_jinji);
            hodler.tv_parent_name = view.findViewById(R.id.tv_parent_name);
            view.setTag(hodler);

        }else{
            hodler = (ViewHodler) view.getTag();
        }

        MyBabyDataBean.ClassParent classParent = list.get(i);

        // Each branch sets the colors and visibilities it depends on, because a recycled row still
        // carries the previous item's state.
        if(!TextUtils.isEmpty(classParent.getParentType())){
            hodler.tv_parent_name.setTextColor(context.getResources().getColor(R.color.color_808080));
            hodler.tv_jinji.setTextColor(context.getResources().getColor(R.color.color_808080));
            hodler.tv_parent_name.setText(classParent.getParentName());
            // Unlike GONE, INVISIBLE keeps the label's space in the layout.
            hodler.tv_jinji.setVisibility(View.INVISIBLE);
            hodler.iv_jinji_select.setVisibility(View.VISIBLE);

            // The first-parent label appears only for type "1" and is hidden for every other
            // non-empty type.
            if("1".equals(classParent.getParentType())){
                hodler.tv_first_parent.setVisibility(View.VISIBLE);
                hodler.iv_jinji_select.setImageResource(R.mipmap.jinji_parent_select);
            }else {
                hodler.tv_first_parent.setVisibility(View.GONE);
            }

            if("2".equals(classParent.getParentType())){
                hodler.iv_jinji_select.setImageResource(R.mipmap.jinji_parent_select);
            }else{
                hodler.iv_jinji_select.setImageResource(R.mipmap.jinji_parent_unselect);
            }
        }else{
            hodler.tv_parent_name.setText(context.getResources().getString(R.string.baby_info_parent_name));
            hodler.tv_parent_name.setTextColor(context.getResources().getColor(R.color.black));
            hodler.tv_jinji.setTextColor(context.getResources().getColor(R.color.black));
            hodler.tv_jinji.setVisibility(View.VISIBLE);
            hodler.tv_parent_name.setVisibility(View.VISIBLE);
            hodler.iv_jinji_select.setVisibility(View.GONE);
            hodler.tv_first_parent.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Holds the four views found at inflation, so getView skips findViewById when a row is reused.
     */
    public class ViewHodler{
        ImageView iv_jinji_select;
        TextView tv_first_parent;
        TextView tv_jinji;
        TextView tv_parent_name;
    }


    /**
     * Null becomes an empty list, so getItem and getView never see a null list after this call.
     */
    public void setNewData(List<MyBabyDataBean.ClassParent> parentList) {
        list = parentList == null ? new ArrayList<>() : parentList;
        notifyDataSetChanged();
    }


}
