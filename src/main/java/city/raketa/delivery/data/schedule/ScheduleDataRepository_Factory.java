/*
 * Builds ScheduleDataRepository objects for Dagger. It stores an Api provider and a ScheduleMapper
 * provider, and each get() draws one value from each and passes them to a new repository.
 */
package city.raketa.delivery.data.schedule;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDataRepository_Factory implements Factory<ScheduleDataRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ScheduleMapper> scheduleMapperProvider;

  public ScheduleDataRepository_Factory(Provider<Api> apiProvider,
      Provider<ScheduleMapper> scheduleMapperProvider) {
    this.apiProvider = apiProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
  }

  @Override
  public ScheduleDataRepository get() {
    // Arguments are fetched in constructor order, Api first and then ScheduleMapper.
    return newInstance(apiProvider.get(), scheduleMapperProvider.get());
  }

  public static ScheduleDataRepository_Factory create(Provider<Api> apiProvider,
      Provider<ScheduleMapper> scheduleMapperProvider) {
    return new ScheduleDataRepository_Factory(apiProvider, scheduleMapperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and so skip the providers.
   */
  public static ScheduleDataRepository newInstance(Api api, ScheduleMapper scheduleMapper) {
    return new ScheduleDataRepository(api, scheduleMapper);
  }
}
