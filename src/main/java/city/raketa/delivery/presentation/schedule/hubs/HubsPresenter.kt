/*
 * Loads hubs for the chosen date through GetHubsUseCase and turns the observer events into calls
 * on the attached view. The view reference is nullable, so events that arrive after detachView are
 * dropped. detachView also clears the use case. focusOnLastKnownLocation reads the stored location
 * from PreferencesRepository and sends it on only when one exists.
 */
package city.raketa.delivery.presentation.schedule.hubs

import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.domain.schedule.usecases.GetHubsUseCase
import city.raketa.delivery.presentation.base.extensions.format
import io.reactivex.observers.DisposableObserver
import java.util.Date
import javax.inject.Inject

class HubsPresenter @Inject constructor(
    private val getHubsUseCase: GetHubsUseCase,
    private val preferencesRepository: PreferencesRepository
) : HubsContract.Presenter {
    private var view: HubsContract.View? = null

    /**
     * lateinit, so calling getHubs before setDate throws UninitializedPropertyAccessException.
     */
    private lateinit var date: Date

    override fun attachView(view: HubsContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        getHubsUseCase.clear()
    }

    override fun setDate(date: Date) {
        this.date = date
    }

    override fun getHubs() {
        // The use case receives the date as a string made of a four-digit year, a two-digit month
        // and a two-digit day, joined by hyphens.
        getHubsUseCase.setData(date.format("yyyy-MM-dd"))
        getHubsUseCase.execute(object : DisposableObserver<List<Hub>>() {
            override fun onStart() {
                view?.showHubsLoader()
            }

            override fun onNext(t: List<Hub>) {
                // An empty list goes to showHubsEmpty instead of setHubs. The loader is hidden
                // only by onError or onComplete.
                if (t.isEmpty()) {
                    view?.showHubsEmpty()
                } else {
                    view?.setHubs(t)
                }
            }

            override fun onError(e: Throwable) {
                view?.hideHubsLoader()
                view?.showHubsError(e)
            }

            override fun onComplete() {
                view?.hideHubsLoader()
            }
        })
    }

    override fun focusOnLastKnownLocation() {
        // This is null when no location has been stored, and then the view is not called.
        val location = preferencesRepository.getLastKnownLocation()
        if (location != null) {
            view?.focusOnLastKnownLocation(location)
        }
    }
}
