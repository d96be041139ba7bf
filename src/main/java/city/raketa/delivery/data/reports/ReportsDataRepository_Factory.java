/*
 * Builds ReportsDataRepository objects for Dagger from two providers, one for Api and one for
 * ReportMapper. get() reads both providers and constructs a new repository each time it is called.
 */
package city.raketa.delivery.data.reports;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsDataRepository_Factory implements Factory<ReportsDataRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ReportMapper> reportMapperProvider;

  public ReportsDataRepository_Factory(Provider<Api> apiProvider,
      Provider<ReportMapper> reportMapperProvider) {
    this.apiProvider = apiProvider;
    this.reportMapperProvider = reportMapperProvider;
  }

  @Override
  public ReportsDataRepository get() {
    return newInstance(apiProvider.get(), reportMapperProvider.get());
  }

  /**
   * Takes providers rather than instances, so the factory can exist before any Api or mapper has
   * been created.
   */
  public static ReportsDataRepository_Factory create(Provider<Api> apiProvider,
      Provider<ReportMapper> reportMapperProvider) {
    return new ReportsDataRepository_Factory(apiProvider, reportMapperProvider);
  }

  public static ReportsDataRepository newInstance(Api api, ReportMapper reportMapper) {
    return new ReportsDataRepository(api, reportMapper);
  }
}
