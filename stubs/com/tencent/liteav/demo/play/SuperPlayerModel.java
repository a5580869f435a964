// Stand-in for the SuperPlayer module's play model (not in the first commit): what playWithMode plays and shows.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {

    public String videoURL;
    public String title;
    public String placeholderImage;
    public int width;
    public int height;
    public boolean isVideo;
    public boolean isLive;
    public boolean isAutoPlay;
    public boolean isCanChange;
    public boolean isNeedAdjust;
    public boolean isAwayShowControllBar;
    public boolean isAwayShowHolderImage;
    public boolean isShowControllerContainer;
}
