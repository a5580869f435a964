// Stand-in for the EaseUI chat module (not in the first commit): one emoji, its code and picture.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {BIG_EXPRESSION}

    private String identityCode;
    private int bigIcon;
    private Type type;

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
