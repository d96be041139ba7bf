/*
 * Pairs a hub map view with its presenter. The view receives loader, empty-result, error, hub-list
 * and location callbacks. The presenter receives the date and then requests hubs and the stored
 * location.
 */
package city.raketa.delivery.presentation.schedule.hubs

import android.location.Location
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView
import java.util.Date

interface HubsContract {
    interface View : BaseView<Presenter> {
        fun showHubsLoader()
        fun hideHubsLoader()
        fun showHubsEmpty()
        fun showHubsError(e: Throwable)
        fun setHubs(hubs: List<Hub>)
        fun focusOnLastKnownLocation(location: Location)
    }

    /**
     * setDate must be called before getHubs.
     */
    interface Presenter : BasePresenter<View> {
        fun setDate(date: Date)
        fun getHubs()
        fun focusOnLastKnownLocation()
    }
}
