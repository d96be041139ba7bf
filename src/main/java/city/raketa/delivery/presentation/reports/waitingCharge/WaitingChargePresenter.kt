/*
 * Loads the waiting charge report one page at a time through the use case and forwards each result
 * to the attached view. It keeps the last requested page number and a flag for whether more pages
 * exist. A refresh call resets both and fetches page 1, while any other call fetches the next page
 * or does nothing after the last one. Since the view may be cleared by detachView while a request
 * runs, every callback reaches it through a safe call.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import city.raketa.delivery.domain.reports.usecases.GetWaitingChargeReportUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class WaitingChargePresenter @Inject constructor(
    private val getWaitingChargeReportUseCase: GetWaitingChargeReportUseCase
) : WaitingChargeContract.Presenter {

  private var view: WaitingChargeContract.View? = null

  /**
   * The last page requested, where 0 means none yet. This way the first request sends page 1.
   */
  private var currentPage: Int = 0
  private var hasMorePages: Boolean = true

  private lateinit var startDate: String
  private lateinit var endDate: String

  override fun attachView(view: WaitingChargeContract.View) {
    this.view = view
  }

  override fun detachView() {
    view = null
    getWaitingChargeReportUseCase.clear()
  }

  override fun setDates(startDate: String, endDate: String) {
    this.startDate = startDate
    this.endDate = endDate
  }

  override fun getWaitingCharge(isRefreshed: Boolean) {
    if (isRefreshed) {
      currentPage = 0
      hasMorePages = true
    }

    if (!hasMorePages) {
      return
    }

    // The counter advances when the request is sent and goes back on an error, so a failed page is
    // asked for again by the next call.
    getWaitingChargeReportUseCase.setData(startDate, endDate, ++currentPage)
    getWaitingChargeReportUseCase.execute(object : DisposableObserver<Paging<WaitingCharge>>() {
      override fun onStart() {
        view?.showWaitingChargeLoader()
      }

      override fun onNext(t: Paging<WaitingCharge>) {
        // A next value of 0 means there is no further page. With next 3 paging goes on, but next 0
        // makes the next non-refresh call return at once.
        hasMorePages = t.next != 0

        if (t.results.isEmpty()) {
          view?.showWaitingChargeEmpty()
        } else {
          view?.setWaitingCharge(t.results, isRefreshed)
        }
      }

      override fun onComplete() {
        view?.hideWaitingChargeLoader()
      }

      override fun onError(e: Throwable) {
        currentPage--
        view?.hideWaitingChargeLoader()
        view?.showWaitingChargeError(e)
      }

    })
  }

  override fun hasMorePages(): Boolean = hasMorePages
}
