/*
 * Builds a chat room screen by creating a ChatRoomModule and handing it a configured
 * MyEaseChatFragmentHelper, the bound message list and input menu, and a Bundle of settings. After
 * that, it forwards the resume, pause, activity result and back key callbacks to the module. The
 * module exists only after initChatRoom runs from initView, so the lifecycle hooks that run
 * earlier must cope with it being null.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.hyphenate.easeui.MyEaseChatFragmentHelper;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.module.chat_room.ChatRoomModule;

/**
 * 类用途：测试界面三
 */
public class TestThreeActivity extends BaseActivity {

  @BindView(R.id.message_list)
  EaseChatMessageList messageList;
  @BindView(R.id.input_menu)
  EaseChatInputMenu inputMenu;

  /**
   * Stays null until initChatRoom runs, which is why onResume and onPause check it before use.
   */
  private ChatRoomModule chatRoomModule;
  private Handler handler = new Handler();
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      initChatRoom();
    }
  };

  @Override
  public void setContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_test_three_layout);
  }

  @Override
  public void initView() {
    // Hides the toolbar that BaseActivity provides, so only this layout's chat views are shown.
    mCustomToolbar.setVisibility(View.GONE);

    // messageList and inputMenu must already be bound here, because initChatRoom passes them
    // straight into the module.
    initChatRoom();
  }

  /**
   * 初始化聊天室
   */
  private void initChatRoom() {
    Bundle bundle = new Bundle();
    // These values go into the bundle handed to the module below.
    bundle.putInt("chatType", 3);
    bundle.putString("userId", "91272080588801");

    // Each call builds a new module and helper and replaces any earlier module held in the field.
    chatRoomModule = new ChatRoomModule();
    MyEaseChatFragmentHelper chatFragmentHelper = new MyEaseChatFragmentHelper();
    chatFragmentHelper.setContext(this);
    chatFragmentHelper.setCusstomRoom(true);
    chatFragmentHelper.setLoginUserNmae("哈哈哈");
    chatRoomModule.setChatFragmentHelper(chatFragmentHelper);
    chatRoomModule.setMessageList(messageList);
    chatRoomModule.setInputMenu(inputMenu);
    // Called after every setter, so the module already has its helper, list and menu when it
    // receives the bundle.
    chatRoomModule.onActivityCreated(this, this, bundle);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Skips the call if the module has not been created yet.
    if (chatRoomModule != null)
      chatRoomModule.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (chatRoomModule != null) chatRoomModule.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // There is no null check here, and the module sees the result before the superclass does.
    chatRoomModule.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onKeyDown() {
    // This no-argument onKeyDown is BaseActivity's hook, and here it routes the key to the
    // module's back handling.
    chatRoomModule.onBackPressed();
  }
}
