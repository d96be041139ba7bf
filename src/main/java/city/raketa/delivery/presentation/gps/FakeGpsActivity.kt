/*
 * Displays a standalone notice screen with one button that closes it, and logs an analytics event
 * when it opens. Once the profile loads, the title is filled in with the user's name. onCreate
 * injects dependencies, binds the screen to the presenter and requests the profile. The presenter
 * answers through setProfile or showProfileError, and onDestroy unbinds again.
 */
package city.raketa.delivery.presentation.gps

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import city.raketa.delivery.App
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityFakeGpsBinding
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.showToast

import javax.inject.Inject

class FakeGpsActivity : AppCompatActivity(),
    FakeGpsContract.View {

    @Inject
    lateinit var fakeGpsPresenter: FakeGpsContract.Presenter

    @Inject
    lateinit var appMetrica: AppMetrica

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    private lateinit var binding: ActivityFakeGpsBinding

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, FakeGpsActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK starts this screen in an emptied task, so no
            // earlier screen stays beneath it, and it can be launched from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before the presenter or analytics fields are read, because lateinit
        // fields throw if they are read while still unset.
        App.applicationComponent.inject(this)
        initUI()
        // Attaching before getProfile matters: the presenter reaches the view through a nullable
        // reference, so a result that arrives while it is detached is dropped.
        attachPresenter(fakeGpsPresenter)
        fakeGpsPresenter.getProfile()
        appMetrica.logFakeGps()
    }

    private fun initUI() {
        binding.btnOk.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter(fakeGpsPresenter)
    }

    override fun attachPresenter(presenter: FakeGpsContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: FakeGpsContract.Presenter) {
        presenter.detachView()
    }

    override fun setProfile(profile: Profile) {
        // A null name leaves the title as the layout defines it.
        profile.name?.let {
            binding.tvTitle.text = getString(R.string.fake_gps_title_named, it)
        }
    }

    override fun showProfileError(e: Throwable) {
        exceptionConverter.convertToReadableString(e).also { showToast(it) }
    }
}
