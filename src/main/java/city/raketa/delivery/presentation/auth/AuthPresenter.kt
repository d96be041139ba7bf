/*
 * Runs a sign-in through AuthUseCase and reports progress to whichever view is attached. Inputs go
 * to the use case, the emitted token is stored through PreferencesRepository, and the loader,
 * error and completion callbacks go to the view. All view calls are null-safe, so events that
 * arrive after detachView are dropped.
 */
package city.raketa.delivery.presentation.auth

import city.raketa.delivery.domain.auth.objects.Token
import city.raketa.delivery.domain.auth.usecases.AuthUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class AuthPresenter
@Inject constructor(
    private val authUseCase: AuthUseCase,
    private val preferencesRepository: PreferencesRepository
) : AuthContract.Presenter {

    // This field is null whenever no view is attached. Every callback below uses ?. on it for that
    // reason.
    var view: AuthContract.View? = null

    override fun attachView(view: AuthContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        // The use case is also cleared when the view detaches, so it is tied to the same lifetime
        // as the screen.
        this.authUseCase.clear()
    }

    override fun auth(username: String, password: String) {
        // The credentials must be set before execute, because the observer is handed over without
        // any arguments.
        authUseCase.setData(username, password)
        authUseCase.execute(object : DisposableObserver<Token>() {
            // RxJava calls onStart once, when the subscription begins, before any token arrives.
            override fun onStart() {
                view?.showAuthLoader()
            }

            override fun onNext(token: Token) {
                // The token is saved here, but the screen only closes in onComplete, after the
                // stream has ended without an error.
                preferencesRepository.setToken(token)
            }

            override fun onError(e: Throwable) {
                view?.hideAuthLoader()
                view?.showAuthError(e)
            }

            override fun onComplete() {
                view?.hideAuthLoader()
                view?.authCompleted()
            }
        })
    }

    override fun navigateToAgreement() {
        view?.navigateToAgreement()
    }
}
