/*
 * Holds typed references to the views of the PIN-change layout and inflates that layout into a
 * binding. The three-argument inflate forwards the default binding component to the deprecated
 * four-argument overload, which hands the layout resource to inflateInternal. The subclass built
 * there fills the fields through the protected constructor, so every field is set once and never
 * reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ke.co.mtiba.member.R;

public abstract class ChangePinBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText confirmPin;

    @NonNull
    public final TextInputEditText currentPin;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputEditText newPin;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * The three TextInputLayout wrappers and the toolbar are accepted so the parameters match the
     * layout's views, but they are not kept. Only the three PIN edit texts, the progress bar, the
     * submit button and the error text become fields.
     */
    protected ChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText confirmPin, TextInputEditText currentPin, TextInputEditText newPin,
            ProgressBar progressBar, MaterialButton submitButton,
            TextInputLayout textInputLayout2, TextInputLayout textInputLayout,
            TextInputLayout textInputLayout3, TextView errorText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPin = confirmPin;
        this.currentPin = currentPin;
        this.newPin = newPin;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }

    @NonNull
    public static ChangePinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set with setDefaultComponent, or null
        // when none was set; the overload below accepts either.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChangePinBinding>inflateInternal(inflater, R.layout.change_pin_fragment, root, attachToRoot, component);
    }
}
