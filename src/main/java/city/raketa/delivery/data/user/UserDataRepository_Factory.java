/*
 * Builds UserDataRepository objects for Dagger from an Api provider and a UserMapper provider;
 * each get() reads both providers and constructs a fresh repository.
 */
package city.raketa.delivery.data.user;

import city.raketa.delivery.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<UserMapper> userMapperProvider;

  public UserDataRepository_Factory(Provider<Api> apiProvider,
      Provider<UserMapper> userMapperProvider) {
    this.apiProvider = apiProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public UserDataRepository get() {
    return newInstance(apiProvider.get(), userMapperProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<Api> apiProvider,
      Provider<UserMapper> userMapperProvider) {
    return new UserDataRepository_Factory(apiProvider, userMapperProvider);
  }

  /**
   * Static path taking ready-made dependencies, so callers holding them need no providers.
   */
  public static UserDataRepository newInstance(Api api, UserMapper userMapper) {
    return new UserDataRepository(api, userMapper);
  }
}
