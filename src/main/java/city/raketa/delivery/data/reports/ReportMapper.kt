/*
 * Turns report network entities into domain objects and fills defaults for nullable fields where
 * the domain type needs a value. The two paged mappers share one pattern: they copy the paging
 * metadata and map each result item with a private per-item function. In both, a null results list
 * becomes an empty list.
 */
package city.raketa.delivery.data.reports

import city.raketa.delivery.data.PagingEntity
import city.raketa.delivery.data.reports.entities.DeliveredOrderEntity
import city.raketa.delivery.data.reports.entities.GeneralReportEntity
import city.raketa.delivery.data.reports.entities.WaitingChargeEntity
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.domain.reports.objects.Description
import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.domain.reports.objects.Payment
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportMapper @Inject constructor() {

    /**
     * Null numeric fields become 0. totalIncome is a double that toInt() truncates toward zero, so
     * 1234.99 becomes 1234 and -0.5 becomes 0.
     */
    fun mapGeneralReport(generalReportEntity: GeneralReportEntity): GeneralReport {
        return GeneralReport(
            (generalReportEntity.totalIncome ?: 0.0).toInt(),
            generalReportEntity.orderPayment ?: 0,
            generalReportEntity.workingTimePayment ?: 0,
            generalReportEntity.workingTimeHours ?: 0,
            generalReportEntity.numberOfOrders ?: 0,
            generalReportEntity.reservation ?: 0
        )
    }

    /**
     * countValue, nextPage and previousPage pass through unchanged, null or not; only a null
     * results list is replaced, by an empty list.
     */
    fun mapDeliveredOrdersReport(pagingEntity: PagingEntity<DeliveredOrderEntity>): Paging<DeliveredOrder> {
        return Paging(
            pagingEntity.countValue,
            pagingEntity.nextPage,
            pagingEntity.previousPage,
            pagingEntity.results?.map(::mapDeliveredOrder) ?: emptyList()
        )
    }

    /**
     * Copies every field as it is, with no defaults, so any nulls in the entity reach
     * DeliveredOrder; a null payments list stays null here, unlike results in the paged mappers.
     */
    private fun mapDeliveredOrder(deliveredOrderEntity: DeliveredOrderEntity): DeliveredOrder {
        return DeliveredOrder(
            deliveredOrderEntity.id,
            deliveredOrderEntity.clientOrderCode,
            deliveredOrderEntity.partnerName,
            deliveredOrderEntity.vendorDistance,
            deliveredOrderEntity.clientDistance,
            deliveredOrderEntity.vendorGeometry,
            deliveredOrderEntity.clientGeometry,
            deliveredOrderEntity.startedAt,
            deliveredOrderEntity.endedAt,
            deliveredOrderEntity.payments?.map { Payment(it.amount, it.title, it.paymentAction) }
        )
    }

    /**
     * Same shape as mapDeliveredOrdersReport, with each item mapped by mapWaitingCharge.
     */
    fun mapWaitingChargeReport(pagingEntity: PagingEntity<WaitingChargeEntity>): Paging<WaitingCharge> {
        return Paging(
            pagingEntity.countValue,
            pagingEntity.nextPage,
            pagingEntity.previousPage,
            pagingEntity.results?.map(::mapWaitingCharge) ?: emptyList()
        )
    }

    /**
     * A Description is always created; when the entity's description is null, both its date and
     * its workingTime are null.
     */
    private fun mapWaitingCharge(waitingChargeEntity: WaitingChargeEntity): WaitingCharge {
        return WaitingCharge(
            waitingChargeEntity.amount,
            waitingChargeEntity.paymentType,
            Description(
                waitingChargeEntity.description?.date,
                waitingChargeEntity.description?.workingTime
            )
        )
    }
}
