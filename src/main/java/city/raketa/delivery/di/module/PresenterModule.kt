/*
 * Supplies Dagger with a way to build each screen's presenter, binding every Contract.Presenter
 * interface to its concrete presenter class. Dagger resolves each provider's parameters (use
 * cases, the preferences store and the start-screen helpers) from the component's graph, which
 * includes the repository bindings pulled in through the included modules, and passes them
 * straight to the presenter constructor. None of these providers carries a scope annotation, so
 * every injection of a presenter interface runs the method again and yields a new presenter.
 * Collaborators such as PreferencesRepository keep whatever scope their own bindings give them.
 */
package city.raketa.delivery.di.module

import city.raketa.delivery.domain.auth.usecases.AuthUseCase
import city.raketa.delivery.domain.auth.usecases.LogoutUseCase
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase
import city.raketa.delivery.domain.orders.usecases.GetActiveOrdersUseCase
import city.raketa.delivery.domain.orders.usecases.GetArchivedOrdersUseCase
import city.raketa.delivery.domain.orders.usecases.GetKaspiQRUseCase
import city.raketa.delivery.domain.orders.usecases.GetOrderDetailsUseCase
import city.raketa.delivery.domain.orders.usecases.RequestPayByLinkUseCase
import city.raketa.delivery.domain.orders.usecases.UpdateActiveOrderStateUseCase
import city.raketa.delivery.domain.orders.usecases.VerifySmsCodeUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.reports.usecases.GetDeliveredOrdersReportUseCase
import city.raketa.delivery.domain.reports.usecases.GetGeneralReportUseCase
import city.raketa.delivery.domain.reports.usecases.GetWaitingChargeReportUseCase
import city.raketa.delivery.domain.schedule.usecases.CancelSlotUseCase
import city.raketa.delivery.domain.schedule.usecases.GenerateSchedulesUseCase
import city.raketa.delivery.domain.schedule.usecases.GetHubsUseCase
import city.raketa.delivery.domain.schedule.usecases.GetSchedulesUseCase
import city.raketa.delivery.domain.schedule.usecases.GetSlotsUseCase
import city.raketa.delivery.domain.schedule.usecases.SelectSlotUseCase
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase
import city.raketa.delivery.domain.user.usecases.SetUserStateUseCase
import city.raketa.delivery.presentation.account.AccountContract
import city.raketa.delivery.presentation.account.AccountPresenter
import city.raketa.delivery.presentation.auth.AuthContract
import city.raketa.delivery.presentation.auth.AuthPresenter
import city.raketa.delivery.presentation.emulator.EmulatorDetector
import city.raketa.delivery.presentation.gps.FakeGpsContract
import city.raketa.delivery.presentation.gps.FakeGpsPresenter
import city.raketa.delivery.presentation.main.MainContract
import city.raketa.delivery.presentation.main.MainPresenter
import city.raketa.delivery.presentation.orders.active.ActiveOrdersContract
import city.raketa.delivery.presentation.orders.active.ActiveOrdersPresenter
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersContract
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersPresenter
import city.raketa.delivery.presentation.orders.details.OrderDetailsContract
import city.raketa.delivery.presentation.orders.details.OrderDetailsPresenter
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersContract
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersPresenter
import city.raketa.delivery.presentation.reports.general.ReportsContract
import city.raketa.delivery.presentation.reports.general.ReportsPresenter
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeContract
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargePresenter
import city.raketa.delivery.presentation.schedule.hubs.HubsContract
import city.raketa.delivery.presentation.schedule.hubs.HubsPresenter
import city.raketa.delivery.presentation.schedule.schedules.SchedulesContract
import city.raketa.delivery.presentation.schedule.schedules.SchedulesPresenter
import city.raketa.delivery.presentation.schedule.slots.SlotsContract
import city.raketa.delivery.presentation.schedule.slots.SlotsPresenter
import city.raketa.delivery.presentation.start.StartContract
import city.raketa.delivery.presentation.start.StartPresenter
import city.raketa.delivery.presentation.whitelist.WhiteListManager

import dagger.Module
import dagger.Provides

/**
 * Listing RepositoryModule here lets a component that installs only this module still satisfy the
 * repository-typed parameters below. ApplicationModule is also included by RepositoryModule, and
 * Dagger installs a module reached through several include paths only once.
 */
@Module(includes = [
    ApplicationModule::class, RepositoryModule::class])
class PresenterModule {

    /**
     * Unlike the other providers, the start presenter takes no use cases: it gets the white-list
     * manager, the emulator detector and the preferences store directly. Because the method is
     * unscoped, a view that injects StartContract.Presenter twice receives two separate
     * StartPresenter objects with independent state.
     */
    @Provides
    fun startPresenter(whiteListManager: WhiteListManager,
                       emulatorDetector: EmulatorDetector,
                       preferencesRepository: PreferencesRepository): StartContract.Presenter {
        return StartPresenter(whiteListManager, emulatorDetector, preferencesRepository)
    }

    @Provides
    fun authPresenter(authUseCase: AuthUseCase,
                      preferencesRepository: PreferencesRepository): AuthContract.Presenter {
        return AuthPresenter(authUseCase, preferencesRepository)
    }

    /**
     * FakeGpsPresenter gets the same two dependency types as AccountPresenter below, the profile
     * use case and preferences.
     */
    @Provides
    fun fakeGpsPresenter(getProfileUseCase: GetProfileUseCase,
                         preferencesRepository: PreferencesRepository): FakeGpsContract.Presenter {
        return FakeGpsPresenter(getProfileUseCase, preferencesRepository)
    }

    /**
     * Dagger matches provider parameters by type, not by name, so the names here only document
     * intent. The positional order in the constructor call is what routes each use case to the
     * right argument. All five types differ, so a reordered MainPresenter constructor shows up as
     * a compile-time type mismatch rather than a silent swap.
     */
    @Provides
    fun mainPresenter(sendPushTokenUseCase: SendPushTokenUseCase,
                      getProfileUseCase: GetProfileUseCase,
                      getUserStateUseCase: GetUserStateUseCase,
                      logoutUseCase: LogoutUseCase,
                      preferencesRepository: PreferencesRepository): MainContract.Presenter {
        return MainPresenter(sendPushTokenUseCase, getProfileUseCase, getUserStateUseCase, logoutUseCase, preferencesRepository)
    }

    @Provides
    fun accountPresenter(getProfileUseCase: GetProfileUseCase,
                         preferencesRepository: PreferencesRepository): AccountContract.Presenter {
        return AccountPresenter(getProfileUseCase, preferencesRepository)
    }

    /**
     * Active orders take the most collaborators: seven dependencies, all of distinct types, passed
     * positionally. A change to ActiveOrdersPresenter's constructor order therefore fails to
     * compile here instead of wiring the wrong use case.
     */
    @Provides
    fun activeOrdersPresenter(getUserStateUseCase: GetUserStateUseCase,
                              getActiveOrdersUseCase: GetActiveOrdersUseCase,
                              requestPayByLinkUseCase: RequestPayByLinkUseCase,
                              verifySmsCodeUseCase: VerifySmsCodeUseCase,
                              getKaspiQRUseCase: GetKaspiQRUseCase, updateActiveOrderStateUseCase: UpdateActiveOrderStateUseCase,
                              preferencesRepository: PreferencesRepository): ActiveOrdersContract.Presenter {
        return ActiveOrdersPresenter(
            getUserStateUseCase, getActiveOrdersUseCase, requestPayByLinkUseCase, verifySmsCodeUseCase,
            getKaspiQRUseCase, updateActiveOrderStateUseCase, preferencesRepository)
    }

    /**
     * The archived-orders, delivered-orders and waiting-charge presenters each take a single use
     * case and no PreferencesRepository. Those screens therefore get no handle on the shared
     * preferences through their constructors.
     */
    @Provides
    fun archivedOrdersPresenter(getArchivedOrdersUseCase: GetArchivedOrdersUseCase): ArchivedOrdersContract.Presenter {
        return ArchivedOrdersPresenter(getArchivedOrdersUseCase)
    }

    @Provides
    fun orderDetailsPresenter(getOrderDetailsUseCase: GetOrderDetailsUseCase,
                              preferencesRepository: PreferencesRepository): OrderDetailsContract.Presenter {
        return OrderDetailsPresenter(getOrderDetailsUseCase, preferencesRepository)
    }

    /**
     * The schedules presenter is the only one given SetUserStateUseCase, alongside
     * GetUserStateUseCase, so it can both read and change user state. MainPresenter and
     * ActiveOrdersPresenter receive only the getter.
     */
    @Provides
    fun schedulesPresenter(getSchedulesUseCase: GetSchedulesUseCase,
                           generateSchedulesUseCase: GenerateSchedulesUseCase,
                           getUserStateUseCase: GetUserStateUseCase,
                           setUserStateUseCase: SetUserStateUseCase,
                           preferencesRepository: PreferencesRepository): SchedulesContract.Presenter {
        return SchedulesPresenter(
            getSchedulesUseCase, generateSchedulesUseCase, getUserStateUseCase, setUserStateUseCase,
            preferencesRepository)
    }

    @Provides
    fun hubsPresenter(getHubsUseCase: GetHubsUseCase,
                      preferencesRepository: PreferencesRepository): HubsContract.Presenter {
        return HubsPresenter(getHubsUseCase, preferencesRepository)
    }

    /**
     * Slots is the only schedule presenter built without PreferencesRepository. It gets just the
     * use cases for fetching, selecting and cancelling slots.
     */
    @Provides
    fun slotsPresenter(getSlotsUseCase: GetSlotsUseCase,
                       selectSlotUseCase: SelectSlotUseCase,
                       cancelSlotUseCase: CancelSlotUseCase): SlotsContract.Presenter {
        return SlotsPresenter(getSlotsUseCase, selectSlotUseCase, cancelSlotUseCase)
    }

    /**
     * Of the three report presenters, only the general report receives PreferencesRepository.
     */
    @Provides
    fun reportsPresenter(getGeneralReportUseCase: GetGeneralReportUseCase,
                         preferencesRepository: PreferencesRepository): ReportsContract.Presenter {
        return ReportsPresenter(getGeneralReportUseCase, preferencesRepository)
    }

    @Provides
    fun deliveredOrdersPresenter(getDeliveredOrdersReportUseCase: GetDeliveredOrdersReportUseCase): DeliveredOrdersContract.Presenter {
        return DeliveredOrdersPresenter(getDeliveredOrdersReportUseCase)
    }

    @Provides
    fun waitingChargePresenter(getWaitingChargeReportUseCase: GetWaitingChargeReportUseCase): WaitingChargeContract.Presenter {
        return WaitingChargePresenter(getWaitingChargeReportUseCase)
    }
}
