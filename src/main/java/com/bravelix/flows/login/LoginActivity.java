/*
 * Runs the login screen. onCreate binds the form layout, reads the country code from preferences,
 * wires the input listeners and subscribes to the LoginViewModel's live data, and onResume asks
 * that model for remote config each time the screen returns. A submit checks that both fields are
 * filled, locks the form and hands the model a User built from the phone number without its plus
 * sign and the PIN. Each login status is logged as an analytics event. Failures unlock the form
 * and show a snackbar, while success offers fingerprint login once and then opens the main
 * activity as a fresh task.
 */
package com.bravelix.flows.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import app.data.Preferences;
import app.databinding.FormLayoutBinding;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import com.bravelix.common.RemoteConfigEvent;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.extentions.AuthStatus;
import com.bravelix.flows.AppDataViewModel;
import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.forgotpassword.ForgotPinActivity;
import com.bravelix.usecases.LoginUseCaseImpl;
import com.bravelix.utils.AnalyticsEvent;
import com.bravelix.utils.EventStatus;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import ke.co.mtiba.member.R;

import kotlin.Lazy;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

import extensions.AnalyticsUtils;
import utils.DialogCallback;
import utils.DialogUtils;
import utils.FingerprintCallback;
import utils.Formatters;
import helpers.InputUtils;
import utils.ViewExtensions;

import app.logging.ServiceRegistry;

/**
 * The binding and the preferences field both start null, and their getters throw until onCreate
 * and injection have set them, so every helper below must run after those steps.
 */
public final class LoginActivity extends HiltLoginActivity {
  /**
   * Holds the static start helper that other screens use to open this activity.
   */
  public static final LoginActivity.Companion Companion = new LoginActivity.Companion();
  /**
   * Injected preferences store that holds the last login time, the fingerprint flags, the saved
   * user reference and the country code.
   */
  @Inject
  public Preferences domainSettingRepository;
  @Inject
  public TrackerController trackerController;
  /**
   * Both view models are created on first getValue from this activity's own ViewModelStore, so
   * they outlive configuration changes and their observers are re-attached in each onCreate.
   */
  private final Lazy<AppDataViewModel> appDataViewModelLazy = new ViewModelLazy<>(
        JvmClassMappingKt.getKotlinClass(AppDataViewModel.class),
        () -> getViewModelStore(),
        () -> getDefaultViewModelProviderFactory());
  private final Lazy<LoginViewModel> loginViewModelLazy = new ViewModelLazy<>(
        JvmClassMappingKt.getKotlinClass(LoginViewModel.class),
        () -> getViewModelStore(),
        () -> getDefaultViewModelProviderFactory());
  /**
   * Country calling code without the plus sign, set to an empty string in onCreate when
   * preferences have none. The username focus handler prefixes it with "+".
   */
  private String country;
  public FormLayoutBinding binding;

  // Offers fingerprint login once when the device supports it, otherwise goes straight to the app
  private void showFingerprintOrProceed() {
     // The login time is stored before choosing a branch, so it is recorded even when the
     // fingerprint dialog is shown and the user has not moved on yet.
     getDomainSettingRepository().setLastLoginTime(Calendar.getInstance().getTimeInMillis());
     BiometricManager biometricManager = BiometricManager.from(getApplicationContext());
     // BIOMETRIC_SUCCESS means biometrics can be used now. The prompted flag makes
     // the offer appear at most once per install, whatever the answer.
     if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && !getDomainSettingRepository().isFingerprintPrompted()) {
        String title = getString(R.string.fingerprint_auth);
        String message = getString(R.string.fingerprint_prompt);
        String positive = getString(R.string.yes);
        // Yes opens the system fingerprint prompt; no turns fingerprint login off and moves on to
        // the main screen through proceed.
        DialogUtils.createDialog(this, title, message, positive, getString(R.string.no), new DialogCallback() {
           @Override
           public void onButtonClick(int id) {
              if (id == R.id.positiveButton) {
                 LoginActivity.this.showFingerprintPrompt();
              } else {
                 LoginActivity.this.getDomainSettingRepository().setFingerprintEnabled(false);
                 LoginActivity.this.proceed();
              }
           }
        }).show();
        // The flag is set right after show(), not in the callback, so a dialog dismissed without
        // an answer still counts as asked.
        getDomainSettingRepository().setFingerprintPrompted(true);
     } else {
        // The flags clear the whole task, so Back from the main screen cannot return to login.
        Intent intent = new Intent(this, BraveLixActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
     }
  }

  // Only the bravelix flavour hides the header
  private void setupHeader() {
     if ("mtiba".equals("bravelix")) {
        ViewExtensions.invisible(getBinding().header);
     }
  }

  /**
   * Needs the binding, so it must run after setBinding in onCreate.
   */
  private void setupListeners() {
     LoginActivity activity = this;
     getBinding().login.setOnClickListener(view -> onLoginClick(activity, view));
     getBinding().forgotPin.setOnClickListener(view -> onForgotPinClick(activity, view));
     getBinding().pin.setOnEditorActionListener((view, action, event) -> onEditorAction(activity, view, action, event));
     getBinding().username.setOnFocusChangeListener((view, hasFocus) -> onUsernameFocusChange(activity, view, hasFocus));
  }

  private static void onLoginClick(LoginActivity activity, View view) {
     activity.submitLogin();
  }

  private static void onForgotPinClick(LoginActivity activity, View view) {
     if ("mtiba".equals("mtiba")) {
        Intent pinActivity = new Intent(activity, ForgotPinActivity.class);
        pinActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(pinActivity);
        activity.finish();
     } else {
        String message = activity.getString(R.string.coming_soon);
        DialogUtils.showSnackbar(activity, message, activity.getBinding().container);
     }
  }

  private static boolean onEditorAction(LoginActivity activity, TextView view, int action, KeyEvent event) {
     boolean handled;
     // Only the IME "done" action submits, and other actions fall through to the
     // default handling.
     if (action == EditorInfo.IME_ACTION_DONE) {
        activity.submitLogin();
        handled = true;
     } else {
        handled = false;
     }

     return handled;
  }

  // Prefills the country code when the empty username field gains focus
  private static void onUsernameFocusChange(LoginActivity activity, View view, boolean hasFocus) {
     // String.valueOf turns a null Editable into "null", which is not blank, so the prefill only
     // happens for real empty or whitespace text.
     String text = String.valueOf(activity.getBinding().username.getText());
     if (hasFocus && StringsKt.isBlank(text)) {
        EditText username = activity.getBinding().username;
        // With country "254" the field gets "+254". With an empty country it gets just "+".
        String formatted = String.format("+%s", activity.country);
        username.setText(formatted);
        // Puts the cursor after the prefilled code so the user types the rest of the number
        // straight after it.
        activity.getBinding().username.setSelection(String.valueOf(activity.getBinding().username.getText()).length());
     } else if (!hasFocus && text.length() == 4) {
        InputUtils.clearError(InputUtils.getTextInputLayout(activity.getBinding().username));
     }

  }

  /**
   * Switches the form to returning-user mode: the editable phone field is hidden but still holds
   * the saved number, so submitLogin sends it unchanged.
   */
  private void showBeneficiary(Beneficiary beneficiary) {
     MaterialTextView notYou = getBinding().notYou;
     TextInputEditText username = getBinding().username;
     TextInputLayout usernameLayout = InputUtils.getTextInputLayout(username);
     MaterialTextView previousPhoneNumber = getBinding().previousPhoneNumber;
     MaterialTextView welcome = getBinding().welcome;
     String firstName = beneficiary.getFirstName();
     // formatText is applied only when a first name exists. A null name makes the greeting end in
     // the literal "null" through String.format.
     String greeting = String.format("%s %s", getString(R.string.welcome), firstName == null ? null : Formatters.formatText(firstName));
     welcome.setText(greeting);
     username.setText(beneficiary.getPhoneNumber());
     ViewExtensions.gone(usernameLayout);
     previousPhoneNumber.setText(beneficiary.getPhoneNumber());
     ViewExtensions.visible(notYou);
     ViewExtensions.visible(previousPhoneNumber);
     LoginActivity activity = this;
     notYou.setOnClickListener(view -> onNotYouClick(activity, username, usernameLayout, previousPhoneNumber, notYou, welcome, view));
  }

  /**
   * Undoes showBeneficiary: it clears the stored app data and the phone field, shows the input
   * again and resets the greeting to plain welcome text.
   */
  private static void onNotYouClick(LoginActivity activity, TextInputEditText phoneNumber, TextInputLayout phoneNumberLayout, MaterialTextView previousPhoneNumber, MaterialTextView notCurrent, MaterialTextView welcome, View view) {
     activity.getAppDataViewModel().clearData();
     phoneNumber.setText("");
     ViewExtensions.visible(phoneNumberLayout);
     ViewExtensions.invisible(previousPhoneNumber);
     ViewExtensions.invisible(notCurrent);
     // Dropping the listener makes the hidden link inert until a later beneficiary event sets it
     // again.
     notCurrent.setOnClickListener(null);
     welcome.setText(activity.getString(R.string.welcome));
  }

  /**
   * Observers are tied to this activity's lifecycle, so callbacks only arrive while it is at least
   * started and stop on destroy.
   */
  private void observeViewModel() {
     LoginActivity activity = this;
     getLoginViewModel().getLoginStatus().observe(this, status -> onLoginStatus(activity, status));
     getLoginViewModel().getText().observe(this, message -> onErrorMessage(activity, message));
     getLoginViewModel().getBeneficiary().observe(this, beneficiary -> onBeneficiary(activity, beneficiary));
     getLoginViewModel().getRemoteConfigEvents().observe(this, event -> onRemoteConfigEvent(activity, event));
  }

  private static void onLoginStatus(LoginActivity activity, LoginUseCaseImpl.LoginStatus result) {
     // The event status is taken from the enum name, and every non-success result also carries
     // that name as the message parameter.
     HashMap<String, String> statusProps = AnalyticsUtils.addParam(new HashMap<>(), "event_status", EventStatus.Companion.fromStatusName(result.name()));
     if (result != LoginUseCaseImpl.LoginStatus.SUCCESS) {
        AnalyticsUtils.addParam(statusProps, "message", result.name());
     }

     AnalyticsUtils.logEvent(activity, AnalyticsEvent.EVENT_LOGIN.name(), statusProps);
     String message;
     // Each failure status maps to its own string resource and shares the snackbar plus unlock
     // steps after the switch. Any unlisted status just unlocks the form.
     switch (result) {
     case SUCCESS:
        statusProps.put("user_ref", String.valueOf(activity.getDomainSettingRepository().getSavedUserRef()));
        statusProps.put("yyyy-MM-dd HH:mm", Formatters.formatDateTime(Calendar.getInstance().getTimeInMillis()));
        activity.showFingerprintOrProceed();
        // Success still unlocks the form, because the fingerprint dialog may keep this screen on
        // top until the user answers.
        activity.setLoading(true);
        return;
     case OFFLINE_UNAVAILABLE:
        message = activity.getString(R.string.offline_login_error);
        break;
     case UN_AUTHORISED:
        message = activity.getString(R.string.un_authorised_request);
        break;
     case INVALID_USERNAME_OR_PASSWORD:
        message = activity.getString(R.string.invalid_username_or_password);
        break;
     case SERVER_FAILED:
        message = activity.getString(R.string.internal_server_error);
        break;
     case NETWORK_UNAVAILABLE:
        message = activity.getString(R.string.network_unavailable);
        break;
     default:
        activity.setLoading(true);
        return;
     }
     DialogUtils.showSnackbar(activity, message, activity.getBinding().container);
     activity.setLoading(true);
  }

  /**
   * Free-text errors from the view model always end the loading state before they are shown.
   */
  private static void onErrorMessage(LoginActivity activity, String message) {
     activity.setLoading(true);
     DialogUtils.showSnackbar(activity, message, activity.getBinding().container);
  }

  private static void onBeneficiary(LoginActivity activity, Beneficiary beneficiary) {
     activity.showBeneficiary(beneficiary);
  }

  /**
   * A forced update gets a blocking dialog and an optional update gets a snackbar with a store
   * action. Any other event is only logged.
   */
  private static void onRemoteConfigEvent(LoginActivity activity, RemoteConfigEvent event) {
     String message;
     if (event == RemoteConfigEvent.NEW_VERSION_FORCED_UPDATE) {
        message = activity.getString(event.getMessage());
        String extra = activity.getString(event.getMsgExtra());
        activity.showUpdateDialog(message, extra);
     } else if (event == RemoteConfigEvent.NEW_VERSION_AVAILABLE) {
        message = activity.getString(event.getMessage());
        String extra = activity.getString(event.getMsgExtra());
        activity.showSnackbar(message, extra);
     } else {
        ServiceRegistry.INSTANCE.log("Version 27 is up to date");
     }

  }

  // Forced update: blocks login until the user goes to the store
  private void showUpdateDialog(String message, String extra) {
     MaterialButton login = getBinding().login;
     // The login button is disabled before the dialog appears, so login stays blocked even after
     // the user returns from the store.
     ViewExtensions.disable(login);
     AlertDialog.Builder builder = new AlertDialog.Builder(this);
     builder.setIcon(R.drawable.ic_warning);
     builder.setTitle(extra);
     builder.setMessage(message);
     LoginActivity activity = this;
     builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onDialogOk(activity, dialog, which));
     // Not cancellable, so Back or an outside tap cannot close it. Its only exit is OK, which
     // opens the store page.
     builder.setCancelable(false);
     builder.show();
  }

  private static void onDialogOk(LoginActivity activity, DialogInterface dialog, int which) {
     activity.openPlayStore();
  }

  /**
   * The callback leads to proceed on success and on any failure that carries an error code, so the
   * user moves on with or without fingerprint login.
   */
  private void showFingerprintPrompt() {
     FingerprintCallback callback = new FingerprintCallback() {
        @Override
        public void onResult(AuthStatus status, Integer errorCode) {
           switch (status) {
              case SUCCESS:
                 LoginActivity.this.getDomainSettingRepository().setFingerprintEnabled(true);
                 LoginActivity.this.proceed();
                 break;
              default:
                 // A failure without an error code keeps the user on this screen and is only
                 // logged below.
                 if (errorCode != null) {
                    LoginActivity activity = LoginActivity.this;
                    // Cancelling the prompt turns fingerprint login
                    // off, while other errors keep the current setting.
                    if (errorCode.intValue() == BiometricPrompt.ERROR_USER_CANCELED) {
                       activity.getDomainSettingRepository().setFingerprintEnabled(false);
                    }
                    activity.proceed();
                 }
                 ServiceRegistry.INSTANCE.log("Fingerprint failure: " + errorCode);
                 break;
           }
        }
     };
     String title = getString(R.string.fingerprint_prompt_title);
     String message = getString(R.string.fingerprint_prompt_message);
     String negative = getString(R.string.not_interested);
     DialogUtils.showFingerprintDialog(this, callback, title, message, negative);
  }

  /**
   * Shows an indefinite snackbar whose action opens the store. Focus and keyboard are cleared
   * first so the keyboard does not hide the bar.
   */
  private void showSnackbar(String text, String actionText) {
     getBinding().pin.clearFocus();
     DialogUtils.hideKeyboard(this);
     LoginActivity activity = this;
     // LENGTH_INDEFINITE keeps the bar on screen until the user taps the action or it is replaced.
     Snackbar snackbar = Snackbar.make(getBinding().container, text, Snackbar.LENGTH_INDEFINITE).setAction(actionText, view -> onSnackbarAction(activity, view));
     ((MaterialTextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
     snackbar.show();
  }

  private static void onSnackbarAction(LoginActivity activity, View view) {
     activity.openPlayStore();
  }

  /**
   * Stores a fresh login time on each exit path, then starts the main screen as a new task and
   * closes login.
   */
  private void proceed() {
     getDomainSettingRepository().setLastLoginTime(Calendar.getInstance().getTimeInMillis());
     Intent intent = new Intent(this, BraveLixActivity.class);
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
     startActivity(intent);
     finish();
  }

  // Shows an error on every empty field; true when any field was empty
  private boolean hasEmptyFields(TextInputEditText[] texts) {
     // The loop does not stop at the first blank field, so both fields can show their errors in
     // one pass.
     boolean hasError = false;
     for (TextInputEditText text : texts) {
        // The message is the "enter" string followed by the lower-cased layout hint, for example
        // the enter text plus "pin" for a hint of "PIN".
        String hint = String.valueOf(InputUtils.getTextInputLayout(text).getHint()).toLowerCase(Locale.ROOT);
        String message = String.format("%s %s", getString(R.string.enter), hint);
        if (InputUtils.setErrorIfBlank(text, message, null)) {
           hasError = true;
        }
     }
     return hasError;
  }

  private AppDataViewModel getAppDataViewModel() {
     return appDataViewModelLazy.getValue();
  }

  private LoginViewModel getLoginViewModel() {
     return loginViewModelLazy.getValue();
  }

  /**
   * Opens the app's store listing with ACTION_VIEW, which is handled by the store app or a
   * browser.
   */
  private void openPlayStore() {
     Intent intent = new Intent(Intent.ACTION_VIEW);
     intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ke.co.mtiba.member"));
     startActivity(intent);
  }

  /**
   * True means idle, with the inputs enabled and the spinner hidden. False means a request is
   * running, with the inputs disabled and the spinner shown.
   */
  private void setLoading(boolean enabled) {
     getBinding().login.setEnabled(enabled);
     getBinding().username.setEnabled(enabled);
     getBinding().pin.setEnabled(enabled);
     ProgressBar progressBar = getBinding().progressBar;
     if (enabled) {
        ViewExtensions.gone(progressBar);
     } else {
        ViewExtensions.visible(progressBar);
     }
  }

  /**
   * Validation runs before setLoading(false), so a blank field never leaves the form locked.
   */
  private void submitLogin() {
     DialogUtils.hideKeyboard(this);
     TextInputEditText[] texts = new TextInputEditText[2];
     texts[0] = getBinding().username;
     texts[1] = getBinding().pin;
     if (hasEmptyFields(texts)) {
        return;
     }
     setLoading(false);
     String username = String.valueOf(getBinding().username.getText());
     // Every "+" is removed, so "+254700" is sent as "254700". The PIN goes as typed, and a null
     // text becomes "null".
     getLoginViewModel().login(new User(username.replace("+", ""), String.valueOf(getBinding().pin.getText())));
  }

  public final void setBinding(FormLayoutBinding binding) {
     this.binding = binding;
  }

  @Override
  protected void onCreate(Bundle bundle) {
     super.onCreate(bundle);
     // The layout is inflated through data binding and stored before anything else touches
     // getBinding.
     ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
     setBinding((FormLayoutBinding) contentBinding);
     DialogUtils.configureWindow(this, false);
     LoginViewModel model = getLoginViewModel();
     Lifecycle lifecycle = getLifecycle();
     // The model receives the activity lifecycle before the observers are registered below.
     model.attach(lifecycle);
     String countryCode = getDomainSettingRepository().getCountryCode();
     // A missing country code turns into an empty string, so the focus handler never formats a
     // null.
     country = countryCode == null ? "" : countryCode;
     setupHeader();
     setupListeners();
     observeViewModel();
     AnalyticsUtils.trackScreenView(this);
  }

  @Override
  protected void onDestroy() {
     // The raw field is checked instead of getBinding, which would throw if onCreate failed before
     // the binding was set.
     if (binding != null) {
        getBinding().unbind();
     }
     super.onDestroy();
  }

  @Override
  protected void onResume() {
     super.onResume();
     // Runs on every resume, so returning from the store checks the version again.
     getLoginViewModel().fetchRemoteConfig();
  }

  /**
   * Throws UninitializedPropertyAccessException instead of returning null until setBinding has
   * run.
   */
  public final FormLayoutBinding getBinding() {
     FormLayoutBinding current = this.binding;
     if (current != null) {
        return current;
     }
     throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
  }

  /**
   * Throws the same way when injection has not set the preferences field.
   */
  public final Preferences getDomainSettingRepository() {
     Preferences current = this.domainSettingRepository;
     if (current != null) {
        return current;
     }
     throw new UninitializedPropertyAccessException("lateinit property domainSettingRepository has not been initialized");
  }

  /**
   * Static shortcut so callers can write LoginActivity.start(context) without going through the
   * Companion field.
   */
  public static void start(Context context) {
     Companion.start(context);
  }

  public static final class Companion {
     private Companion() {
     }

     // Opens the login screen on top of an existing one instead of stacking a new instance
     public final void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP reuses an existing login instance in the task by finishing the activities
        // above it. Without one, a new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
     }
  }
}
