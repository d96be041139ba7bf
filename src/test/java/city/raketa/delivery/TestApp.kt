package city.raketa.delivery

import com.google.firebase.FirebaseApp

/**
 * The app under Robolectric: Robolectric creates no manifest providers, so FirebaseInitProvider
 * never runs; this does its part before App starts.
 */
class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
