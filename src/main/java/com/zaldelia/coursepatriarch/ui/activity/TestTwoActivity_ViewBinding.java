/*
 * Fills TestTwoActivity's chatRoomView field with the view found by its id, cast to ChatRoomView,
 * and nulls it again on unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.chat.ChatRoomView;

public class TestTwoActivity_ViewBinding implements Unbinder {
  private TestTwoActivity target;

  @UiThread
  public TestTwoActivity_ViewBinding(TestTwoActivity target) {
    // Searches from the decor view, so the id may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTwoActivity_ViewBinding(TestTwoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ChatRoomView, and the string names the field in the
    // error.
    target.chatRoomView = Utils.findRequiredViewAsType(source, R.id.activity_test_two_chat_room_view, "field 'chatRoomView'", ChatRoomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTwoActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRoomView = null;
  }
}
