// Stand-in for AndroidSwipeLayout's SimpleSwipeListener (the served 1.2.0 is dropped from the build, see SwipeLayout):
// a SwipeLayout calls onOpen when its surface has slid fully open and onClose when it is back in place.
package com.daimajia.swipe;

public class SimpleSwipeListener {

    public void onOpen(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {
    }
}
