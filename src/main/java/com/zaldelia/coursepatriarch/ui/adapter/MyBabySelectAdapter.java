/*
 * Feeds an AdapterView with a class's babies using the convertView holder pattern. getView
 * inflates item_my_baby_select only for a view that is not recycled, keeps its children in a
 * ViewHodler stored as the view tag, and then refills every field from the bean at that position.
 * Selection comes from each bean's isSelect flag, so a change only shows after a refresh such as
 * the one setNewData triggers.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.BabyByClassIdBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBabySelectAdapter extends BaseAdapter {
    private List<BabyByClassIdBean.DataBean> list;
    private Context context;
    private LayoutInflater inflater;

    public MyBabySelectAdapter(Context context, List<BabyByClassIdBean.DataBean> list) {
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget asks for no rows at all.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable once the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler=null;
        // Only a new view pays for inflation and the findViewById lookups. A recycled view reuses
        // the holder saved in its tag.
        if (convertView==null){
            hodler=new ViewHodler();
            convertView=inflater.inflate(R.layout.item_my_baby_select,null);
            hodler.cl_my_baby_body = convertView.findViewById(R.id.cl_my_baby_body);
            hodler.iv_head = convertView.findViewById(R.id.iv_head);
            hodler.tv_baby_name = convertView.findViewById(R.id.tv_baby_name);
            hodler.iv_sex = convertView.findViewById(R.id.iv_sex);
            hodler.tv_age = convertView.findViewById(R.id.tv_age);
            convertView.setTag(hodler);
        }else {
            hodler= (ViewHodler) convertView.getTag();
        }
        BabyByClassIdBean.DataBean dataBean = list.get(position);
        LoadPhotoUtils.loadPhotoCircle(context,dataBean.getPhoto(),hodler.iv_head);
        hodler.tv_baby_name.setText(dataBean.getBabyName()+"  ("+dataBean.getBirthday()+")");
        // Both branches set a resource because a recycled view would otherwise keep the previous
        // row's icon. Sex 0 gives the woman icon and any other value gives the man icon.
        if (dataBean.getSexVal()==0){
            hodler.iv_sex.setImageResource(R.mipmap.my_baby_woman);
        }else {
            hodler.iv_sex.setImageResource(R.mipmap.my_baby_man);
        }
        hodler.tv_age.setText(dataBean.getAge()+context.getResources().getString(R.string.age_text));
        // The background is reset on every bind for the same recycling reason. It reflects
        // whatever isSelect holds at the moment of the call.
        if (dataBean.isSelect()){
            hodler.cl_my_baby_body.setBackgroundResource(R.mipmap.my_baby_select);
        }else {
            hodler.cl_my_baby_body.setBackgroundResource(R.mipmap.my_baby_unselect);
        }
        return  convertView;
    }

    public void setNewData(List<BabyByClassIdBean.DataBean> newData) {
        // A null argument becomes an empty list, so getCount and getView keep working. A non-null
        // list is stored as given, not copied, so later edits to it show on the next refresh.
        this.list = newData == null ? new ArrayList<BabyByClassIdBean.DataBean>() : newData;
        notifyDataSetChanged();
    }

    public class ViewHodler{
        ConstraintLayout cl_my_baby_body;
        ImageView iv_head;
        TextView tv_baby_name,tv_parent_name;
        ImageView iv_sex;
        TextView tv_age;
    }
}
