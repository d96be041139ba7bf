/*
 * Top-level Kotlin extensions for showing and hiding views, toasts, view-holder string lookups,
 * date formatting, current-week checks and dp-to-pixel conversion. Each one stands alone and
 * shares no state with the others.
 */
package city.raketa.delivery.presentation.base.extensions

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun Activity.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
    itemView.context.getString(resId, *formatArgs)

fun RecyclerView.ViewHolder.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String =
    itemView.resources.getQuantityString(resId, quantity, *formatArgs)

/**
 * Creates a fresh SimpleDateFormat on each call, so no formatter is shared between threads. Month
 * and day names follow the device's default locale.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** Weeks run Monday to Sunday, as GenerateSchedulesUseCase counts them, whatever the locale. */
fun Date.isDateInCurrentWeek(): Boolean {
    // Moves now to this week's Monday at midnight. For example, on a Thursday at 14:30 the result
    // is that week's Monday at 00:00:00.000.
    val weekStart = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val nextWeekStart = (weekStart.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, 1) }
    // The start is inclusive and the next Monday exclusive, so Monday 00:00 counts but the
    // following Monday 00:00 does not.
    return !before(weekStart.time) && before(nextWeekStart.time)
}

/**
 * Uses the system display density rather than a context's; for example, 16 at density 2.75 gives
 * 44.0 px.
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun View.dpToPx(dp: Int): Float = dp.dpToPx()

fun Activity.getDisplayHeightInPx(): Int {
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}
