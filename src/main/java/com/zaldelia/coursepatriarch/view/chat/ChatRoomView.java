/*
 * Builds a vertical chat room layout: an EaseChatMessageList fills the height that is left, with
 * an EaseChatInputMenu below it, and both are handed to a ChatRoomModule. The host must call
 * onActivityCreated to finish setup. It gives the module a MyEaseChatFragmentHelper carrying the
 * logged-in user's name, plus the activity's intent extras with chatType added. The resume, pause
 * and activity-result methods forward straight to the module.
 */
package com.zaldelia.coursepatriarch.view.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.easeui.MyEaseChatFragmentHelper;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.module.chat_room.ChatRoomModule;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

/**
 * 聊天室控件：自带消息列表和输入菜单，交给 ChatRoomModule 处理。聊天室 id 取页面 intent 的 userId
 */
public class ChatRoomView extends LinearLayout {
    private ChatRoomModule chatRoomModule = new ChatRoomModule();

    public ChatRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EaseChatMessageList messageList = new EaseChatMessageList(context);
        EaseChatInputMenu inputMenu = new EaseChatInputMenu(context);
        // Height 0 with weight 1 makes the list take all the space the input menu leaves.
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatRoomModule.setMessageList(messageList);
        chatRoomModule.setInputMenu(inputMenu);
    }

    public void onActivityCreated(Context context, AppCompatActivity activity) {
        MyEaseChatFragmentHelper helper = new MyEaseChatFragmentHelper();
        helper.setContext(activity);
        helper.setCusstomRoom(true);
        UserInfoBean.DataBean loginBean = SharedPreferenceUtils.getInstance(context).getLoginBean();
        // With no stored login, the helper gets an empty name instead of a null one.
        helper.setLoginUserNmae(loginBean == null ? "" : loginBean.getName());
        chatRoomModule.setChatFragmentHelper(helper);
        // When the intent has no extras, a new Bundle is used, so chatType can always be added
        // before the module reads the extras.
        Bundle extras = activity.getIntent().getExtras() != null ? activity.getIntent().getExtras() : new Bundle();
        // chatType is set to 3 whatever value the intent carried.
        extras.putInt("chatType", 3);
        chatRoomModule.onActivityCreated(context, activity, extras);
    }

    public void onResume() {
        chatRoomModule.onResume();
    }

    public void onPause() {
        chatRoomModule.onPause();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        chatRoomModule.onActivityResult(requestCode, resultCode, data);
    }
}
