package city.raketa.delivery.presentation.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import city.raketa.delivery.R
import city.raketa.delivery.domain.user.objects.Navigator
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView

object NavigatorStarter {

    fun showChooseNavigatorDialog(
        activity: Activity,
        latitudeTo: String,
        longitudeTo: String,
        onSave: (Navigator) -> Unit
    ) {
        // The findViewById lookups below depend on this custom layout being set first; they read
        // views from the inflated dialog_choose_navigator layout.
        val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
            .customView(R.layout.dialog_choose_navigator)
        val cbRemember = dialog.findViewById<CheckBox>(R.id.cbRemember)
        val llYandex = dialog.findViewById<LinearLayout>(R.id.llYandex)
        // The route is started before onSave, and the checkbox is read at click time. The dialog
        // is dismissed whether or not the choice is remembered; the other two rows follow the same
        // order.
        llYandex.setOnClickListener {
            startYandexNavigatorOrMarket(activity, latitudeTo, longitudeTo)
            if (cbRemember.isChecked) {
                onSave(Navigator.YANDEX)
            }
            dialog.dismiss()
        }
        val tvYandexState = dialog.findViewById<TextView>(R.id.tvYandexState)
        // Availability is checked once, while the dialog is built, so the label does not change if
        // an app is installed while the dialog is open.
        setupState(activity, tvYandexState, isYandexNavigatorAvailable(activity))
        val ll2Gis = dialog.findViewById<LinearLayout>(R.id.ll2Gis)
        ll2Gis.setOnClickListener {
            start2GisNavigatorOrMarket(activity, latitudeTo, longitudeTo)
            if (cbRemember.isChecked) {
                onSave(Navigator._2GIS)
            }
            dialog.dismiss()
        }
        val tv2GisState = dialog.findViewById<TextView>(R.id.tv2GisState)
        setupState(activity, tv2GisState, is2GisNavigatorAvailable(activity))
        val llGoogle = dialog.findViewById<LinearLayout>(R.id.llGoogle)
        llGoogle.setOnClickListener {
            startGoogleNavigatorOrMarket(activity, latitudeTo, longitudeTo)
            if (cbRemember.isChecked) {
                onSave(Navigator.GOOGLE)
            }
            dialog.dismiss()
        }
        val tvGoogleState = dialog.findViewById<TextView>(R.id.tvGoogleState)
        setupState(activity, tvGoogleState, isGoogleNavigatorAvailable(activity))
        dialog.show()
    }

    /**
     * Installed apps get the installed text in green; others get the available text in blue, since
     * tapping them leads to the store.
     */
    private fun setupState(context: Context, tv: TextView, isInstalled: Boolean) {
        if (isInstalled) {
            tv.text = context.getString(R.string.choose_navigator_installed)
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_green))
        } else {
            tv.text = context.getString(R.string.choose_navigator_available)
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
        }
    }

    fun startYandexNavigatorOrMarket(activity: Activity, latitude: String, longitude: String) {
        val uriString = "yandexnavi://build_route_on_map?lat_to=" + latitude + "&lon_to=" + longitude
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("ru.yandex.yandexnavi")
        val packageManager = activity.packageManager
        // A non-empty result means an activity in the target package handles this URI. That lets
        // startActivity go ahead without hitting ActivityNotFoundException for the route intent.
        val activities = packageManager.queryIntentActivities(geoIntent, 0)
        val isIntentSafe = activities.size > 0
        if (isIntentSafe) {
            activity.startActivity(geoIntent)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.yandex.yandexnavi")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isYandexNavigatorAvailable(activity: Activity): Boolean {
        // The 0.0 coordinates are placeholders; only whether the intent resolves matters. Kotlin
        // concatenation gives lat_to=0.0&lon_to=0.0.
        val uriString = "yandexnavi://build_route_on_map?lat_to=" + 0.0 + "&lon_to=" + 0.0
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("ru.yandex.yandexnavi")
        val packageManager = activity.packageManager
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(geoIntent, 0)
        return activities.isNotEmpty()
    }

    fun start2GisNavigatorOrMarket(activity: Activity, latitude: String, longitude: String) {
        // 2GIS takes longitude first. For example, latitude 55.75 and longitude 37.61 give
        // .../to/37.61,55.75.
        val uriString = "dgis://2gis.ru/routeSearch/rsType/car/to/$longitude,$latitude"
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("ru.dublgis.dgismobile")
        val packageManager = activity.packageManager
        val activities = packageManager.queryIntentActivities(geoIntent, 0)
        val isIntentSafe = activities.size > 0
        if (isIntentSafe) {
            activity.startActivity(geoIntent)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.dublgis.dgismobile")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun is2GisNavigatorAvailable(activity: Activity): Boolean {
        // Same placeholder approach as the Yandex check, with the URI shape matching
        // start2GisNavigatorOrMarket so the resolution result carries over.
        val uriString = "dgis://2gis.ru/routeSearch/rsType/car/to/${0.0},${0.0}"
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("ru.dublgis.dgismobile")
        val packageManager = activity.packageManager
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(geoIntent, 0)
        return activities.isNotEmpty()
    }

    fun startGoogleNavigatorOrMarket(activity: Activity, latitude: String, longitude: String) {
        // Google takes latitude then longitude in q. For example, 55.75 and 37.61 give
        // google.navigation:q=55.75,37.61.
        val uriString = "google.navigation:q=" + latitude + "," + longitude
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("com.google.android.apps.maps")
        val packageManager = activity.packageManager
        val activities = packageManager.queryIntentActivities(geoIntent, 0)
        val isIntentSafe = activities.size > 0
        if (isIntentSafe) {
            activity.startActivity(geoIntent)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The same URI scheme and package as startGoogleNavigatorOrMarket, so "installed" here means
     * that function will launch the route rather than the store page.
     */
    private fun isGoogleNavigatorAvailable(activity: Activity): Boolean {
        val uriString = "google.navigation:q=" + 0.0 + "," + 0.0
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        geoIntent.setPackage("com.google.android.apps.maps")
        val packageManager = activity.packageManager
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(geoIntent, 0)
        return activities.isNotEmpty()
    }
}
