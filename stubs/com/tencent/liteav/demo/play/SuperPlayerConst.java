// Stand-in for the SuperPlayer module's constants (not in the first commit).
package com.tencent.liteav.demo.play;

public class SuperPlayerConst {

    public static final int PLAYSTATE_PLAY = 1;
    public static final int PLAYSTATE_PAUSE = 2;
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;

    /**
     * 1: the player's full-screen button may switch to full screen; 0: it stays in the window.
     */
    public static int CAN_CHANGE_LARGE = 1;
}
