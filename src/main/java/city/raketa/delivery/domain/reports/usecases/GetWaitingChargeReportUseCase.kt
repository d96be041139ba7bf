/*
 * Requests one page of the waiting-charge report. setData stores a date range and a page, and
 * createObservable hands those values to ReportsRepository.getWaitingChargeReport, typed as Paging
 * of WaitingCharge. The schedulers pass straight to BaseUseCase. Call setData first, because the
 * lateinit range fields fail when read before assignment.
 */
package city.raketa.delivery.domain.reports.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.ReportsRepository
import city.raketa.delivery.domain.reports.objects.WaitingCharge

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

class GetWaitingChargeReportUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                        @Named("ui_thread") uiThread: Scheduler,
                                                        private val reportsRepository: ReportsRepository)
    : BaseUseCase<Paging<WaitingCharge>>(executorThread, uiThread) {

    private lateinit var startedAt: String
    private lateinit var endedAt: String
    /**
     * Starts at 1 and is replaced on every setData call.
     */
    private var page: Int = 1

    fun setData(startedAt: String, endedAt: String, page: Int) {
        this.startedAt = startedAt
        this.endedAt = endedAt
        this.page = page
    }

    /**
     * Builds the request from whatever the fields hold at call time; for example, setData(a, b, 3)
     * followed by this call asks for page 3.
     */
    override fun createObservable(): Observable<Paging<WaitingCharge>> {
        return reportsRepository.getWaitingChargeReport(startedAt, endedAt, page)
    }
}
