/*
 * Process-wide event bus. A single serialized subject carries every message. toObservable filters
 * messages by class and int code and delivers them on the main thread. The Disposable it returns
 * can be stored under an owner object, so that unSubscribe(owner) ends all of that owner's
 * subscriptions at once.
 */
package com.zaldelia.coursepatriarch.common.utils.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线，订阅按持有者（Activity/Fragment）保存，销毁时取消
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * A PublishSubject gives subscribers only the messages emitted after they subscribe.
     * Serializing it delivers emissions from several threads one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    /**
     * Owners are matched with equals and hashCode, and the map is touched only inside synchronized
     * methods.
     */
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    public static RxBus getInstance() {
        // Double-checked locking on a volatile field creates exactly one bus, even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 订阅 code 对应的消息，在主线程回调
     */
    public <T extends RxBusBaseMessage> Disposable toObservable(final int code, Class<T> eventType,
                                                                Consumer<T> next, Consumer<Throwable> error) {
        return mBus.ofType(eventType)
                .filter(new Predicate<T>() {
                    @Override
                    public boolean test(T message) {
                        // A subscriber for code 5 ignores a message of the right type that carries
                        // code 7.
                        return message.getCode() == code;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable composite = mSubscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            // An owner's first subscription creates its composite, and later ones are added to the
            // same composite.
            mSubscriptions.put(owner, composite);
        }
        composite.add(disposable);
    }

    public synchronized void unSubscribe(Object owner) {
        // The composite is removed before it is disposed, so a later addSubscription for the same
        // owner gets a fresh one; a disposed composite would dispose anything added to it at once.
        CompositeDisposable composite = mSubscriptions.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
