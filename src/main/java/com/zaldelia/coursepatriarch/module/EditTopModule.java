/*
 * Holds only the Activity handed to its constructor and has no behavior.
 */
package com.zaldelia.coursepatriarch.module;

import android.app.Activity;

public class EditTopModule {

    private Activity context;

    public EditTopModule(Activity context) {
        this.context = context;
    }

}
