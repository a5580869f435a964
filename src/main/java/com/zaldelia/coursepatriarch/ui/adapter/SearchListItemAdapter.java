/*
 * Shows search history keywords, each row with its own delete button. A tap asks the host
 * activity, but only if its simple class name matches SearchCourseActivity, to remove that keyword
 * from history and then refresh the list. Under any other activity the tap does nothing.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.SearchCourseActivity;

import java.util.List;

public class SearchListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity context;

    public SearchListItemAdapter(Activity mContext, List<String> list) {
        super(R.layout.search_history_list_item_layout, list);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.search_history_list_item_keyword_text, item);
        ((ImageView) helper.getView(R.id.search_history_list_item_delete_btn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The delete call runs before notifyDataChange so that the refresh sees history
                // without the removed keyword.
                if (context.getClass().getSimpleName().equals(SearchCourseActivity.class.getSimpleName())) {
                    ((SearchCourseActivity) context).deleteHistoryByKeyword(item);
                    ((SearchCourseActivity) context).notifyDataChange();
                    return;
                }
            }
        });
    }
}
