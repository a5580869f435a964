// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): client options.
package com.hyphenate.chat;

public class EMOptions {

    boolean acceptInvitationAlways;
    boolean autoTransferMessageAttachments;
    boolean autoDownloadThumbnail;
    boolean autoLogin;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }

    public void setAutoLogin(boolean value) {
        autoLogin = value;
    }
}
