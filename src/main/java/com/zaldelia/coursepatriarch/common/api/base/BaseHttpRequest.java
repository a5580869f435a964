/*
 * Gives request subclasses one helper that subscribes an RxJava Observable on io threads and
 * delivers its events to the Observer on the Android main thread, where views can be touched.
 */
package com.zaldelia.coursepatriarch.common.api.base;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求基类，S 为 Retrofit 接口
 */
public class BaseHttpRequest<S> {

    protected <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
