/*
 * Collects an amount typed by the user and starts a top-up through the fragment-scoped
 * BenefitsViewModel, using the phone number and payment account ref from the navigation arguments.
 * onCreateView must run first: it sets the binding that every helper reads, fills the title,
 * registers the LiveData observers and wires the next button. A tap on next validates and parses
 * the amount, calls topUp, then disables the button and shows the spinner. The view model answers
 * through two LiveData streams: success shows a message, returns to the benefits screen and logs a
 * SUCCESS event, while a text value is treated as an error that restores the button and logs a
 * FAILED event.
 */
package com.bravelix.flows.benefits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.databinding.FragmentSaveBinding;

import com.bravelix.common.models.CountryEnum;
import com.bravelix.flows.PrimaryNavFragment;
import com.bravelix.utils.AnalyticsEvent;
import com.bravelix.utils.EventStatus;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import extensions.AnalyticsUtils;
import helpers.InputUtils;
import app.util.NumberExtensions;
import utils.ViewExtensions;

import navigation.SaveFragmentArgs;
import navigation.SaveFragmentDirections;

public final class SaveFragment extends PrimaryNavFragment {
    /**
     * Resolved on the first getViewModel call; its store comes from this fragment through the
     * owner and store producers, so the view model lives as long as this fragment.
     */
    private final Lazy viewModelLazy;
    private final NavArgsLazy argsLazy;

    public SaveFragment() {
        super(R.layout.fragment_save);
        // The owner producer returns this fragment, and the store producer reads that owner's
        // ViewModelStore when the lazy is first resolved.
        SaveOwnerProvider ownerProducer = new SaveOwnerProvider(this);
        SaveViewModelStoreProvider viewModelStoreProducer = new SaveViewModelStoreProvider(ownerProducer);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BenefitsViewModel.class), viewModelStoreProducer, this::getDefaultViewModelCreationExtras, null);
        // Arguments are read lazily on first getArgs call. If the fragment has no arguments
        // bundle, SaveArgsProvider throws.
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SaveFragmentArgs.class), new SaveArgsProvider(this));
    }

    // Currency symbol followed by padding, shown as the amount field's prefix.
    private final String getCurrencyPrefix() {
        String code = getDomainSettingRepository().getCountryCode();
        // A missing country code becomes an empty string before the currency lookup, so the lookup
        // never receives null.
        if (code == null) code = "";
        // The same prefix is set on the input layout and passed to setErrorIfBlank, so both uses
        // must get it from here.
        return CountryEnum.Companion.currencyFromCode(code) + "   ";
    }

    /**
     * Runs on each tap of next; an amount is sent to the view model only when the field is
     * non-blank and parses as a float.
     */
    private final void submitAmount() {
        TextInputEditText textInputEditText = getBinding().amount;
        // The hint is lowercased with Locale.ROOT so the message does not depend on the device
        // locale. A true result from setErrorIfBlank stops submission before parsing.
        if (InputUtils.setErrorIfBlank(textInputEditText, getString(R.string.enter) + " " + String.valueOf(getBinding().amount.getHint()).toLowerCase(Locale.ROOT), getCurrencyPrefix())) {
            return;
        }
        try {
            // Float.parseFloat accepts "12.5" as 12.5f, but "12,5" or "abc" throws
            // NumberFormatException and lands in the catch below.
            float amount = Float.parseFloat(String.valueOf(getBinding().amount.getText()));
            BenefitsViewModel viewModel = getViewModel();
            String phoneNumber = getArgs().getPhoneNumber();
            Integer paymentAccountRef = NumberExtensions.orZero(getArgs().getPaymentAccountRef());
            Lifecycle lifecycle = getLifecycle();
            // Any outcome comes back later through getTopUpSuccess or getText, which
            // observeViewModel has already subscribed to.
            viewModel.topUp(phoneNumber, amount, paymentAccountRef, lifecycle);
            // The button stays disabled and the spinner visible until an observer callback
            // reverses both, which blocks repeat submissions while the request runs.
            ViewExtensions.disable(getBinding().next);
            ViewExtensions.show(getBinding().progressBar);
        } catch (NumberFormatException unused) {
            // Parsing fails before the button is disabled, so this restores the idle state and
            // shows the error on the amount field's enclosing TextInputLayout.
            ViewExtensions.enable(getBinding().next);
            ViewExtensions.hide(getBinding().progressBar);
            InputUtils.getTextInputLayout(getBinding().amount).setError(getString(R.string.invalid_amount));
        }
    }

    private final void setupListeners() {
        getBinding().next.setOnClickListener(this::onNextClicked);
        // This is the same prefix that submitAmount passes to the blank check.
        InputUtils.getTextInputLayout(getBinding().amount).setPrefixText(getCurrencyPrefix());
    }

    private void onNextClicked(View view) {
        submitAmount();
        // The keyboard is hidden after submission has been attempted, whatever its result.
        ViewExtensions.hideKeyboard(view);
    }

    private final void observeViewModel() {
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are added again on the next onCreateView.
        getViewModel().getTopUpSuccess().observe(getViewLifecycleOwner(), this::onSaveSuccess);
        // Any value on the text stream is handled as a failure message.
        getViewModel().getText().observe(getViewLifecycleOwner(), this::onSaveError);
    }

    private void onSaveSuccess(Boolean aBoolean) {
        // A false value changes nothing; the button stays disabled and the spinner visible.
        if (aBoolean.booleanValue()) {
            String successTitle = getString(R.string.stk_request_successful);
            showMessage(successTitle);
            ViewExtensions.enable(getBinding().next);
            ViewExtensions.hide(getBinding().progressBar);
            NavController navController = FragmentKt.findNavController(this);
            NavDirections actionDone = SaveFragmentDirections.factory.actionToBenefits();
            navController.navigate(actionDone);

            // The logged amount is the raw field text, for example "12.50", not the parsed float.
            String amount = String.valueOf(getBinding().amount.getText());
            AnalyticsUtils.logEvent(this, AnalyticsEvent.EVENT_SAVE_MHF,
                    AnalyticsUtils.addParam(
                            AnalyticsUtils.addParam(
                                    new HashMap<>(), "event_status", EventStatus.SUCCESS.name()),
                            "amount", amount));
        }
    }

    /**
     * Re-enables the button and hides the spinner so the user can submit again after an error
     * message.
     */
    private void onSaveError(String message) {
        ViewExtensions.enable(getBinding().next);
        ViewExtensions.hide(getBinding().progressBar);
        showMessage(message);
        // The failure event records the message shown to the user together with the FAILED status
        // name.
        AnalyticsUtils.logEvent(this, AnalyticsEvent.EVENT_SAVE_MHF,
                AnalyticsUtils.addParam(
                        AnalyticsUtils.addParam(
                                new HashMap<>(), "event_status", EventStatus.FAILED.name()),
                        "message", message));
    }

    private SaveFragmentArgs getArgs() {
        return (SaveFragmentArgs) argsLazy.getValue();
    }

    private BenefitsViewModel getViewModel() {
        return (BenefitsViewModel) viewModelLazy.getValue();
    }

    private FragmentSaveBinding getBinding() {
        // The binding is valid only after setBinding in onCreateView; earlier calls get whatever
        // the base class holds.
        return (FragmentSaveBinding) getViewBinding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set before anything else because the title, observers and listeners below
        // all read it.
        setBinding(FragmentSaveBinding.inflate(inflater, container, false));

        // This is the first access to the navigation arguments, so a fragment without arguments
        // fails here while its view is created.
        getBinding().titleView.setText(getString(R.string.save_into, getArgs().getProgramName()));

        observeViewModel();
        setupListeners();

        return getBinding().getRoot();
    }
}
