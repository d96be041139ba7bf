/*
 * Hands a StartActivity its presenter: injectMembers asks the held provider for a
 * StartContract.Presenter and writes it into the activity's startPresenter field. The static
 * injectStartPresenter does the same assignment with a presenter the caller already holds.
 */
package city.raketa.delivery.presentation.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartContract.Presenter> startPresenterProvider;

  public StartActivity_MembersInjector(Provider<StartContract.Presenter> startPresenterProvider) {
    this.startPresenterProvider = startPresenterProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<StartContract.Presenter> startPresenterProvider) {
    return new StartActivity_MembersInjector(startPresenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The provider is queried on every injection, so whether activities share one presenter is
    // decided by the provider.
    injectStartPresenter(instance, startPresenterProvider.get());
  }

  public static void injectStartPresenter(StartActivity instance,
      StartContract.Presenter startPresenter) {
    instance.startPresenter = startPresenter;
  }
}
