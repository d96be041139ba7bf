/*
 * Runs the sign-in screen: it reads the typed email and password, checks that neither is blank,
 * and hands them to the injected presenter. The presenter then calls back into this activity. It
 * disables or re-enables the button, shows a converted error as a toast, or finishes with
 * RESULT_OK after a sign-in. The activity attaches itself to the presenter in onCreate and
 * detaches in onDestroy, so presenter callbacks only reach a live screen.
 */
package city.raketa.delivery.presentation.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import city.raketa.delivery.App
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityAuthBinding
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.showToast

import javax.inject.Inject

class AuthActivity : AppCompatActivity(), AuthContract.View {

    @Inject
    lateinit var authPresenter: AuthContract.Presenter

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    @Inject
    lateinit var appMetrica: AppMetrica

    private lateinit var binding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before attachPresenter and initUI. Both read the lateinit
        // authPresenter, which would throw if it were not yet set.
        App.applicationComponent.inject(this)
        attachPresenter(authPresenter)

        initUI()
    }

    private fun initUI() {
        binding.tvAgreement.setOnClickListener {
            authPresenter.navigateToAgreement()
        }

        binding.btnAuth.setOnClickListener {
            // Both fields are trimmed, so input of only spaces counts as empty and is never sent.
            val email = binding.etName.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            // The checks run in order, so with both fields blank only the username error is shown.
            if (email.isEmpty()) {
                showToast(getString(R.string.auth_error_username))
            } else if (password.isEmpty()) {
                showToast(getString(R.string.auth_error_password))
            } else {
                authPresenter.auth(email, password)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching clears the presenter's view reference, so a sign-in result that arrives late
        // finds no view to update.
        detachPresenter(authPresenter)
    }

    override fun attachPresenter(presenter: AuthContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: AuthContract.Presenter) {
        presenter.detachView()
    }

    /**
     * The disabled button is the only loading indicator, and it also blocks a second tap while a
     * request is running.
     */
    override fun showAuthLoader() {
        binding.btnAuth.isEnabled = false
    }

    override fun hideAuthLoader() {
        binding.btnAuth.isEnabled = true
    }

    override fun authCompleted() {
        appMetrica.logAuth()
        // RESULT_OK tells the activity that launched this screen that a token was saved before the
        // screen closed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showAuthError(e: Throwable) {
        val text = exceptionConverter.convertToReadableString(e)
        showToast(text)
    }

    override fun navigateToAgreement() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The agreement address comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        intent.data = Uri.parse(getString(R.string.auth_agreement_link))
        startActivity(intent)
    }
}
