/*
 * Holds one page of results with a total count and adjacent page numbers.
 */
package city.raketa.delivery.domain

data class Paging<T>(val count: Int, val next: Int, val previous: Int, val results: List<T>)
