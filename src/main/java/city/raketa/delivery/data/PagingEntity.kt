/*
 * Holds one page of a paged server response and turns the next and previous link URLs into page
 * numbers, giving 0 when a link is missing.
 */
package city.raketa.delivery.data

import android.net.Uri

import com.google.gson.annotations.SerializedName

data class PagingEntity<T>(

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("previous")
    val previous: String? = null,

    @SerializedName("results")
    val results: List<T>? = null
) {
    /**
     * Reads the page query parameter from the link, so a next of ".../archive/?page=3" gives 3,
     * and a null next, as on the last page, gives 0.
     */
    val nextPage: Int
        get() = next?.let { Uri.parse(it) }?.getQueryParameter("page")?.toInt() ?: 0

    val previousPage: Int
        get() = previous?.let { Uri.parse(it) }?.getQueryParameter("page")?.toInt() ?: 0

    val countValue: Int
        get() = count ?: 0
}
