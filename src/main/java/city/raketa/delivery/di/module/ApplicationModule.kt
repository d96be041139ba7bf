/*
 * Supplies application-level bindings built from the Application passed to the constructor: the
 * Application itself, its default SharedPreferences, and two named RxJava schedulers. One
 * scheduler is for background work and the other is for main-thread work, and consumers pick one
 * by its @Named qualifier.
 */
package city.raketa.delivery.di.module

import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun application() = application

    @Provides
    @Singleton
    fun sharedPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * RxJava's io scheduler uses a growing pool of cached threads that suits blocking I/O rather
     * than CPU-bound work.
     */
    @Named("executor_thread")
    @Provides
    @Singleton
    internal fun executorThread(): Scheduler = Schedulers.io()

    /**
     * Work on this scheduler is posted to the Android main looper.
     */
    @Named("ui_thread")
    @Provides
    @Singleton
    internal fun uiThread(): Scheduler = AndroidSchedulers.mainThread()
}
