/*
 * Exposes each data-layer repository implementation to the rest of the graph under its domain
 * interface, so use cases and presenters depend only on the interfaces. Each provider returns the
 * instance Dagger injects, and @Singleton keeps that one object per interface for the component's
 * lifetime.
 */
package city.raketa.delivery.di.module

import city.raketa.delivery.data.auth.AuthDataRepository
import city.raketa.delivery.data.orders.OrdersDataRepository
import city.raketa.delivery.data.prefs.PreferencesDataRepository
import city.raketa.delivery.data.reports.ReportsDataRepository
import city.raketa.delivery.data.schedule.ScheduleDataRepository
import city.raketa.delivery.data.user.UserDataRepository
import city.raketa.delivery.domain.auth.AuthRepository
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.reports.ReportsRepository
import city.raketa.delivery.domain.schedule.ScheduleRepository
import city.raketa.delivery.domain.user.UserRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ApplicationModule::class, NetworkModule::class])
class RepositoryModule {

    /**
     * The scope caches the AuthRepository binding only. Injecting AuthDataRepository by its
     * concrete type uses that type's own binding, so it shares this instance only if that binding
     * is scoped too.
     */
    @Provides
    @Singleton
    fun authRepository(repository: AuthDataRepository):
            AuthRepository {
        return repository
    }

    @Provides
    @Singleton
    fun ordersRepository(repository: OrdersDataRepository):
            OrdersRepository {
        return repository
    }

    @Provides
    @Singleton
    fun reportsRepository(repository: ReportsDataRepository):
            ReportsRepository {
        return repository
    }

    @Provides
    @Singleton
    fun scheduleRepository(repository: ScheduleDataRepository):
            ScheduleRepository {
        return repository
    }

    @Provides
    @Singleton
    fun userRepository(repository: UserDataRepository):
            UserRepository {
        return repository
    }

    @Provides
    @Singleton
    fun preferencesRepository(repository: PreferencesDataRepository):
            PreferencesRepository {
        return repository
    }
}
