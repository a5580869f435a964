// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): connection events.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
