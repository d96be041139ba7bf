/*
 * Loads the general report for the saved date range and drives the fragment through
 * ReportsContract.View. The range is kept in preferences as a pair of epoch milliseconds.
 * getReport reads it, or falls back to the last 31 days if none is saved, formats both ends as
 * yyyy-MM-dd, shows them and hands them to the use case before executing it. Attaching a view
 * triggers a load, and detaching drops the view and clears the use case.
 */
package city.raketa.delivery.presentation.reports.general

import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.domain.reports.usecases.GetGeneralReportUseCase
import city.raketa.delivery.presentation.base.extensions.format

import io.reactivex.observers.DisposableObserver

import java.util.Date

import javax.inject.Inject

class ReportsPresenter @Inject constructor(
    private val getGeneralReportUseCase: GetGeneralReportUseCase,
    private val preferencesRepository: PreferencesRepository
) : ReportsContract.Presenter {

    /**
     * Null while detached. Every callback uses safe calls, so results that arrive after detach are
     * ignored.
     */
    private var view: ReportsContract.View? = null

    override fun attachView(view: ReportsContract.View) {
        this.view = view
        getReport()
    }

    override fun detachView() {
        view = null
        // Calls clear on the use case as the counterpart to the execute calls made in getReport.
        getGeneralReportUseCase.clear()
    }

    override fun setReportDateRange(startedAtMillis: Long, endedAtMillis: Long) {
        preferencesRepository.setLastReportPeriod(startedAtMillis to endedAtMillis)
    }

    override fun getReport() {
        val range = getLastReportPeriodOrDefault()
        view?.setReportDateRange(range.first, range.second)
        // setData must come before execute so that the request uses this range.
        getGeneralReportUseCase.setData(range.first, range.second)
        getGeneralReportUseCase.execute(object : DisposableObserver<GeneralReport>() {
            override fun onStart() {
                view?.showReportLoader()
            }

            override fun onNext(t: GeneralReport) {
                view?.setReport(t)
            }

            // Errors must end the loader too, because onComplete is not called after onError.
            override fun onError(e: Throwable) {
                view?.hideReportLoader()
                view?.showReportError(e)
            }

            override fun onComplete() {
                view?.hideReportLoader()
            }
        })
    }

    private fun getLastReportPeriodOrDefault(): Pair<String, String> {
        val lastReportPeriod = preferencesRepository.getLastReportPeriod()
            ?: (System.currentTimeMillis() - 2678400000L to System.currentTimeMillis()) // Last 31 days
        // Millisecond precision is dropped here. Both ends become day strings, which is the form
        // the view, the use case and the detail screens receive.
        return lastReportPeriod.first.let { Date(it) }.format("yyyy-MM-dd") to
                lastReportPeriod.second.let { Date(it) }.format("yyyy-MM-dd")
    }

    override fun navigateToDeliveredOrders(startedAt: String, endedAt: String) {
        view?.navigateToDeliveredOrders(startedAt, endedAt)
    }

    override fun navigateToWaitingCharge(startedAt: String, endedAt: String) {
        view?.navigateToWaitingCharge(startedAt, endedAt)
    }

}
