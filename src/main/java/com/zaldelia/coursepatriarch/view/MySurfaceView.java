/*
 * A SurfaceView whose own drawing is clipped away before the normal draw runs.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context) {
        super(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        // An empty Path combined with REPLACE sets the canvas clip to an empty region, so what
        // super.draw paints onto this canvas is clipped out; content posted to the surface itself
        // is not drawn through this canvas.
        canvas.clipPath(path, Region.Op.REPLACE);
        super.draw(canvas);
    }
}
