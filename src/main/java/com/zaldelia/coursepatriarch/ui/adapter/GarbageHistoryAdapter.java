/*
 * Lists saved search keywords for the garbage search screen, one row per keyword with a delete
 * button. Tapping delete asks the hosting GarbageSearchActivity to remove that keyword; the list
 * itself is not changed here.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.my.GarbageSearchActivity;

import java.util.List;

/**
 * 垃圾搜索 的历史搜索列表adapter
 * */
public class GarbageHistoryAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {

    private Activity context;//上下文

    public GarbageHistoryAdapter(Activity context, List<String> data) {
        super(R.layout.search_history_list_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.search_history_list_item_keyword_text,item);

        ImageView deleteBtn = helper.getView(R.id.search_history_list_item_delete_btn);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast runs only when the activity's runtime class has the
                // GarbageSearchActivity simple name, so any other host ignores the tap.
                if(context.getClass().getSimpleName().equals(GarbageSearchActivity.class.getSimpleName())){
                    GarbageSearchActivity searchActivity = (GarbageSearchActivity) context;
                    searchActivity.deleteHistoryByKeyword(item);
                }
            }
        });
    }

}
