/*
 * Fetches the general, delivered-orders and waiting-charge reports for a date range from Api and
 * maps each response body to a domain object with ReportMapper. All three methods apply the same
 * check. A successful response with a body is mapped; any other response is thrown as an
 * ApiResponseException.
 */
package city.raketa.delivery.data.reports

import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.exceptions.ApiResponseException
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.ReportsRepository
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportsDataRepository @Inject constructor(
    private val api: Api,
    private val reportMapper: ReportMapper
) : ReportsRepository {

    /**
     * The exception thrown inside map ends the Observable with onError instead of emitting a
     * value, so callers handle failures there. The two date strings go to the API as given.
     */
    override fun getGeneralReport(startedAt: String, endedAt: String): Observable<GeneralReport> =
        api.getGeneralReport(startedAt, endedAt).map { response ->
            if (response.isSuccessful && response.body() != null) {
                // The non-null check on body() just above is what this !! relies on.
                reportMapper.mapGeneralReport(response.body()!!)
            } else {
                throw ApiResponseException(response)
            }
        }

    /**
     * page selects which page of results to request; the next and previous page values in the
     * returned Paging come from the response.
     */
    override fun getDeliveredOrdersReport(
        startedAt: String,
        endedAt: String,
        page: Int
    ): Observable<Paging<DeliveredOrder>> =
        api.getDeliveredOrdersReport(startedAt, endedAt, page).map { response ->
            if (response.isSuccessful && response.body() != null) {
                reportMapper.mapDeliveredOrdersReport(response.body()!!)
            } else {
                // Also thrown for a successful response with no body; the exception carries the
                // whole response.
                throw ApiResponseException(response)
            }
        }

    override fun getWaitingChargeReport(
        startedAt: String,
        endedAt: String,
        page: Int
    ): Observable<Paging<WaitingCharge>> =
        api.getWaitingChargeReport(startedAt, endedAt, page).map { response ->
            if (response.isSuccessful && response.body() != null) {
                // The mapper turns a null results list into an empty one, so a successful page
                // always has a non-null item list.
                reportMapper.mapWaitingChargeReport(response.body()!!)
            } else {
                throw ApiResponseException(response)
            }
        }
}
