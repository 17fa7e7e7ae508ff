package com.milarix.mymvp.base.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the running requests; requests run on io and answer on the main thread.
 * detachView drops the view and disposes them, so no answer reaches a closed screen.
 */
public class BasePresenter<V extends BaseView> {
    protected V baseView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        compositeDisposable.add(((Observable<BaseModel>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        baseView = null;
        compositeDisposable.dispose();
    }
}
