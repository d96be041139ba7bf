/*
 * Loads the delivered-orders report one page at a time for an attached view and tracks the paging
 * state between calls. setDates must run before getDeliveredOrders, because the dates are lateinit
 * and reading them unset throws. Each call either restarts from page 1 (refresh) or asks for the
 * next page, and it does nothing once a response has reported no next page. Results, the loader
 * and errors reach the view only while one is attached.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.domain.reports.usecases.GetDeliveredOrdersReportUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class DeliveredOrdersPresenter @Inject constructor(
    private val getDeliveredOrdersReportUseCase: GetDeliveredOrdersReportUseCase
) : DeliveredOrdersContract.Presenter {

    private var view: DeliveredOrdersContract.View? = null

    private lateinit var startDate: String
    private lateinit var endDate: String

    /**
     * Last page number requested; 0 means nothing has been requested since the last refresh.
     */
    private var currentPage = 0
    private var hasMorePages = true

    override fun attachView(view: DeliveredOrdersContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        // Once the view is null, late callbacks do nothing because every view call uses a safe
        // call; the use case is cleared as well.
        this.getDeliveredOrdersReportUseCase.clear()
    }

    override fun setDates(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
    }

    override fun getDeliveredOrders(isRefreshed: Boolean) {
        if (isRefreshed) {
            currentPage = 0
            hasMorePages = true
        }

        // Stays false after a final page until a refresh resets it, so scrolling past the end
        // sends no more requests.
        if (!hasMorePages) return

        // Pre-increment means the first request after a refresh asks for page 1; currentPage
        // holds the last page requested, and goes back on an error so the failed page is asked
        // for again.
        getDeliveredOrdersReportUseCase.setData(startDate, endDate, ++currentPage)
        getDeliveredOrdersReportUseCase.execute(object : DisposableObserver<Paging<DeliveredOrder>>() {
            override fun onStart() {
                view?.showDeliveredOrdersLoader()
            }

            override fun onNext(t: Paging<DeliveredOrder>) {
                // For example, next = 3 keeps paging on, and next = 0 ends it.
                hasMorePages = t.next != 0
                // A later page that comes back empty also triggers the empty state; otherwise
                // isRefreshed is passed on unchanged with the rows.
                if (t.results.isEmpty()) view?.showDeliveredOrdersEmpty()
                else view?.setDeliveredOrders(t.results, isRefreshed)
            }

            override fun onComplete() {
                view?.hideDeliveredOrdersLoader()
            }

            override fun onError(e: Throwable) {
                currentPage--
                view?.hideDeliveredOrdersLoader()
                view?.showDeliveredOrdersError(e)
            }
        })
    }

    override fun hasMorePages(): Boolean = hasMorePages

}
