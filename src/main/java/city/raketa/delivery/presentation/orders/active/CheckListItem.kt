/*
 * Pairs a row's data with a mutable, nullable checked flag.
 */
package city.raketa.delivery.presentation.orders.active

data class CheckListItem(
  var isChecked: Boolean? = null,
  val data: Any? = null
)
