/*
 * Names four payment types as compile-time string constants, one per payment method.
 */
package city.raketa.delivery.domain.orders.objects

object PaymentTypes {
    const val PAYMENT_TYPE_CASH = "cash"
    const val PAYMENT_TYPE_PAY_BY_KASPI_QR = "pay_by_kaspi_qr"
    const val PAYMENT_TYPE_PAY_BY_LINK = "pay_by_link"
    const val PAYMENT_TYPE_TAP_TO_PHONE = "tap_to_phone"
}
