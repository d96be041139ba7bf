/*
 * View side of the pairing: it hands itself to a presenter of type T and releases it.
 */
package city.raketa.delivery.presentation.base

interface BaseView<T> {
    fun attachPresenter(presenter: T)
    fun detachPresenter(presenter: T)
}
