// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): callback with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
