/*
 * Connects TestThreeActivity's two annotated fields to views in its layout and later clears them.
 * The constructor looks up each id under a root view and casts it to the field's type, and unbind
 * nulls the fields so the views are no longer held.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zaldelia.coursepatriarch.R;

public class TestThreeActivity_ViewBinding implements Unbinder {
  private TestThreeActivity target;

  @UiThread
  public TestThreeActivity_ViewBinding(TestThreeActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestThreeActivity_ViewBinding(TestThreeActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is absent or the view has a different type, and
    // the quoted string names the field in that error.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestThreeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.inputMenu = null;
  }
}
