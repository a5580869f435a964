// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): groups live in
// memory only, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
