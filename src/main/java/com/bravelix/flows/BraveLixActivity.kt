package com.bravelix.flows

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.bravelix.flows.auth.PasswordActivity
import com.bravelix.flows.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.data.Preferences
import app.databinding.ActivityMainBinding
import java.util.Calendar
import javax.inject.Inject
import ke.co.mtiba.member.R
import utils.DialogCallback
import utils.DialogUtils
import utils.StringUtils
import utils.TimeUtils

@AndroidEntryPoint
class BraveLixActivity : HiltAppCompatActivity() {

    @Inject
    lateinit var domainSettingRepository: Preferences
    private lateinit var binding: ActivityMainBinding

    /**
     * Runs on every resume and user interaction. Without a stored token the login screen opens and
     * an expired session goes to the password screen; either way this activity closes.
     */
    private fun checkSession() {
        if (StringUtils.isBlank(domainSettingRepository.token)) {
            LoginActivity.start(this)
            finish()
            return
        }
        if (TimeUtils.isExpired(domainSettingRepository.lastInteraction, 5)) {
            PasswordActivity.start(this)
            finish()
            // Returning here skips the timestamp refresh, so an expired session is not extended.
            return
        }
        // Stored in milliseconds since the epoch.
        domainSettingRepository.setLastInteraction(Calendar.getInstance().timeInMillis)
    }

    fun hideKeyboard() {
        DialogUtils.hideKeyboard(this)
    }

    fun setNavViewVisibility(visibility: Int) {
        // Takes a View visibility constant and applies it to the bottom navigation view.
        binding.navView.visibility = visibility
    }

    fun showSnackbar(message: String) {
        DialogUtils.showSnackbar(this, message, binding.rootLayout)
    }

    /** A message from a screen, shown at the bottom of the main screen. */
    fun showMessage(message: String) {
        showSnackbar(message)
    }

    /** An error from a screen, shown the same way as a message. */
    fun showError(message: String) {
        showSnackbar(message)
    }

    /** Takes a View visibility constant for the bottom navigation, as a screen asks for it. */
    fun setNavigationVisibility(visibility: Int) {
        setNavViewVisibility(visibility)
    }

    /** Called by screens before acting on typed input: closes the keyboard, stays on the screen. */
    fun navigateBack() {
        hideKeyboard()
    }

    override fun onBackPressed() {
        // On the benefits screen, back asks before exiting; elsewhere it navigates up, and where
        // there is nothing to go up to (the welcome screen) back leaves as usual.
        if (findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_benefits) {
            val dialog = DialogUtils.createDialog(
                activity = this,
                title = getString(R.string.exit),
                message = getString(R.string.exit_message, getString(R.string.app_name)),
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.no),
                listener = object : DialogCallback {
                    override fun onButtonClick(buttonId: Int) {
                        // Any other button leaves the activity open.
                        if (buttonId == R.id.positiveButton) {
                            finish()
                        }
                    }
                })
            dialog.show()
            // A transparent drawable replaces the window's default background.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context, isResumed: Boolean?) {
            val starter = Intent(context, BraveLixActivity::class.java).apply {
                // CLEAR_TASK requires NEW_TASK; together they make this the only activity in the
                // task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A null argument adds no extra. Any non-null value, even false, starts on benefits,
            // because only the extra's presence is checked.
            isResumed?.let { starter.putExtra("RESUMED", it) }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bravelix)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.mobile_navigation)
        // The start destination must be set before the graph is assigned below.
        navGraph.setStartDestination(when {
            intent.hasExtra("RESUMED") -> R.id.navigation_benefits
            else -> R.id.navigation_setup
        })
        navController.graph = navGraph
        navView.setupWithNavController(navController)
    }

    override fun onResume() {
        checkSession()
        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(
            R.id.nav_host_fragment
        ).navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Each touch re-checks the session and, if still valid, refreshes its timestamp.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        checkSession()
    }
}
