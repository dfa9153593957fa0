/*
 * Guards entry to the app with a four-digit PIN. Keypad presses from DialPadAdapter push or pop
 * digits on a Stack, and the row of dots is redrawn after each press. When the fourth digit
 * arrives and the primary beneficiary has loaded, the digits are joined and sent with the
 * beneficiary's phone number to LockScreenViewModel.checkPin. The loggedIn result either clears
 * the entry and shows an error, or records the interaction time and opens BraveLixActivity. A
 * successful fingerprint takes the same success path, while sign-out and forgot-PIN replace the
 * whole task.
 */
package com.bravelix.flows.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bravelix.common.models.Beneficiary
import com.bravelix.extentions.AuthStatus
import com.bravelix.flows.AppDataViewModel
import com.bravelix.flows.BraveLixActivity
import com.bravelix.flows.forgotpassword.ForgotPinActivity
import com.bravelix.flows.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.Preferences
import app.databinding.PinEntryBinding
import java.util.Calendar
import java.util.Stack
import javax.inject.Inject
import ke.co.mtiba.member.R
import utils.DialogUtils
import utils.FingerprintCallback
import utils.Formatters
import utils.hide
import utils.setMargins
import utils.show

@AndroidEntryPoint
class PasswordActivity : HiltAppCompatActivity() {
    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come forward, and the
         * activities above it are cleared.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var domainSettingRepository: Preferences
    private lateinit var binding: PinEntryBinding
    /**
     * Holds the entered digits in entry order, and setupKeypad caps it at four; backspace pops the
     * newest digit.
     */
    private val passwordDigits = Stack<Int>()
    /**
     * Stays null until primaryBeneficiary emits, and until then a full PIN is never sent for
     * checking.
     */
    private var beneficiary: Beneficiary? = null

    private val lockScreenViewModelLazy: Lazy<LockScreenViewModel> = viewModels()
    private val appDataViewModelLazy: Lazy<AppDataViewModel> = viewModels()
    private val appDataViewModel: AppDataViewModel
        get() = appDataViewModelLazy.value
    private val lockScreenViewModel: LockScreenViewModel
        get() = lockScreenViewModelLazy.value

    private fun updatePasswordIcons() {
        binding.linearLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        if (!passwordDigits.empty()) {
            // Always draws four icons, because the loop breaks once i passes 3. The first
            // passwordDigits.size icons get the filled drawable; with two digits, icons 0 and 1
            // are filled and 2 and 3 keep the layout's default.
            var i = 0
            while (true) {
                val imageView =
                    layoutInflater.inflate(R.layout.layout_password_icon, null) as ImageView
                imageView.setMargins(16, 0, 16, 0)

                if (i < passwordDigits.size) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_filled_password
                        )
                    )
                }
                binding.linearLayout.addView(imageView)
                i++

                if (i > 3) break

            }
        } else {

            // With no digits entered, four unfilled icons are drawn.
            var i = 0
            do {
                val imageView =
                    layoutInflater.inflate(R.layout.layout_password_icon, null) as ImageView
                imageView.setMargins(16, 0, 16, 0)
                binding.linearLayout.addView(imageView)
                i++
            } while (i <= 3)
        }
    }

    private fun startFingerprintAuth() {
        DialogUtils.showFingerprintDialog(
            this, object : FingerprintCallback {
                override fun onResult(status: AuthStatus, code: Int?) {
                    // Any status other than SUCCESS is ignored, so the PIN screen stays open.
                    if (status == AuthStatus.SUCCESS) {
                        domainSettingRepository.lastInteraction =
                            Calendar.getInstance().timeInMillis
                        BraveLixActivity.start(this@PasswordActivity, true)
                        this@PasswordActivity.finish()
                    }
                }
            },
            getString(R.string.fingerprint_auth),
            getString(R.string.fingerprint_auth_message),
            getString(R.string.cancel)
        )
    }

    private fun onLogoutClick(view: View) {
        // Local data is cleared before LoginActivity starts. NEW_TASK with CLEAR_TASK empties the
        // back stack, so Back cannot return here.
        appDataViewModel.clearData()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this.finish()
    }

    private fun onForgotPinClick(view: View) {
        val intent = Intent(this, ForgotPinActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this.finish()
    }

    private fun observeViewModels() {
        // Both observers follow this activity's lifecycle.
        lockScreenViewModel.loggedIn.observe(this, Observer { onPinVerified(it) })
        lockScreenViewModel.primaryBeneficiary.observe(
            this,
            Observer { onBeneficiaryLoaded(it) })
    }

    private fun onPinVerified(valid: Boolean) {
        if (!valid) {
            binding.invalidPin.hide()
            // Digits are cleared at once, so new presses start a fresh entry. The dots are redrawn
            // only when the 800 ms delay ends, so the old filled dots stay visible until the error
            // shows.
            passwordDigits.clear()
            Handler(Looper.getMainLooper()).postDelayed(::onInvalidPinDelayed, 800L)
        } else {
            domainSettingRepository.lastInteraction =
                Calendar.getInstance().timeInMillis
            BraveLixActivity.start(this@PasswordActivity, true)
            this@PasswordActivity.finish()
        }
    }

    private fun onInvalidPinDelayed() {
        updatePasswordIcons()
        binding.invalidPin.show()
    }

    private fun onBeneficiaryLoaded(beneficiary: Beneficiary) {
        this@PasswordActivity.beneficiary = beneficiary
        binding.salutation.text =
            getString(
                R.string.nice_to_see_you,
                beneficiary.firstName?.let { Formatters.formatText(it) })
    }

    private fun setupKeypad() {
        // -2 is the fingerprint key, -1 removes the last digit
        binding.dialPad.adapter =
            DialPadAdapter(this, domainSettingRepository.isFingerprintEnabled) { value: Int ->
                when (value) {
                    -2 -> startFingerprintAuth()
                    -1 -> if (passwordDigits.isNotEmpty()) passwordDigits.pop()
                    else -> {
                        // Presses after the fourth digit are ignored.
                        if (passwordDigits.size < 4) {
                            passwordDigits.push(value)
                            if (passwordDigits.size == 4) {
                                // The check waits 200 ms so the fourth filled dot, redrawn below,
                                // can show first. The digits are read when the delayed block runs,
                                // not when it is posted.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    beneficiary?.let { current ->
                                        val passwordBuilder = StringBuilder()
                                        // Stack iterates from bottom to top, so pressing 1, 2, 3,
                                        // 4 builds "1234".
                                        for (item in passwordDigits) {
                                            passwordBuilder.append(item)
                                        }
                                        lockScreenViewModel.checkPin(
                                            current.phoneNumber ?: "",
                                            passwordBuilder.toString(),
                                            this
                                        )
                                    }
                                }, 200L)
                            }
                        }
                    }
                }
                // Runs after every key, including the fingerprint key, which leaves the digits
                // unchanged.
                updatePasswordIcons()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_password)

        // binding must be assigned first, because both setupKeypad and updatePasswordIcons use its
        // views.
        setupKeypad()
        updatePasswordIcons()

        lockScreenViewModel.fetchPrimaryBeneficiary(lifecycle)
        observeViewModels()

        binding.signOut.setOnClickListener(::onLogoutClick)
        binding.forgotPin.setOnClickListener(::onForgotPinClick)
    }
}
