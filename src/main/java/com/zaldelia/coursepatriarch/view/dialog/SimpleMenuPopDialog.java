/*
 * Bottom-anchored dialog that lists menu items in a RecyclerView and reports the tapped item to a
 * listener. The constructor stores the list and listener. onCreate builds the list with
 * ChooseAdapter and pins the window to the bottom at full width. onItemClick passes the choice to
 * the listener and then closes the dialog.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.ui.adapter.ChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleMenuPopDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener{

    private Context context;

    /**
     * The constructor replaces this with the caller's list. The adapter is built on the same list,
     * so click positions index it directly.
     */
    private List<MenuListBean.DataBean> menuItemList = new ArrayList<>();

    private SimpleMenuPopDialogListener listener;


    public  interface SimpleMenuPopDialogListener{
        void selectResult(int position, MenuListBean.DataBean item);
    }

    public SimpleMenuPopDialog(Context cxt,List<MenuListBean.DataBean> list, SimpleMenuPopDialogListener listener) {
        super(cxt, R.style.CusstomBottomPopDialog);
        this.context = cxt;
        this.menuItemList = list;
        this.listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the layout root's size is ignored. The window attributes
        // below set full width and content height instead.
        View view =  LayoutInflater.from(context).inflate(R.layout.simple_menu_pop_dialog_layout,null);

        RecyclerView recyclerView = view.findViewById(R.id.simple_menu_pop_dialog_recycer_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ChooseAdapter adapter = new ChooseAdapter(menuItemList,1);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The same style serves as the dialog theme in the constructor and as the window's show
        // and hide animation here.
        window.setWindowAnimations(R.style.CusstomBottomPopDialog);
        WindowManager.LayoutParams wl=window.getAttributes();
        wl.width=WindowManager.LayoutParams.MATCH_PARENT;
        wl.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without closing when the list is null or empty, the item is null or no listener
        // is set, so the dialog stays open in those cases.
        if (menuItemList == null || menuItemList.size() <= 0) return;
        MenuListBean.DataBean item = menuItemList.get(position);
        if (item == null || listener == null) return;
        if (listener != null) {
            listener.selectResult(position,item);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
