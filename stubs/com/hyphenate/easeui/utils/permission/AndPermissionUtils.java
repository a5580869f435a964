// EaseUI's AndPermissionUtils joined to the common module's AndPermissionUtils (same requests, one implementation).
package com.hyphenate.easeui.utils.permission;

import android.content.Context;

public class AndPermissionUtils extends com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils {

    public AndPermissionUtils(Context context, AddPermissionCallback callback) {
        super(context, callback);
    }
}
