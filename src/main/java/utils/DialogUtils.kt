package utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.databinding.DialogBinding
import com.bravelix.extentions.AuthStatus
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap
import ke.co.mtiba.member.R

/**
 * Dialogs, messages, keyboard and window helpers of the screens.
 */
object DialogUtils {

    /** Dialogs made by [createDialog], each with the activity it was made for. */
    private val dialogs = WeakHashMap<Dialog, Activity?>()

    /**
     * Builds the app's dialog card (layout bravelix_dialog): title, message, a positive button
     * and, when [negativeButtonText] is not null, a negative one. A click closes the dialog and
     * passes the button's id to [listener]. The caller shows the dialog.
     */
    @JvmStatic
    fun createDialog(
        activity: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String?,
        listener: DialogCallback
    ): Dialog {
        // No parent is given, so the root's layout_ attributes from the XML are not applied.
        val binding = DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(activity), R.layout.bravelix_dialog, null, false
        )
        val dialog = Dialog(activity)
        // Has to come before setContentView, because the window rejects feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.titleView.text = title
        binding.messageView.text = message
        binding.positiveButton.text = positiveButtonText
        if (negativeButtonText == null) {
            binding.negativeButton.hide()
        } else {
            binding.negativeButton.text = negativeButtonText
        }
        // Dismisses before calling back, so a listener that opens another dialog opens it after
        // this one has closed.
        val onClick = View.OnClickListener { button ->
            dialog.dismiss()
            listener.onButtonClick(button.id)
        }
        binding.positiveButton.setOnClickListener(onClick)
        binding.negativeButton.setOnClickListener(onClick)
        // A context that wraps no activity stores null, which dismissDialogs never matches. Such a
        // dialog is left for the caller to close.
        dialogs[dialog] = activity.findActivity()
        return dialog
    }

    /**
     * Closes the dialogs of [activity] when it is destroyed, so none outlives its window. Can be
     * called from the activity's constructor.
     */
    @JvmStatic
    fun attach(activity: ComponentActivity) {
        // ON_DESTROY also comes when the activity is recreated for a configuration change, so its
        // dialogs close then too. Each call adds another observer.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismissDialogs(activity)
            }
        })
    }

    /** Closes the dialogs still open over the fragment's activity. */
    @JvmStatic
    fun dismissDialogs(fragment: Fragment) {
        fragment.activity?.let { dismissDialogs(it) }
    }

    private fun dismissDialogs(activity: Activity) {
        // The filtered list is a copy, so removing from the map inside the loop does not disturb
        // the iteration. === matches only this activity instance.
        val open = dialogs.entries.filter { it.value === activity }.map { it.key }
        for (dialog in open) {
            // Removed even when no longer showing, so dialogs already closed by a button also
            // leave the map.
            dialogs.remove(dialog)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    @JvmStatic
    fun showSnackbar(activity: Activity, message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: activity.window.decorView).hideKeyboard()
    }

    /**
     * Asks for a fingerprint with the system biometric prompt. Success gives (SUCCESS, null); a
     * fingerprint that is not recognised gives (FAILED, null) and the prompt stays open; an error
     * that closes the prompt, such as the negative button or a cancel, gives (FAILED, code).
     */
    @JvmStatic
    fun showFingerprintDialog(
        activity: FragmentActivity,
        callback: FingerprintCallback,
        title: String,
        message: String,
        negativeText: String
    ) {
        // The main executor delivers every result on the UI thread, so callback may touch views
        // directly.
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onResult(AuthStatus.SUCCESS, null)
                }

                // Can fire several times in one prompt, once per unrecognised finger, before a
                // success or an error ends it.
                override fun onAuthenticationFailed() {
                    callback.onResult(AuthStatus.FAILED, null)
                }

                // errString is dropped, so callers see only the code.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onResult(AuthStatus.FAILED, errorCode)
                }
            })
        // build() throws on an empty negative text, because no device-credential fallback is
        // allowed here.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(message)
            .setNegativeButtonText(negativeText)
            .build()
        prompt.authenticate(info)
    }

    @JvmStatic
    fun hasPermission(activity: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Keeps the screen on while the activity is shown, or lets it sleep. */
    @JvmStatic
    fun configureWindow(activity: Activity, keepScreenOn: Boolean) {
        if (keepScreenOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Unwraps ContextWrapper layers down to an Activity. An application context ends in a base
     * that is not a wrapper, so it gives null.
     */
    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
