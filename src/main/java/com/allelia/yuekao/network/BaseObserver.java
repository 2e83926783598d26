/*
 * Abstract RxJava observer that leaves onNext to subclasses: each Disposable from onSubscribe goes
 * into one shared CompositeDisposable, and onComplete clears it, disposing all of them; onError
 * does nothing.
 */
package com.allelia.yuekao.network;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onSubscribe(Disposable d) {
        mCompositeDisposable.add(d);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
