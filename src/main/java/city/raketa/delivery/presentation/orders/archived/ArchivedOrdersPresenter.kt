/*
 * Loads archived orders page by page through a use case and passes each page, plus loader and
 * error state, to whatever view is attached. attachView and detachView bracket the view, and
 * detachView also clears the use case. Between calls, getArchivedOrders keeps currentPage and
 * hasMorePages. A refresh resets both, each call asks for the next page, and the reply's next
 * value decides whether later calls fetch anything.
 */
package city.raketa.delivery.presentation.orders.archived

import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.domain.orders.usecases.GetArchivedOrdersUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class ArchivedOrdersPresenter @Inject constructor(
    private val getArchivedOrdersUseCase: GetArchivedOrdersUseCase
) : ArchivedOrdersContract.Presenter {

    private var view: ArchivedOrdersContract.View? = null

    private var hasMorePages: Boolean = true
    /**
     * Starts at 0 so that the pre-increment below makes the first request ask for page 1.
     */
    private var currentPage: Int = 0

    override fun attachView(view: ArchivedOrdersContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        getArchivedOrdersUseCase.clear()
    }

    override fun getArchivedOrders(isRefreshed: Boolean) {
        if (isRefreshed) {
            currentPage = 0
            hasMorePages = true
        }

        // Once the last page has been seen, a non-refresh call returns here without touching the
        // view or the use case.
        if (!hasMorePages) {
            return
        }

        // Pre-increment. After a refresh, 0 becomes 1 and page 1 is requested, and the following
        // call requests page 2.
        getArchivedOrdersUseCase.setData(++currentPage)
        getArchivedOrdersUseCase.execute(object : DisposableObserver<Paging<ArchivedOrder>>() {
            override fun onStart() {
                view?.showArchivedOrdersLoader()
            }

            override fun onNext(t: Paging<ArchivedOrder>) {
                // A next of 0 marks the last page, and any other value leaves paging open.
                hasMorePages = t.next != 0
                if (t.results.isEmpty()) {
                    view?.showArchivedOrdersEmpty()
                } else {
                    // The caller's isRefreshed flag is handed on unchanged with the results.
                    view?.setArchivedOrders(t.results, isRefreshed)
                }
            }

            // After onError there is no onComplete, so the loader has to be hidden here too. The
            // failed page is asked for again by the next call.
            override fun onError(e: Throwable) {
                currentPage--
                view?.hideArchivedOrdersLoader()
                view?.showArchivedOrdersError(e)
            }

            override fun onComplete() {
                view?.hideArchivedOrdersLoader()
            }
        })
    }

    override fun hasMorePages(): Boolean {
        return hasMorePages
    }

    override fun navigateToOrderDetails(archivedOrder: ArchivedOrder) {
        view?.navigateToOrderDetails(archivedOrder)
    }
}
