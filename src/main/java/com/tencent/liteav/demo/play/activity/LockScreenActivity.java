/*
 * Shows the lock screen layout; MyService starts this activity each time the screen turns off, and
 * it adds nothing beyond inflating that layout.
 */
package com.tencent.liteav.demo.play.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.liteav.demo.play.R;

public class LockScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_layout);
    }
}
