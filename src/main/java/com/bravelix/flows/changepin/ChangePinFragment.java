/*
 * Screen for changing the PIN. onCreateView inflates the binding, masks the three PIN fields,
 * makes the save button call onClick and starts observing the view model. onClick checks the input
 * in three stages (no blank field, every PIN at least four characters, new PIN equal to the
 * confirmation) and stops at the first stage that fails. When all pass, it disables save, shows
 * progress and submits a ChangePinRequest. The view model answers through pinChanged on success
 * (message, then navigate up) or through text on error (re-enable save, show message).
 */
package com.bravelix.flows.changepin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.FragmentKt;

import app.databinding.ChangePinBinding;

import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.flows.SecondaryNavFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import helpers.InputUtils;
import utils.ViewExtensions;

public final class ChangePinFragment extends SecondaryNavFragment implements View.OnClickListener {

    private TextInputEditText currentPinInput, newPinInput, confirmPinInput;
    private MaterialButton saveButton;
    private ProgressBar progressBar;
    /**
     * Resolved on the first getViewModel call, so the view model is only created once the fragment
     * first asks for it.
     */
    private final Lazy viewModelLazy;

    public ChangePinFragment() {
        super(R.layout.change_pin_fragment);

        // The producer returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore, not the activity's; with a null factory producer the fragment's default
        // factory is used.
        Function0 ownerProducer = new FragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePinViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * The Boolean is ignored, so any emission counts as success; save stays disabled because the
     * screen navigates away.
     */
    private static final void onPinChanged(ChangePinFragment fragment, Boolean changed) {
        ViewExtensions.hide(fragment.progressBar);
        String message = fragment.getString(R.string.pin_changed);
        fragment.showMessage(message);
        FragmentKt.findNavController(fragment).navigateUp();
    }

    /**
     * Undoes what onClick did before submitting, so the user can try again.
     */
    private static final void onPinChangeError(ChangePinFragment fragment, String message) {
        ViewExtensions.enable(fragment.saveButton);
        ViewExtensions.hide(fragment.progressBar);
        fragment.showMessage(message);
    }

    /**
     * Needs the binding set in onCreateView, because requireBinding reads it.
     */
    private final void bindInputs() {
        this.currentPinInput = this.requireBinding().currentPin;
        this.newPinInput = this.requireBinding().newPin;
        this.confirmPinInput = this.requireBinding().confirmPin;
        TextInputEditText[] inputs = new TextInputEditText[3];
        inputs[0] = this.currentPinInput;
        inputs[1] = this.newPinInput;
        inputs[2] = this.confirmPinInput;
        this.maskPasswordFields(kotlin.collections.CollectionsKt.listOf(inputs));
    }

    /**
     * Loops over every field without stopping early, so each blank field gets its own error. The
     * message is the R.string.enter text, a space and the field's hint in lower case. Locale.ROOT
     * keeps that lowercasing the same on every device locale, and a null hint becomes the text
     * "null".
     */
    private final boolean hasEmptyFields(TextInputEditText[] inputs) {
        boolean hasEmptyField = false;

        for (TextInputEditText item : inputs) {
            Object[] args = new Object[]{this.getString(R.string.enter), null};
            String hint = String.valueOf(item.getHint()).toLowerCase(Locale.ROOT);
            args[1] = hint;
            String message = String.format("%s %s", Arrays.copyOf(args, 2));
            if (InputUtils.setErrorIfBlank(item, message, null)) {
                hasEmptyField = true;
            }
        }

        return hasEmptyField;
    }

    /**
     * Checks each field with no early exit: "123" sets the length error and returns true, while
     * "1234" clears any earlier error on that field.
     */
    private final boolean hasShortPins(TextInputEditText[] inputs) {
        boolean hasShortPin = false;

        for (TextInputEditText item : inputs) {
            TextInputLayout layout = InputUtils.getTextInputLayout(item);
            CharSequence text = item.getText();
            if (String.valueOf(text).length() < 4) {
                layout.setError(this.getString(R.string.password_length));
                hasShortPin = true;
            } else {
                InputUtils.clearError(layout);
            }
        }

        return hasShortPin;
    }

    private final ChangePinBinding requireBinding() {
        return (ChangePinBinding) this.getViewBinding();
    }

    private final ChangePinViewModel getViewModel() {
        return (ChangePinViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Every field gets the default typeface and a password transformation, so typed digits show as
     * dots.
     */
    private final void maskPasswordFields(List<? extends TextInputEditText> fields) {
        Iterator<? extends TextInputEditText> iterator = fields.iterator();

        while (iterator.hasNext()) {
            TextInputEditText editText = iterator.next();
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }

    }

    /**
     * Observers use the view lifecycle owner, so they detach when the view is destroyed. Every
     * text emission is treated as an error.
     */
    private final void observeViewModel() {
        ChangePinFragment fragment = this;
        this.getViewModel().getPinChanged().observe(this.getViewLifecycleOwner(), it -> onPinChanged(fragment, it));
        this.getViewModel().getText().observe(this.getViewLifecycleOwner(), it -> onPinChangeError(fragment, it));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before validation runs.
        this.navigateBack();
        // Order here is new, current, confirm; it only decides the order in which errors are set.
        TextInputEditText[] inputs = new TextInputEditText[3];
        inputs[0] = this.newPinInput;
        inputs[1] = this.currentPinInput;
        inputs[2] = this.confirmPinInput;
        if (this.hasEmptyFields(inputs)) {
            return;
        }

        TextInputEditText[] pinInputs = new TextInputEditText[3];
        pinInputs[0] = this.newPinInput;
        pinInputs[1] = this.currentPinInput;
        pinInputs[2] = this.confirmPinInput;
        if (this.hasShortPins(pinInputs)) {
            return;
        }

        // Both sides come from String.valueOf, so neither is null; only the confirm field is
        // flagged on mismatch.
        String newPin = String.valueOf(this.newPinInput.getText());
        if (!Intrinsics.areEqual(newPin, String.valueOf(this.confirmPinInput.getText()))) {
            TextInputLayout confirmLayout = InputUtils.getTextInputLayout(this.confirmPinInput);
            confirmLayout.setError(this.getString(R.string.new_pin_missmatch));
            return;
        }

        // Clears a mismatch error left from an earlier attempt.
        InputUtils.clearError(InputUtils.getTextInputLayout(this.confirmPinInput));
        // Disabling save stops a second submission while one is in flight; only the error path
        // enables it again.
        ViewExtensions.disable(this.saveButton);
        ViewExtensions.show(this.progressBar);
        ChangePinViewModel viewModel = this.getViewModel();
        String newPinValue = String.valueOf(this.newPinInput.getText());
        String currentPinValue = String.valueOf(this.currentPinInput.getText());
        // The new PIN is the first constructor argument and the current PIN the second.
        viewModel.submitPinChange(new ChangePinRequest(newPinValue, currentPinValue));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set first, because every later step reads it through requireBinding.
        this.setViewBinding(ChangePinBinding.inflate(inflater, container, false));
        this.saveButton = this.requireBinding().submitButton;
        this.progressBar = this.requireBinding().progressBar;
        this.requireBinding().errorText.setText(this.getString(R.string.change_pin_2));
        ChangePinViewModel viewModel = this.getViewModel();
        Lifecycle lifecycle = this.getLifecycle();
        // Binds the use-case disposables to the fragment lifecycle, not to the view lifecycle used
        // by the observers.
        viewModel.observeLifecycle(lifecycle);
        this.saveButton.setOnClickListener(this);
        this.bindInputs();
        // Runs after saveButton and progressBar are assigned, since both observer callbacks use
        // them.
        this.observeViewModel();
        return this.requireBinding().getRoot();
    }

    static {
        new ChangePinFragment.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
