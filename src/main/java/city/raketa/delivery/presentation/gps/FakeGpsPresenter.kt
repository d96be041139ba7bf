/*
 * Loads the user's profile for the notice screen, hands it to the attached view and saves it in
 * preferences. attachView sets the view reference. detachView nulls it and also calls clear on the
 * profile use case, so later callbacks find no view.
 */
package city.raketa.delivery.presentation.gps

import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class FakeGpsPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val preferencesRepository: PreferencesRepository
) : FakeGpsContract.Presenter {

    private var view: FakeGpsContract.View? = null

    override fun attachView(view: FakeGpsContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        getProfileUseCase.clear()
    }

    override fun getProfile() {
        getProfileUseCase.execute(object : DisposableObserver<Profile>() {
            override fun onNext(profile: Profile) {
                // The view is updated before the save. If the view has been detached, view is null
                // and only the save happens.
                view?.setProfile(profile)
                preferencesRepository.setProfile(profile)
            }
            override fun onError(e: Throwable) {
                view?.showProfileError(e)
            }
            override fun onComplete() {}
            override fun onStart() {}
        })
    }

}
