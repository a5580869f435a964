/*
 * Shows a single ChatRoomView in full screen and passes the activity's lifecycle to it. The view
 * is bound from the layout and started in initView, then receives resume, pause and activity
 * result events.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.view.chat.ChatRoomView;

/**
 * 类用途：测试界面二
 */
public class TestTwoActivity extends BaseActivity {

  @BindView(R.id.activity_test_two_chat_room_view)
  ChatRoomView chatRoomView;

  @Override
  public void setContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_test_two_layout);
  }

  @Override
  public void initView() {
    // The three flags are BaseActivity's full-screen options, and the toolbar is hidden right
    // after.
    requestFulScreen(false, true, true);
    mCustomToolbar.setVisibility(View.GONE);

    // The activity is passed as both arguments, and this starts the view once binding has filled
    // the field.
    chatRoomView.onActivityCreated(this, this);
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
    // Relies on chatRoomView being bound, because there is no null check.
    chatRoomView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    chatRoomView.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The view gets the result before the superclass handles it.
    chatRoomView.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }
}
