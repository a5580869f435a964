// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): a message body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
