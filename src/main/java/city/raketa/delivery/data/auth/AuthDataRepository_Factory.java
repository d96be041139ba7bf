/*
 * Constructs AuthDataRepository from an Api and an AuthMapper. Each comes from its own provider.
 * get queries both providers on every call, Api first, and builds a new repository through
 * newInstance.
 */
package city.raketa.delivery.data.auth;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataRepository_Factory implements Factory<AuthDataRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<AuthMapper> authMapperProvider;

  public AuthDataRepository_Factory(Provider<Api> apiProvider,
      Provider<AuthMapper> authMapperProvider) {
    this.apiProvider = apiProvider;
    this.authMapperProvider = authMapperProvider;
  }

  /**
   * Provider order matters only if one provider's get depends on side effects of the other; here
   * Api is always resolved before the mapper.
   */
  @Override
  public AuthDataRepository get() {
    return newInstance(apiProvider.get(), authMapperProvider.get());
  }

  public static AuthDataRepository_Factory create(Provider<Api> apiProvider,
      Provider<AuthMapper> authMapperProvider) {
    return new AuthDataRepository_Factory(apiProvider, authMapperProvider);
  }

  public static AuthDataRepository newInstance(Api api, AuthMapper authMapper) {
    return new AuthDataRepository(api, authMapper);
  }
}
