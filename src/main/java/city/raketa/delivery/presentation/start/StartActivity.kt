/*
 * Shows the start screen, fades the logo in over two seconds and, when the fade ends, asks the
 * presenter which screen comes next. The presenter answers with one launch call. The emulator and
 * main screens are started directly and this activity finishes. The white-list and auth screens
 * are started through a result launcher, so this activity stays and runs the check again when they
 * return OK. The presenter is injected and attached in onCreate and detached in onDestroy.
 */
package city.raketa.delivery.presentation.start

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityStartBinding
import city.raketa.delivery.presentation.auth.AuthActivity
import city.raketa.delivery.presentation.emulator.EmulatorActivity
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.whitelist.WhiteListActivity
import javax.inject.Inject

class StartActivity : AppCompatActivity(), StartContract.View {

    private lateinit var binding: ActivityStartBinding
    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts. RESULT_OK runs the state check again, so once the white list is satisfied the flow
     * moves on to auth or main. Any other result, such as backing out, finishes this screen.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> startPresenter.checkApplicationState()
            else -> finish()
        }
    }

    @Inject lateinit var startPresenter: StartContract.Presenter

    /**
     * The logo's fade-in; onDestroy cancels it, so a destroyed screen is neither kept nor routed.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachPresenter, because startPresenter is lateinit and would
        // throw if read first.
        App.applicationComponent.inject(this)
        attachPresenter(startPresenter)

        initUI()
    }

    private fun initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.color_red_dark)
        }

        animator.apply {
            duration = 2000
            addUpdateListener { valueAnimator ->
                binding.ivLogo.alpha = valueAnimator.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { startPresenter.checkApplicationState() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancelling a running ValueAnimator also
        // fires onAnimationEnd, which would otherwise call checkApplicationState while the
        // activity is being destroyed.
        animator.removeAllListeners()
        animator.cancel()
        detachPresenter(startPresenter)
    }

    override fun attachPresenter(presenter: StartContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: StartContract.Presenter) {
        presenter.detachView()
    }

    override fun launchEmulatorScreen() {
        EmulatorActivity.startActivity(this)
        finish()
    }

    override fun launchWhiteListScreen() {
        val intent = Intent(this, WhiteListActivity::class.java)
        activityLauncher.launch(intent)
    }

    override fun launchAuthScreen() {
        val intent = Intent(this, AuthActivity::class.java)
        activityLauncher.launch(intent)
    }

    override fun launchMainScreen() {
        MainActivity.startActivity(this)
        finish()
    }

    /**
     * Back is ignored, so the user can't leave the start screen while routing is pending.
     */
    override fun onBackPressed() {}
}
