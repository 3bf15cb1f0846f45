/*
 * Process-wide singleton event bus over a serialized PublishSubject. send emits to whoever is
 * subscribed to toObservable at that moment, and events sent before a subscription are not
 * replayed to it.
 */
package com.dalvitro.dalvitro.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus: events sent here are emitted to the bus's subscribers.
 */
public class RxBus {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed bus.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized allows send to be called from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        // hide stops subscribers from casting back to the Subject and emitting on it.
        return bus.hide();
    }
}
