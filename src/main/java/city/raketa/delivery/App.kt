/*
 * Sets up the process-wide dependency graph, remote config, map SDK and Rx error handling when the
 * process starts, and keeps a static handle to the application plus a helper to relaunch the app.
 * The instance is stored in attachBaseContext, before onCreate, while the component is built in
 * onCreate, so code that reads applicationComponent depends on onCreate having run first.
 */
package city.raketa.delivery

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import city.raketa.delivery.di.component.ApplicationComponent
import city.raketa.delivery.di.component.DaggerApplicationComponent
import city.raketa.delivery.di.module.ApplicationModule
import city.raketa.delivery.di.module.NetworkModule
import city.raketa.delivery.di.module.PresenterModule
import city.raketa.delivery.di.module.RepositoryModule
import city.raketa.delivery.presentation.start.StartActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.yandex.mapkit.MapKitFactory
import io.reactivex.plugins.RxJavaPlugins

open class App : Application() {

    companion object {
        /**
         * Assigned in attachBaseContext, so it is set before onCreate; reading it any earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var app: App
        /**
         * Assigned in initializeApplicationComponent; services such as AppLocationService call
         * inject on it from their own onCreate.
         */
        lateinit var applicationComponent: ApplicationComponent

        /**
         * Starts StartActivity in a fresh task; CLEAR_TASK drops the existing back stack, and
         * NEW_TASK is needed because the start comes from an application context rather than an
         * activity.
         */
        fun restartApp() {
            val i = Intent(app, StartActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            app.startActivity(i)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the rest of startup.
        MultiDex.install(this)
        app = this
    }

    override fun onCreate() {
        super.onCreate()

        // The component is built first because the later steps and any injected class rely on it
        // existing.
        initializeApplicationComponent()
        initializeFirebaseRemoteConfigs()
        initializeYandexMapKit()
        initializeRxErrorHandler()
    }

    private fun initializeApplicationComponent() {
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .networkModule(NetworkModule())
            .repositoryModule(RepositoryModule())
            .presenterModule(PresenterModule())
            .build()

        applicationComponent.inject(this)
    }

    private fun initializeFirebaseRemoteConfigs() {
        Firebase.remoteConfig.apply {
            setDefaultsAsync(R.xml.remote_config_defaults)

            setConfigSettingsAsync(
                remoteConfigSettings {
                    // Fetched values are reused for up to 3600 s (one hour) before a new fetch
                    // goes to the server, and a fetch gives up after 60 s.
                    minimumFetchIntervalInSeconds = 3600
                    fetchTimeoutInSeconds = 60
                }
            )

            // The result is not awaited, so reads made before it completes see the XML defaults or
            // previously activated values.
            fetchAndActivate()
        }
    }

    private fun initializeYandexMapKit() {
        // The API key has to be set before initialize is called.
        MapKitFactory.setApiKey(BuildConfig.YANDEX_MAP_API_KEY)
        MapKitFactory.initialize(this)
    }

    private fun initializeRxErrorHandler() {
        // Errors that Rx cannot deliver to a subscriber come here and are only printed, instead of
        // being rethrown and crashing the app.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }

}
