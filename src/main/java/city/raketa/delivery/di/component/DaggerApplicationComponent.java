/*
 * Builds and wires the delivery app's object graph. A builder collects four module objects and the
 * private constructor hands them to initialize. That method chains providers from shared
 * preferences and thread schedulers through Gson, the HTTP client and Retrofit, up to one
 * repository per feature. Each inject overload then fills one activity, fragment or service
 * through its members injector. Values held in provider fields are built on their first get() and
 * then shared. Use cases and presenters are rebuilt by plain private methods on every call, so
 * each injected object gets its own presenter over the shared repositories and schedulers.
 */
package city.raketa.delivery.di.component;

import android.app.Application;
import android.content.SharedPreferences;

import city.raketa.delivery.App;
import city.raketa.delivery.AppLocationService;
import city.raketa.delivery.AppLocationService_MembersInjector;
import city.raketa.delivery.AppMessagingService;
import city.raketa.delivery.AppMessagingService_MembersInjector;
import city.raketa.delivery.AppMetrica;
import city.raketa.delivery.AppMetrica_Factory;
import city.raketa.delivery.AppSoundManager;
import city.raketa.delivery.AppSoundManager_Factory;
import city.raketa.delivery.data.api.Api;
import city.raketa.delivery.data.api.interceptors.AuthorizationInterceptor;
import city.raketa.delivery.data.api.interceptors.AuthorizationInterceptor_Factory;
import city.raketa.delivery.data.api.serializers.ActiveOrderEntityDeserializer;
import city.raketa.delivery.data.auth.AuthDataRepository;
import city.raketa.delivery.data.auth.AuthDataRepository_Factory;
import city.raketa.delivery.data.auth.AuthMapper;
import city.raketa.delivery.data.auth.AuthMapper_Factory;
import city.raketa.delivery.data.orders.OrdersDataRepository;
import city.raketa.delivery.data.orders.OrdersDataRepository_Factory;
import city.raketa.delivery.data.orders.OrdersMapper;
import city.raketa.delivery.data.orders.OrdersMapper_Factory;
import city.raketa.delivery.data.prefs.PreferencesDataRepository;
import city.raketa.delivery.data.prefs.PreferencesDataRepository_Factory;
import city.raketa.delivery.data.prefs.PreferencesManager;
import city.raketa.delivery.data.prefs.PreferencesManager_Factory;
import city.raketa.delivery.data.reports.ReportMapper;
import city.raketa.delivery.data.reports.ReportMapper_Factory;
import city.raketa.delivery.data.reports.ReportsDataRepository;
import city.raketa.delivery.data.reports.ReportsDataRepository_Factory;
import city.raketa.delivery.data.schedule.ScheduleDataRepository;
import city.raketa.delivery.data.schedule.ScheduleDataRepository_Factory;
import city.raketa.delivery.data.schedule.ScheduleMapper;
import city.raketa.delivery.data.schedule.ScheduleMapper_Factory;
import city.raketa.delivery.data.user.UserDataRepository;
import city.raketa.delivery.data.user.UserDataRepository_Factory;
import city.raketa.delivery.data.user.UserMapper;
import city.raketa.delivery.data.user.UserMapper_Factory;
import city.raketa.delivery.di.module.ApplicationModule;
import city.raketa.delivery.di.module.ApplicationModule_ApplicationFactory;
import city.raketa.delivery.di.module.ApplicationModule_ExecutorThread$app_releaseFactory;
import city.raketa.delivery.di.module.ApplicationModule_SharedPreferencesFactory;
import city.raketa.delivery.di.module.ApplicationModule_UiThread$app_releaseFactory;
import city.raketa.delivery.di.module.NetworkModule;
import city.raketa.delivery.di.module.NetworkModule_ActiveOrderEntityDeserializerFactory;
import city.raketa.delivery.di.module.NetworkModule_ActiveOrderEntityGsonFactory;
import city.raketa.delivery.di.module.NetworkModule_ApiFactory;
import city.raketa.delivery.di.module.NetworkModule_CacheFactory;
import city.raketa.delivery.di.module.NetworkModule_CommonGsonFactory;
import city.raketa.delivery.di.module.NetworkModule_GsonBuilderFactory;
import city.raketa.delivery.di.module.NetworkModule_OkHttpClientFactory;
import city.raketa.delivery.di.module.NetworkModule_RetrofitFactory;
import city.raketa.delivery.di.module.PresenterModule;
import city.raketa.delivery.di.module.PresenterModule_AccountPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_ActiveOrdersPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_ArchivedOrdersPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_AuthPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_DeliveredOrdersPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_FakeGpsPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_HubsPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_MainPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_OrderDetailsPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_ReportsPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_SchedulesPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_SlotsPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_StartPresenterFactory;
import city.raketa.delivery.di.module.PresenterModule_WaitingChargePresenterFactory;
import city.raketa.delivery.di.module.RepositoryModule;
import city.raketa.delivery.di.module.RepositoryModule_AuthRepositoryFactory;
import city.raketa.delivery.di.module.RepositoryModule_OrdersRepositoryFactory;
import city.raketa.delivery.di.module.RepositoryModule_PreferencesRepositoryFactory;
import city.raketa.delivery.di.module.RepositoryModule_ReportsRepositoryFactory;
import city.raketa.delivery.di.module.RepositoryModule_ScheduleRepositoryFactory;
import city.raketa.delivery.di.module.RepositoryModule_UserRepositoryFactory;
import city.raketa.delivery.domain.auth.AuthRepository;
import city.raketa.delivery.domain.auth.usecases.AuthUseCase;
import city.raketa.delivery.domain.auth.usecases.LogoutUseCase;
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase;
import city.raketa.delivery.domain.orders.OrdersRepository;
import city.raketa.delivery.domain.orders.usecases.GetActiveOrdersUseCase;
import city.raketa.delivery.domain.orders.usecases.GetArchivedOrdersUseCase;
import city.raketa.delivery.domain.orders.usecases.GetKaspiQRUseCase;
import city.raketa.delivery.domain.orders.usecases.GetOrderDetailsUseCase;
import city.raketa.delivery.domain.orders.usecases.RequestPayByLinkUseCase;
import city.raketa.delivery.domain.orders.usecases.UpdateActiveOrderStateUseCase;
import city.raketa.delivery.domain.orders.usecases.VerifySmsCodeUseCase;
import city.raketa.delivery.domain.prefs.PreferencesRepository;
import city.raketa.delivery.domain.reports.ReportsRepository;
import city.raketa.delivery.domain.reports.usecases.GetDeliveredOrdersReportUseCase;
import city.raketa.delivery.domain.reports.usecases.GetGeneralReportUseCase;
import city.raketa.delivery.domain.reports.usecases.GetWaitingChargeReportUseCase;
import city.raketa.delivery.domain.schedule.ScheduleRepository;
import city.raketa.delivery.domain.schedule.usecases.CancelSlotUseCase;
import city.raketa.delivery.domain.schedule.usecases.GenerateSchedulesUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetHubsUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSchedulesUseCase;
import city.raketa.delivery.domain.schedule.usecases.GetSlotsUseCase;
import city.raketa.delivery.domain.schedule.usecases.SelectSlotUseCase;
import city.raketa.delivery.domain.user.UserRepository;
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase;
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase;
import city.raketa.delivery.domain.user.usecases.SendLocationUseCase;
import city.raketa.delivery.domain.user.usecases.SetUserStateUseCase;
import city.raketa.delivery.presentation.account.AccountContract;
import city.raketa.delivery.presentation.account.AccountFragment;
import city.raketa.delivery.presentation.account.AccountFragment_MembersInjector;
import city.raketa.delivery.presentation.auth.AuthActivity;
import city.raketa.delivery.presentation.auth.AuthActivity_MembersInjector;
import city.raketa.delivery.presentation.auth.AuthContract;
import city.raketa.delivery.presentation.base.ExceptionConverter;
import city.raketa.delivery.presentation.base.ExceptionConverter_Factory;
import city.raketa.delivery.presentation.emulator.EmulatorDetector;
import city.raketa.delivery.presentation.emulator.EmulatorDetector_Factory;
import city.raketa.delivery.presentation.gps.FakeGpsActivity;
import city.raketa.delivery.presentation.gps.FakeGpsActivity_MembersInjector;
import city.raketa.delivery.presentation.gps.FakeGpsContract;
import city.raketa.delivery.presentation.main.MainActivity;
import city.raketa.delivery.presentation.main.MainActivity_MembersInjector;
import city.raketa.delivery.presentation.main.MainContract;
import city.raketa.delivery.presentation.orders.active.ActiveOrdersContract;
import city.raketa.delivery.presentation.orders.active.ActiveOrdersFragment;
import city.raketa.delivery.presentation.orders.active.ActiveOrdersFragment_MembersInjector;
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersContract;
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersFragment;
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersFragment_MembersInjector;
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity;
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity_MembersInjector;
import city.raketa.delivery.presentation.orders.details.OrderDetailsContract;
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersActivity;
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersActivity_MembersInjector;
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersContract;
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteActivity;
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteActivity_MembersInjector;
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteDecoder;
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteDecoder_Factory;
import city.raketa.delivery.presentation.reports.general.ReportsContract;
import city.raketa.delivery.presentation.reports.general.ReportsFragment;
import city.raketa.delivery.presentation.reports.general.ReportsFragment_MembersInjector;
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeActivity;
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeActivity_MembersInjector;
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeContract;
import city.raketa.delivery.presentation.schedule.hubs.HubsActivity;
import city.raketa.delivery.presentation.schedule.hubs.HubsActivity_MembersInjector;
import city.raketa.delivery.presentation.schedule.hubs.HubsContract;
import city.raketa.delivery.presentation.schedule.schedules.SchedulesContract;
import city.raketa.delivery.presentation.schedule.schedules.SchedulesFragment;
import city.raketa.delivery.presentation.schedule.schedules.SchedulesFragment_MembersInjector;
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity;
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity_MembersInjector;
import city.raketa.delivery.presentation.schedule.slots.SlotsContract;
import city.raketa.delivery.presentation.start.StartActivity;
import city.raketa.delivery.presentation.start.StartActivity_MembersInjector;
import city.raketa.delivery.presentation.start.StartContract;
import city.raketa.delivery.presentation.whitelist.WhiteListActivity;
import city.raketa.delivery.presentation.whitelist.WhiteListActivity_MembersInjector;
import city.raketa.delivery.presentation.whitelist.WhiteListManager;
import city.raketa.delivery.presentation.whitelist.WhiteListManager_Factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build(), because the constructor is private. Caching lives in
 * this instance's provider fields, so two components built from the same modules would each create
 * their own Retrofit, OkHttpClient, repositories and managers instead of sharing them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after construction because every presenter method below passes this module straight to a
   * presenter factory instead of going through a cached provider. The other three modules are read
   * only while initialize wires the providers and are not stored.
   */
  private final PresenterModule presenterModule;

  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Each provider field is assigned exactly once in initialize, wrapping a factory in DoubleCheck.
   * Its value is created on the first get() and the same object is returned afterwards, also
   * across threads. A field stays null until initialize reaches its assignment, which the
   * constructor completes before any inject call can run.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<PreferencesDataRepository> preferencesDataRepositoryProvider;

  private Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Background scheduler passed as the first argument to every use case built in this class,
   * always the same cached instance.
   */
  private Provider<Scheduler> executorThread$app_releaseProvider;

  /**
   * Main-thread scheduler passed as the second argument to every use case, likewise one shared
   * instance.
   */
  private Provider<Scheduler> uiThread$app_releaseProvider;

  private Provider<ActiveOrderEntityDeserializer> activeOrderEntityDeserializerProvider;

  /**
   * One GsonBuilder instance serves both Gson providers below, because DoubleCheck caches it after
   * the first request.
   */
  private Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Two Gson values of the same type are kept apart in separate fields. This one feeds only the
   * active-order deserializer, while commonGsonProvider is the one handed to Retrofit.
   */
  private Provider<Gson> activeOrderEntityGsonProvider;

  private Provider<Gson> commonGsonProvider;

  private Provider<Cache> cacheProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppMetrica> appMetricaProvider;

  private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Api> apiProvider;

  private Provider<AuthMapper> authMapperProvider;

  private Provider<AuthDataRepository> authDataRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<AppSoundManager> appSoundManagerProvider;

  private Provider<UserMapper> userMapperProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WhiteListManager> whiteListManagerProvider;

  private Provider<EmulatorDetector> emulatorDetectorProvider;

  private Provider<ExceptionConverter> exceptionConverterProvider;

  private Provider<OrdersMapper> ordersMapperProvider;

  private Provider<OrdersDataRepository> ordersDataRepositoryProvider;

  private Provider<OrdersRepository> ordersRepositoryProvider;

  private Provider<ScheduleMapper> scheduleMapperProvider;

  private Provider<ScheduleDataRepository> scheduleDataRepositoryProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<ReportMapper> reportMapperProvider;

  private Provider<ReportsDataRepository> reportsDataRepositoryProvider;

  private Provider<ReportsRepository> reportsRepositoryProvider;

  /**
   * Read only when injecting RouteActivity, the one target here that receives no presenter.
   */
  private Provider<RouteDecoder> routeDecoderProvider;

  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam,
      PresenterModule presenterModuleParam) {
    // Stored before initialize runs so the field is set by the time any presenter method can be
    // reached; no presenter is built during construction.
    this.presenterModule = presenterModuleParam;
    initialize(applicationModuleParam, networkModuleParam, repositoryModuleParam, presenterModuleParam);
  }

  /**
   * Entry point for creating the component; Builder.build decides which modules are required and
   * which get defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on every call; only its three arguments are shared cached objects. It is
   * called when injecting AppMessagingService and again through mainPresenter, so those two
   * targets hold distinct use case objects over the same AuthRepository.
   */
  private SendPushTokenUseCase sendPushTokenUseCase() {
    return new SendPushTokenUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        authRepositoryProvider.get());
  }

  /**
   * Reached only through injectAppLocationService. The UserRepository it receives is the same
   * object the profile and user-state use cases get.
   */
  private SendLocationUseCase sendLocationUseCase() {
    return new SendLocationUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Returns a fresh presenter per call. This presenter is built from the cached WhiteListManager,
   * EmulatorDetector and PreferencesRepository rather than from use cases, so it does not touch
   * the Api chain.
   */
  private StartContract.Presenter startPresenter() {
    return PresenterModule_StartPresenterFactory.startPresenter(
        presenterModule, whiteListManagerProvider.get(), emulatorDetectorProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Shares the AuthRepository with SendPushTokenUseCase; both sit over the one AuthDataRepository
   * and the one Api.
   */
  private AuthUseCase authUseCase() {
    return new AuthUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        authRepositoryProvider.get());
  }

  /**
   * Each call yields a new presenter holding a new AuthUseCase, so injecting AuthActivity again
   * builds another presenter rather than reusing the earlier one.
   */
  private AuthContract.Presenter authPresenter() {
    return PresenterModule_AuthPresenterFactory.authPresenter(
        presenterModule, authUseCase(), preferencesRepositoryProvider.get());
  }

  /**
   * Unlike most use cases here it also takes the shared AppMetrica. fakeGpsPresenter,
   * mainPresenter and accountPresenter each call this method, so those three presenters never
   * share one GetProfileUseCase instance.
   */
  private GetProfileUseCase getProfileUseCase() {
    return new GetProfileUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        userRepositoryProvider.get(),
        appMetricaProvider.get());
  }

  /**
   * Same shape as accountPresenter: a new GetProfileUseCase plus the cached PreferencesRepository.
   */
  private FakeGpsContract.Presenter fakeGpsPresenter() {
    return PresenterModule_FakeGpsPresenterFactory.fakeGpsPresenter(
        presenterModule, getProfileUseCase(), preferencesRepositoryProvider.get());
  }

  /**
   * Called by mainPresenter, activeOrdersPresenter and schedulesPresenter, each call creating a
   * new instance over the one shared UserRepository.
   */
  private GetUserStateUseCase getUserStateUseCase() {
    return new GetUserStateUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Built from PreferencesRepository and AppMetrica rather than a remote repository, so creating
   * it does not by itself resolve Api, Retrofit or the HTTP client.
   */
  private LogoutUseCase logoutUseCase() {
    return new LogoutUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        preferencesRepositoryProvider.get(),
        appMetricaProvider.get());
  }

  /**
   * The four use cases are built in argument order before the factory call. Example: one
   * MainActivity injection creates one SendPushTokenUseCase, one GetProfileUseCase, one
   * GetUserStateUseCase and one LogoutUseCase, all holding the same two Scheduler objects. If
   * nothing has requested them yet, this first injection also lazily builds AuthRepository and
   * UserRepository, and through them Api, Retrofit, OkHttpClient, the cache and the interceptor.
   */
  private MainContract.Presenter mainPresenter() {
    return PresenterModule_MainPresenterFactory.mainPresenter(
        presenterModule,
        sendPushTokenUseCase(),
        getProfileUseCase(),
        getUserStateUseCase(),
        logoutUseCase(),
        preferencesRepositoryProvider.get());
  }

  /**
   * A new GetProfileUseCase plus the cached PreferencesRepository; separate from the profile use
   * case held by MainActivity's presenter.
   */
  private AccountContract.Presenter accountPresenter() {
    return PresenterModule_AccountPresenterFactory.accountPresenter(
        presenterModule, getProfileUseCase(), preferencesRepositoryProvider.get());
  }

  /**
   * This and the next four orders use cases differ only in class. Each takes the two schedulers
   * and the one cached OrdersRepository, so every one of them talks to the same
   * OrdersDataRepository and Api.
   */
  private GetActiveOrdersUseCase getActiveOrdersUseCase() {
    return new GetActiveOrdersUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  private RequestPayByLinkUseCase requestPayByLinkUseCase() {
    return new RequestPayByLinkUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  private VerifySmsCodeUseCase verifySmsCodeUseCase() {
    return new VerifySmsCodeUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  private GetKaspiQRUseCase getKaspiQRUseCase() {
    return new GetKaspiQRUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * Reached only through activeOrdersPresenter, like the three use cases just above it.
   */
  private UpdateActiveOrderStateUseCase updateActiveOrderStateUseCase() {
    return new UpdateActiveOrderStateUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * The largest graph built per call: six new use cases, five over OrdersRepository and one over
   * UserRepository, plus the cached PreferencesRepository. Injecting ActiveOrdersFragment again
   * allocates all six anew, while the repositories, Api and HTTP client stay the same objects.
   */
  private ActiveOrdersContract.Presenter activeOrdersPresenter() {
    return PresenterModule_ActiveOrdersPresenterFactory.activeOrdersPresenter(
        presenterModule,
        getUserStateUseCase(),
        getActiveOrdersUseCase(),
        requestPayByLinkUseCase(),
        verifySmsCodeUseCase(),
        getKaspiQRUseCase(),
        updateActiveOrderStateUseCase(),
        preferencesRepositoryProvider.get());
  }

  private GetArchivedOrdersUseCase getArchivedOrdersUseCase() {
    return new GetArchivedOrdersUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * Unlike activeOrdersPresenter it gets no PreferencesRepository, only the single archived-orders
   * use case.
   */
  private ArchivedOrdersContract.Presenter archivedOrdersPresenter() {
    return PresenterModule_ArchivedOrdersPresenterFactory.archivedOrdersPresenter(
        presenterModule, getArchivedOrdersUseCase());
  }

  private GetOrderDetailsUseCase getOrderDetailsUseCase() {
    return new GetOrderDetailsUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        ordersRepositoryProvider.get());
  }

  /**
   * A new details use case over the shared OrdersRepository, plus the cached
   * PreferencesRepository.
   */
  private OrderDetailsContract.Presenter orderDetailsPresenter() {
    return PresenterModule_OrderDetailsPresenterFactory.orderDetailsPresenter(
        presenterModule, getOrderDetailsUseCase(), preferencesRepositoryProvider.get());
  }

  /**
   * Reads through the one cached ScheduleRepository that the hubs and slots use cases also use.
   */
  private GetSchedulesUseCase getSchedulesUseCase() {
    return new GetSchedulesUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        scheduleRepositoryProvider.get());
  }

  /**
   * Takes only the two schedulers and no repository, so building it never resolves the Api chain.
   */
  private GenerateSchedulesUseCase generateSchedulesUseCase() {
    return new GenerateSchedulesUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get());
  }

  /**
   * Same UserRepository as GetUserStateUseCase. schedulesPresenter receives both, so reading and
   * writing user state go through one repository object.
   */
  private SetUserStateUseCase setUserStateUseCase() {
    return new SetUserStateUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Four new use cases in argument order, plus the cached PreferencesRepository.
   */
  private SchedulesContract.Presenter schedulesPresenter() {
    return PresenterModule_SchedulesPresenterFactory.schedulesPresenter(
        presenterModule,
        getSchedulesUseCase(),
        generateSchedulesUseCase(),
        getUserStateUseCase(),
        setUserStateUseCase(),
        preferencesRepositoryProvider.get());
  }

  private GetHubsUseCase getHubsUseCase() {
    return new GetHubsUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        scheduleRepositoryProvider.get());
  }

  /**
   * A new hubs use case over the shared ScheduleRepository, plus the cached PreferencesRepository.
   */
  private HubsContract.Presenter hubsPresenter() {
    return PresenterModule_HubsPresenterFactory.hubsPresenter(
        presenterModule, getHubsUseCase(), preferencesRepositoryProvider.get());
  }

  private GetSlotsUseCase getSlotsUseCase() {
    return new GetSlotsUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        scheduleRepositoryProvider.get());
  }

  /**
   * Select and cancel share the ScheduleRepository with GetSlotsUseCase, so a slot change goes
   * through the same repository the list was read from.
   */
  private SelectSlotUseCase selectSlotUseCase() {
    return new SelectSlotUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        scheduleRepositoryProvider.get());
  }

  private CancelSlotUseCase cancelSlotUseCase() {
    return new CancelSlotUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        scheduleRepositoryProvider.get());
  }

  /**
   * Built from three new schedule use cases only, with no PreferencesRepository.
   */
  private SlotsContract.Presenter slotsPresenter() {
    return PresenterModule_SlotsPresenterFactory.slotsPresenter(
        presenterModule,
        getSlotsUseCase(),
        selectSlotUseCase(),
        cancelSlotUseCase());
  }

  private GetGeneralReportUseCase getGeneralReportUseCase() {
    return new GetGeneralReportUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        reportsRepositoryProvider.get());
  }

  /**
   * A new general-report use case plus the cached PreferencesRepository; the other two report
   * presenters take only their use case.
   */
  private ReportsContract.Presenter reportsPresenter() {
    return PresenterModule_ReportsPresenterFactory.reportsPresenter(
        presenterModule, getGeneralReportUseCase(), preferencesRepositoryProvider.get());
  }

  /**
   * Each of the three report use cases sits over the one cached ReportsRepository.
   */
  private GetDeliveredOrdersReportUseCase getDeliveredOrdersReportUseCase() {
    return new GetDeliveredOrdersReportUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        reportsRepositoryProvider.get());
  }

  private DeliveredOrdersContract.Presenter deliveredOrdersPresenter() {
    return PresenterModule_DeliveredOrdersPresenterFactory.deliveredOrdersPresenter(
        presenterModule, getDeliveredOrdersReportUseCase());
  }

  private GetWaitingChargeReportUseCase getWaitingChargeReportUseCase() {
    return new GetWaitingChargeReportUseCase(
        executorThread$app_releaseProvider.get(),
        uiThread$app_releaseProvider.get(),
        reportsRepositoryProvider.get());
  }

  private WaitingChargeContract.Presenter waitingChargePresenter() {
    return PresenterModule_WaitingChargePresenterFactory.waitingChargePresenter(
        presenterModule, getWaitingChargeReportUseCase());
  }

  /**
   * Only wires providers; nothing is constructed here, because DoubleCheck defers each factory
   * until its first get(). Assignment order is dependency order: each create call receives the
   * current value of the provider fields it reads, so a field used before its own assignment would
   * be passed as null and fail when first resolved. Moving a line above a provider it reads breaks
   * that.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam,
      final PresenterModule presenterModuleParam) {
    // The preferences chain comes first because AuthorizationInterceptor, further down, reads
    // preferencesRepositoryProvider.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(applicationModuleParam));
    this.preferencesManagerProvider =
        DoubleCheck.provider(PreferencesManager_Factory.create(sharedPreferencesProvider));
    this.preferencesDataRepositoryProvider =
        DoubleCheck.provider(
            PreferencesDataRepository_Factory.create(preferencesManagerProvider));
    // Takes the cached PreferencesDataRepository provider and exposes the result under the
    // PreferencesRepository type. The same step repeats below for auth, user, orders, schedule and
    // reports.
    this.preferencesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_PreferencesRepositoryFactory.create(
                repositoryModuleParam, preferencesDataRepositoryProvider));
    // The two schedulers have no dependencies of their own; they only need to be set before any
    // inject call builds a use case.
    this.executorThread$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ExecutorThread$app_releaseFactory.create(applicationModuleParam));
    this.uiThread$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_UiThread$app_releaseFactory.create(applicationModuleParam));
    // Must precede both Gson providers, which each capture this provider.
    this.gsonBuilderProvider =
        DoubleCheck.provider(NetworkModule_GsonBuilderFactory.create(networkModuleParam));
    // The chain runs builder, then active-order Gson, then deserializer, then common Gson. Each
    // step needs the provider assigned just before it.
    this.activeOrderEntityGsonProvider =
        DoubleCheck.provider(
            NetworkModule_ActiveOrderEntityGsonFactory.create(
                networkModuleParam, gsonBuilderProvider));
    this.activeOrderEntityDeserializerProvider =
        DoubleCheck.provider(
            NetworkModule_ActiveOrderEntityDeserializerFactory.create(
                networkModuleParam, activeOrderEntityGsonProvider));
    // Receives both the shared builder and the deserializer; this is the Gson later handed to
    // Retrofit.
    this.commonGsonProvider =
        DoubleCheck.provider(
            NetworkModule_CommonGsonFactory.create(
                networkModuleParam,
                gsonBuilderProvider,
                activeOrderEntityDeserializerProvider));
    // Assigned just ahead of its first reader, cacheProvider. It is then reused by AppMetrica,
    // AppSoundManager and WhiteListManager, all of which receive the one Application object.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
    this.cacheProvider =
        DoubleCheck.provider(
            NetworkModule_CacheFactory.create(
                networkModuleParam,
                applicationProvider));
    // The interceptor on the next line reads AppMetrica, so it has to be wired here rather than
    // further down with the other managers.
    this.appMetricaProvider = DoubleCheck.provider(AppMetrica_Factory.create(applicationProvider));
    this.authorizationInterceptorProvider =
        DoubleCheck.provider(
            AuthorizationInterceptor_Factory.create(
                preferencesRepositoryProvider, appMetricaProvider));
    // The client combines the cache and the authorization interceptor, so both had to be assigned
    // above.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                networkModuleParam, cacheProvider, authorizationInterceptorProvider));
    // Retrofit takes commonGson, not the active-order Gson, together with the one cached client.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_RetrofitFactory.create(
                networkModuleParam, commonGsonProvider, okHttpClientProvider));
    // One Api instance backs every data repository wired after this line.
    this.apiProvider =
        DoubleCheck.provider(
            NetworkModule_ApiFactory.create(networkModuleParam, retrofitProvider));
    // Mappers take no arguments and only need to be wired before the data repository that reads
    // them.
    this.authMapperProvider = DoubleCheck.provider(AuthMapper_Factory.create());
    // Each data repository here and below pairs the shared Api with its own cached mapper.
    this.authDataRepositoryProvider =
        DoubleCheck.provider(AuthDataRepository_Factory.create(apiProvider, authMapperProvider));
    this.authRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_AuthRepositoryFactory.create(
                repositoryModuleParam, authDataRepositoryProvider));
    // Needs only the Application; it is shared by the messaging service, MainActivity and
    // ActiveOrdersFragment.
    this.appSoundManagerProvider =
        DoubleCheck.provider(AppSoundManager_Factory.create(applicationProvider));
    this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
    this.userDataRepositoryProvider =
        DoubleCheck.provider(UserDataRepository_Factory.create(apiProvider, userMapperProvider));
    this.userRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_UserRepositoryFactory.create(
                repositoryModuleParam, userDataRepositoryProvider));
    // Also needs only the Application. StartActivity's presenter, WhiteListActivity and
    // AppLocationService all receive this one instance.
    this.whiteListManagerProvider =
        DoubleCheck.provider(WhiteListManager_Factory.create(applicationProvider));
    // EmulatorDetector and ExceptionConverter take no arguments; the converter is handed to most
    // screens and fragments.
    this.emulatorDetectorProvider =
        DoubleCheck.provider(EmulatorDetector_Factory.create());
    this.exceptionConverterProvider =
        DoubleCheck.provider(ExceptionConverter_Factory.create());
    this.ordersMapperProvider = DoubleCheck.provider(OrdersMapper_Factory.create());
    this.ordersDataRepositoryProvider =
        DoubleCheck.provider(OrdersDataRepository_Factory.create(apiProvider, ordersMapperProvider));
    this.ordersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_OrdersRepositoryFactory.create(
                repositoryModuleParam, ordersDataRepositoryProvider));
    this.scheduleMapperProvider = DoubleCheck.provider(ScheduleMapper_Factory.create());
    this.scheduleDataRepositoryProvider =
        DoubleCheck.provider(ScheduleDataRepository_Factory.create(apiProvider,
            scheduleMapperProvider));
    this.scheduleRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ScheduleRepositoryFactory.create(
                repositoryModuleParam, scheduleDataRepositoryProvider));
    this.reportMapperProvider = DoubleCheck.provider(ReportMapper_Factory.create());
    this.reportsDataRepositoryProvider =
        DoubleCheck.provider(ReportsDataRepository_Factory.create(apiProvider,
            reportMapperProvider));
    this.reportsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ReportsRepositoryFactory.create(
                repositoryModuleParam, reportsDataRepositoryProvider));
    // Has no dependencies and is read only by injectRouteActivity.
    this.routeDecoderProvider = DoubleCheck.provider(RouteDecoder_Factory.create());
  }

  /**
   * Nothing is injected into App; the call leaves the object unchanged.
   */
  @Override
  public void inject(App app) {
  }

  /**
   * Each public overload delegates to a private injectX method. Calling it again for the same
   * target builds a new presenter and use cases, while cached dependencies are the same objects as
   * before.
   */
  @Override
  public void inject(AppMessagingService appMessagingService) {
    injectAppMessagingService(appMessagingService);
  }

  @Override
  public void inject(AppLocationService appLocationService) {
    injectAppLocationService(appLocationService);
  }

  @Override
  public void inject(StartActivity startActivity) {
    injectStartActivity(startActivity);
  }

  @Override
  public void inject(WhiteListActivity whiteListActivity) {
    injectWhiteListActivity(whiteListActivity);
  }

  @Override
  public void inject(AuthActivity authActivity) {
    injectAuthActivity(authActivity);
  }

  @Override
  public void inject(FakeGpsActivity fakeGpsActivity) {
    injectFakeGpsActivity(fakeGpsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(ActiveOrdersFragment activeOrdersFragment) {
    injectActiveOrdersFragment(activeOrdersFragment);
  }

  @Override
  public void inject(ArchivedOrdersFragment archivedOrdersFragment) {
    injectArchivedOrdersFragment(archivedOrdersFragment);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(SchedulesFragment schedulesFragment) {
    injectSchedulesFragment(schedulesFragment);
  }

  @Override
  public void inject(HubsActivity hubsActivity) {
    injectHubsActivity(hubsActivity);
  }

  @Override
  public void inject(SlotsActivity slotsActivity) {
    injectSlotsActivity(slotsActivity);
  }

  @Override
  public void inject(ReportsFragment reportsFragment) {
    injectReportsFragment(reportsFragment);
  }

  @Override
  public void inject(DeliveredOrdersActivity deliveredOrdersActivity) {
    injectDeliveredOrdersActivity(deliveredOrdersActivity);
  }

  @Override
  public void inject(RouteActivity routeActivity) {
    injectRouteActivity(routeActivity);
  }

  @Override
  public void inject(WaitingChargeActivity waitingChargeActivity) {
    injectWaitingChargeActivity(waitingChargeActivity);
  }

  /**
   * Fields are set in sequence. SendPushTokenUseCase is built fresh, while PreferencesRepository
   * and AppSoundManager are shared instances, so this service sees the same preferences object as
   * every screen.
   */
  private AppMessagingService injectAppMessagingService(
      AppMessagingService appMessagingService) {
    AppMessagingService_MembersInjector.injectPreferencesRepository(appMessagingService, preferencesRepositoryProvider.get());
    AppMessagingService_MembersInjector.injectSendPushTokenUseCase(appMessagingService, sendPushTokenUseCase());
    AppMessagingService_MembersInjector.injectAppSoundManager(appMessagingService, appSoundManagerProvider.get());
    return appMessagingService;
  }

  /**
   * The use case is built first, then the shared PreferencesRepository and WhiteListManager are
   * fetched.
   */
  private AppLocationService injectAppLocationService(
      AppLocationService appLocationService) {
    AppLocationService_MembersInjector.injectSendLocationUseCase(appLocationService, sendLocationUseCase());
    AppLocationService_MembersInjector.injectPreferencesRepository(appLocationService, preferencesRepositoryProvider.get());
    AppLocationService_MembersInjector.injectWhiteListManager(appLocationService, whiteListManagerProvider.get());
    return appLocationService;
  }

  /**
   * Only a new presenter is set; no shared manager is handed to the activity directly.
   */
  private StartActivity injectStartActivity(StartActivity startActivity) {
    StartActivity_MembersInjector.injectStartPresenter(startActivity, startPresenter());
    return startActivity;
  }

  /**
   * Only the cached WhiteListManager; AppLocationService and StartActivity's presenter receive
   * that same instance.
   */
  private WhiteListActivity injectWhiteListActivity(WhiteListActivity whiteListActivity) {
    WhiteListActivity_MembersInjector.injectWhiteListManager(whiteListActivity, whiteListManagerProvider.get());
    return whiteListActivity;
  }

  /**
   * The presenter is built before the converter and metrics are fetched. Building it resolves
   * AuthRepository and, if not yet built, the whole network chain.
   */
  private AuthActivity injectAuthActivity(AuthActivity authActivity) {
    AuthActivity_MembersInjector.injectAuthPresenter(authActivity, authPresenter());
    AuthActivity_MembersInjector.injectExceptionConverter(authActivity, exceptionConverterProvider.get());
    AuthActivity_MembersInjector.injectAppMetrica(authActivity, appMetricaProvider.get());
    return authActivity;
  }

  private FakeGpsActivity injectFakeGpsActivity(FakeGpsActivity fakeGpsActivity) {
    FakeGpsActivity_MembersInjector.injectFakeGpsPresenter(fakeGpsActivity, fakeGpsPresenter());
    FakeGpsActivity_MembersInjector.injectExceptionConverter(fakeGpsActivity, exceptionConverterProvider.get());
    FakeGpsActivity_MembersInjector.injectAppMetrica(fakeGpsActivity, appMetricaProvider.get());
    return fakeGpsActivity;
  }

  /**
   * The presenter is built first, so any lazy creation of repositories and the network chain
   * happens before the sound manager, metrics and converter are fetched.
   */
  private MainActivity injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectMainPresenter(mainActivity, mainPresenter());
    MainActivity_MembersInjector.injectAppSoundManager(mainActivity, appSoundManagerProvider.get());
    MainActivity_MembersInjector.injectAppMetrica(mainActivity, appMetricaProvider.get());
    MainActivity_MembersInjector.injectExceptionConverter(mainActivity, exceptionConverterProvider.get());
    return mainActivity;
  }

  private AccountFragment injectAccountFragment(AccountFragment accountFragment) {
    AccountFragment_MembersInjector.injectAccountPresenter(accountFragment, accountPresenter());
    AccountFragment_MembersInjector.injectExceptionConverter(accountFragment, exceptionConverterProvider.get());
    return accountFragment;
  }

  /**
   * Building the presenter here creates six use cases before the three shared managers are set.
   */
  private ActiveOrdersFragment injectActiveOrdersFragment(
      ActiveOrdersFragment activeOrdersFragment) {
    ActiveOrdersFragment_MembersInjector.injectActiveOrdersPresenter(activeOrdersFragment, activeOrdersPresenter());
    ActiveOrdersFragment_MembersInjector.injectAppSoundManager(activeOrdersFragment, appSoundManagerProvider.get());
    ActiveOrdersFragment_MembersInjector.injectExceptionConverter(activeOrdersFragment, exceptionConverterProvider.get());
    ActiveOrdersFragment_MembersInjector.injectAppMetrica(activeOrdersFragment, appMetricaProvider.get());
    return activeOrdersFragment;
  }

  private ArchivedOrdersFragment injectArchivedOrdersFragment(
      ArchivedOrdersFragment archivedOrdersFragment) {
    ArchivedOrdersFragment_MembersInjector.injectArchivedOrdersPresenter(archivedOrdersFragment, archivedOrdersPresenter());
    ArchivedOrdersFragment_MembersInjector.injectExceptionConverter(archivedOrdersFragment, exceptionConverterProvider.get());
    ArchivedOrdersFragment_MembersInjector.injectAppMetrica(archivedOrdersFragment, appMetricaProvider.get());
    return archivedOrdersFragment;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(
      OrderDetailsActivity orderDetailsActivity) {
    OrderDetailsActivity_MembersInjector.injectOrderDetailsPresenter(orderDetailsActivity, orderDetailsPresenter());
    OrderDetailsActivity_MembersInjector.injectExceptionConverter(orderDetailsActivity, exceptionConverterProvider.get());
    return orderDetailsActivity;
  }

  private SchedulesFragment injectSchedulesFragment(SchedulesFragment schedulesFragment) {
    SchedulesFragment_MembersInjector.injectSchedulesPresenter(schedulesFragment, schedulesPresenter());
    SchedulesFragment_MembersInjector.injectExceptionConverter(schedulesFragment, exceptionConverterProvider.get());
    SchedulesFragment_MembersInjector.injectAppMetrica(schedulesFragment, appMetricaProvider.get());
    return schedulesFragment;
  }

  private HubsActivity injectHubsActivity(HubsActivity hubsActivity) {
    HubsActivity_MembersInjector.injectHubsPresenter(hubsActivity, hubsPresenter());
    HubsActivity_MembersInjector.injectExceptionConverter(hubsActivity, exceptionConverterProvider.get());
    HubsActivity_MembersInjector.injectAppMetrica(hubsActivity, appMetricaProvider.get());
    return hubsActivity;
  }

  private SlotsActivity injectSlotsActivity(SlotsActivity slotsActivity) {
    SlotsActivity_MembersInjector.injectSlotsPresenter(slotsActivity, slotsPresenter());
    SlotsActivity_MembersInjector.injectExceptionConverter(slotsActivity, exceptionConverterProvider.get());
    SlotsActivity_MembersInjector.injectAppMetrica(slotsActivity, appMetricaProvider.get());
    return slotsActivity;
  }

  private ReportsFragment injectReportsFragment(ReportsFragment reportsFragment) {
    ReportsFragment_MembersInjector.injectReportsPresenter(reportsFragment, reportsPresenter());
    ReportsFragment_MembersInjector.injectExceptionConverter(reportsFragment, exceptionConverterProvider.get());
    return reportsFragment;
  }

  private DeliveredOrdersActivity injectDeliveredOrdersActivity(
      DeliveredOrdersActivity deliveredOrdersActivity) {
    DeliveredOrdersActivity_MembersInjector.injectDeliveredOrdersPresenter(deliveredOrdersActivity, deliveredOrdersPresenter());
    DeliveredOrdersActivity_MembersInjector.injectExceptionConverter(deliveredOrdersActivity, exceptionConverterProvider.get());
    return deliveredOrdersActivity;
  }

  /**
   * Needs only the cached RouteDecoder and no presenter.
   */
  private RouteActivity injectRouteActivity(RouteActivity routeActivity) {
    RouteActivity_MembersInjector.injectRouteDecoder(routeActivity, routeDecoderProvider.get());
    return routeActivity;
  }

  private WaitingChargeActivity injectWaitingChargeActivity(
      WaitingChargeActivity waitingChargeActivity) {
    WaitingChargeActivity_MembersInjector.injectWaitingChargePresenter(waitingChargeActivity, waitingChargePresenter());
    WaitingChargeActivity_MembersInjector.injectExceptionConverter(waitingChargeActivity, exceptionConverterProvider.get());
    return waitingChargeActivity;
  }

  /**
   * Collects the modules for one component. Every setter returns this builder, so calls chain, and
   * modules left unset are resolved in build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module cannot be stored. Leaving
     * a setter uncalled is how a default is requested for the three optional modules.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * ApplicationModule must have been set, otherwise checkBuilderRequirement throws
     * IllegalStateException. The other three modules fall back to new instances. Example:
     * builder().applicationModule(m).build() yields a component with fresh NetworkModule,
     * RepositoryModule and PresenterModule objects. The builder keeps those defaults, so a second
     * build() shares the module objects but gets its own cached providers.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule, repositoryModule, presenterModule);
    }
  }
}
