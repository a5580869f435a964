/*
 * Bottom sheet dialog that lists share targets in a grid and reports the tapped position to a
 * listener. shareType selects the menu: 0 gives four labels and icons in four columns, 1 and 2
 * give two-item sets in two columns, and any other value gives the four-item menu in two columns.
 * getMenuItemList pairs a string array with an icon array by index, and onItemClick passes the
 * position, together with the ShareInfoBean.DataBean given to the constructor, to the listener.
 * changeBeanType changes that same bean, so later share callbacks see the new values.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.ui.adapter.ShareMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分享的dialog
 */

public class SharePopDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private Context context;
    private boolean isCancelable;
    private int shareType;
    private SharePopDialogListener listener;
    private ShareInfoBean.DataBean shareInfoBean;

    private List<MenuItemBean> menuItemList = new ArrayList<>();

    private String[] menuText;

    /**
     * Icons are matched to string-array entries by index, so each string array must have no more
     * entries than its icon array, or getMenuItemList throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.mipmap.icon_wechat,
            R.mipmap.icon_friend,
            R.mipmap.icon_qq,
            R.mipmap.icon_qqkenzo};

    private int[] iconsTypeTwo = {R.mipmap.icon_wechat,
            R.mipmap.icon_qq};

    private int[] iconsTypeThree = {R.mipmap.icon_friend,
            R.mipmap.icon_qqkenzo};


    public SharePopDialog(Context context, ShareInfoBean.DataBean shareInfoBean, int shareType, SharePopDialogListener listener) {
        super(context, R.style.CusstomBottomPopDialog);
        this.context = context;
        this.shareInfoBean = shareInfoBean;
        this.shareType = shareType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.share_dialog_layout, null);

        RecyclerView shareMenuRevyer = view.findViewById(R.id.share_dialog_revycer_view);
        // Four columns only for type 0; every other type uses two.
        shareMenuRevyer.setLayoutManager(new GridLayoutManager(context, shareType ==0?4:2));
        // The built list is kept in the field so onItemClick can check the tapped position against
        // it.
        menuItemList = getMenuItemList(shareType);
        ShareMenuAdapter shareMenuAdapter = new ShareMenuAdapter(context, menuItemList);
        shareMenuAdapter.setOnItemClickListener(this);
        shareMenuRevyer.setAdapter(shareMenuAdapter);

        AppCompatTextView cancleBtn = view.findViewById(R.id.share_dialog_cancel_btn);
        cancleBtn.setOnClickListener(this);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.CusstomBottomPopDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置dialog的宽高为屏幕的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    private List<MenuItemBean> getMenuItemList(int shareType) {
        String[] menuText = context.getResources().getStringArray(R.array.share_menu_arr);
        int [] iconsTmp = icons;
        if (shareType == 1) {
            menuText = context.getResources().getStringArray(R.array.share_menu_type_two_arr);
            iconsTmp = iconsTypeTwo;
        }else if (shareType == 2) {
            menuText = context.getResources().getStringArray(R.array.share_menu_kongjian);
            iconsTmp = iconsTypeThree;
        }
        List<MenuItemBean> itemList = new ArrayList<>();
        for (int i = 0; i < menuText.length; i++) {
            MenuItemBean itemBean = new MenuItemBean();
            // Ids start at 1 while positions start at 0; the listener receives the position, not
            // the id.
            itemBean.setId(i + 1);
            itemBean.setName(menuText[i]);
            itemBean.setIcon(iconsTmp[i]);
            itemList.add(itemBean);
        }
        return itemList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without action for an empty list, a null item or no listener, and in those cases
        // the dialog stays open.
        if (menuItemList == null || menuItemList.size() <= 0) return;
        MenuItemBean itemBean = menuItemList.get(position);
        if (itemBean == null) return;
        if (listener == null) return;
        if (null != listener) {
            listener.share(position,shareInfoBean);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button is the only view given this click listener, so every click here just
        // closes the dialog.
        dismiss();
    }

    /**
     * Writes into the bean reference stored by the constructor, so the caller's object sees the
     * same changes.
     */
    public void changeBeanType(String type,String url,String title,String content,String photo,String path) {
        shareInfoBean.setType(type);
        shareInfoBean.setContent(content);
        shareInfoBean.setUrl(url);
        shareInfoBean.setTitle(title);
        shareInfoBean.setPhoto(photo);

    }

    /**
     * 获得数据
     */
    public interface SharePopDialogListener {
        void share(int position,ShareInfoBean.DataBean shareInfoBean);
    }
}
