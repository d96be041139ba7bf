/*
 * Declares three report queries over a startedAt to endedAt range, each returned as an RxJava
 * Observable. The two list reports are paged and take a page number, while the general report
 * returns one summary.
 */
package city.raketa.delivery.domain.reports

import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import io.reactivex.Observable

interface ReportsRepository {
    fun getGeneralReport(startedAt: String, endedAt: String): Observable<GeneralReport>
    fun getDeliveredOrdersReport(startedAt: String, endedAt: String, page: Int): Observable<Paging<DeliveredOrder>>
    fun getWaitingChargeReport(startedAt: String, endedAt: String, page: Int): Observable<Paging<WaitingCharge>>
}
