package com.milarix.mymvp.base.mvp;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Turns a reply into onSuccess when its code is 1, otherwise into onError with the server's text
 * unchanged. A failed request becomes a readable, non-null message.
 */
public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {

    public BaseObserver(BaseView view) {
    }

    @Override
    public void onNext(T model) {
        if (model.getCode() == BaseModel.SUCCESS) {
            onSuccess(model);
        } else {
            onError(model.getMsg() == null ? "" : model.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onError("服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            onError("网络连接失败,请检查网络");
        } else {
            onError(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
