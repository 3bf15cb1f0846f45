package com.dalvitro.dalvitro.view.activity;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * An activity that loads T from the shop server with RxJava: {@link #execute} runs a request on the
 * io scheduler and delivers it to the observer on the main thread; requests still running when the
 * activity is destroyed are disposed.
 */
public class RxActivity<T> extends BaseActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Any observer of what the observable emits; raw types let a typed observer take a raw response. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(Observer observer, Observable observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> disposables.add((Disposable) disposable))
                .subscribe(observer);
    }

    /** Keeps a subscription made outside execute(), to be disposed with the others. */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Disposes the running requests. */
    protected void dispose() {
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
