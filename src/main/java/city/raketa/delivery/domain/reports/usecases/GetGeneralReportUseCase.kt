/*
 * Requests a general report for a date range. setData stores the start and end strings, and
 * createObservable forwards them to ReportsRepository.getGeneralReport. Both schedulers go
 * unchanged to BaseUseCase. Unlike the paged report use cases, no page number is kept.
 */
package city.raketa.delivery.domain.reports.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.reports.ReportsRepository
import city.raketa.delivery.domain.reports.objects.GeneralReport

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

class GetGeneralReportUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                  @Named("ui_thread") uiThread: Scheduler,
                                                  private val reportsRepository: ReportsRepository)
    : BaseUseCase<GeneralReport>(executorThread, uiThread) {

    private lateinit var startedAt: String
    private lateinit var endedAt: String

    fun setData(startedAt: String, endedAt: String) {
        this.startedAt = startedAt
        this.endedAt = endedAt
    }

    /**
     * Throws UninitializedPropertyAccessException if setData was never called, since both fields
     * are lateinit.
     */
    override fun createObservable(): Observable<GeneralReport> {
        return reportsRepository.getGeneralReport(startedAt, endedAt)
    }
}
