/*
 * Hands a WhiteListActivity its WhiteListManager: injectMembers fetches one from the held provider
 * and writes it into the activity's whiteListManager field. It delegates to the static
 * injectWhiteListManager, which can also be called directly with a ready manager.
 */
package city.raketa.delivery.presentation.whitelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteListActivity_MembersInjector implements MembersInjector<WhiteListActivity> {
  private final Provider<WhiteListManager> whiteListManagerProvider;

  public WhiteListActivity_MembersInjector(Provider<WhiteListManager> whiteListManagerProvider) {
    this.whiteListManagerProvider = whiteListManagerProvider;
  }

  public static MembersInjector<WhiteListActivity> create(
      Provider<WhiteListManager> whiteListManagerProvider) {
    return new WhiteListActivity_MembersInjector(whiteListManagerProvider);
  }

  @Override
  public void injectMembers(WhiteListActivity instance) {
    // The provider is read once per injection, not when the injector is created.
    injectWhiteListManager(instance, whiteListManagerProvider.get());
  }

  public static void injectWhiteListManager(WhiteListActivity instance,
      WhiteListManager whiteListManager) {
    instance.whiteListManager = whiteListManager;
  }
}
