/*
 * Runs an Observable built by each subclass, subscribing on the executor scheduler and observing
 * on the UI scheduler, and tracks every subscription for later cancellation.
 */
package city.raketa.delivery.domain

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

abstract class BaseUseCase<T>(private val executorThread: Scheduler,
                              private val uiThread: Scheduler) {
    var compositeDisposable = CompositeDisposable()

    abstract fun createObservable(): Observable<T>

    fun execute(disposableObserver: DisposableObserver<T>) {
        val observable = createObservable()
                .subscribeOn(executorThread)
                .observeOn(uiThread)
        compositeDisposable.add(observable.subscribeWith(disposableObserver))
    }

    fun clear() {
        // Cancels the tracked subscriptions but keeps the container open, so execute still works
        // afterwards, unlike dispose.
        compositeDisposable.clear()
    }

    fun dispose() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
