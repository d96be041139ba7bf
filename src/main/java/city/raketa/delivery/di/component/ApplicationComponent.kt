/*
 * Declares the app-wide Dagger graph. It combines the application, network, repository and
 * presenter modules with the dagger.android support module. It exposes one members-injection
 * method for each app class that receives dependencies. A caller passes itself to inject, and
 * Dagger fills its @Inject members from the graph. ApplicationModule has no no-arg constructor, so
 * an instance of it must be given to the component builder before build().
 */
package city.raketa.delivery.di.component

import city.raketa.delivery.App
import city.raketa.delivery.AppLocationService
import city.raketa.delivery.AppMessagingService
import city.raketa.delivery.di.module.ApplicationModule
import city.raketa.delivery.di.module.NetworkModule
import city.raketa.delivery.di.module.PresenterModule
import city.raketa.delivery.di.module.RepositoryModule
import city.raketa.delivery.presentation.account.AccountFragment
import city.raketa.delivery.presentation.auth.AuthActivity
import city.raketa.delivery.presentation.gps.FakeGpsActivity
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.orders.active.ActiveOrdersFragment
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersFragment
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersActivity
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteActivity
import city.raketa.delivery.presentation.reports.general.ReportsFragment
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeActivity
import city.raketa.delivery.presentation.schedule.hubs.HubsActivity
import city.raketa.delivery.presentation.schedule.schedules.SchedulesFragment
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity
import city.raketa.delivery.presentation.start.StartActivity
import city.raketa.delivery.presentation.whitelist.WhiteListActivity

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    ApplicationModule::class,
    NetworkModule::class,
    RepositoryModule::class,
    PresenterModule::class])
interface ApplicationComponent {

    fun inject(app: App)

    fun inject(appLocationService: AppLocationService)

    fun inject(service: AppMessagingService)

    fun inject(fragment: AccountFragment)

    fun inject(activity: AuthActivity)

    fun inject(activity: FakeGpsActivity)

    fun inject(activity: MainActivity)

    fun inject(fragment: ActiveOrdersFragment)

    fun inject(fragment: ArchivedOrdersFragment)

    fun inject(activity: OrderDetailsActivity)

    fun inject(activity: DeliveredOrdersActivity)

    fun inject(activity: RouteActivity)

    fun inject(fragment: ReportsFragment)

    fun inject(activity: WaitingChargeActivity)

    fun inject(activity: HubsActivity)

    fun inject(fragment: SchedulesFragment)

    fun inject(activity: SlotsActivity)

    fun inject(activity: StartActivity)

    fun inject(activity: WhiteListActivity)
}
