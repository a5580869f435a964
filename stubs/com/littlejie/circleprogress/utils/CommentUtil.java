// Stand-in for CircleProgress's CommentUtil (littlejie, no artifact): dp to px for a context's screen.
package com.littlejie.circleprogress.utils;

import android.content.Context;

public class CommentUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
