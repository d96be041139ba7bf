/*
 * Presenter side of the pairing: it keeps a view of type T until detachView.
 */
package city.raketa.delivery.presentation.base

interface BasePresenter<T> {
    fun attachView(view: T)
    fun detachView()
}
