/*
 * Supplies rows for an AdapterView from a list of class beans. Each row is a single TextView
 * showing the class name with its mechanism name in brackets. Rows reuse their inflated view
 * through a holder kept in the view's tag. setNewData swaps in a whole new list and asks the
 * widget to redraw.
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
import com.zaldelia.coursepatriarch.beans.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeClassPopAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<MessageListBean.ClassBean>  list;

    public NoticeClassPopAdapter(Context context, List<MessageListBean.ClassBean> messageDate) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = messageDate;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows. getItem and getView index
        // the list directly.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions after setNewData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // Only a new view is inflated and searched. A recycled view hands back its holder from the
        // tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = inflater.inflate(R.layout.item_pop_notice_class, null);
            hodler.tv_text = convertView.findViewById(R.id.tv_text);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        MessageListBean.ClassBean bean = list.get(position);
        // Text is filled for a non-empty name and cleared otherwise. For example, name "A" with
        // mechanism "B" shows "A(B)".
        if (!TextUtils.isEmpty(bean.getName())) {
            String stringBuilder = bean.getName() +
                    "(" +
                    bean.getMechanismName() +
                    ")";
            hodler.tv_text.setText(stringBuilder);
        } else {
            hodler.tv_text.setText("");
        }
        return convertView;
    }

    public void setNewData(List<MessageListBean.ClassBean> data) {
        // Null is replaced by an empty list, so getCount returns 0 after this call.
        this.list = data == null ? new ArrayList<MessageListBean.ClassBean>() : data;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views so that rebinding a recycled row needs no lookups.
     */
    public class ViewHodler {
        TextView tv_text;
        ImageView iv_jinji_select;
        TextView tv_parent_name;
        TextView tv_jinji;
    }
}
