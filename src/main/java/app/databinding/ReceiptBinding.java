/*
 * Provides the base binding for the treatment receipt screen. It exposes the receipt's text
 * fields, progress and error views, scroll container, toolbar and treatment-items list, plus the
 * DomainTreatment view model that a subclass renders. The constructor receives twenty views and
 * keeps sixteen; textView7, textView8, textView10 and total are accepted but not stored. The bound
 * texts change only after setViewModel stores a model and a binding pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.DomainTreatment;

import com.google.android.material.textview.MaterialTextView;

public abstract class ReceiptBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView amount;

    @NonNull
    public final MaterialTextView balance;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView errorMessage;

    @NonNull
    public final MaterialTextView diagnosisText;

    @NonNull
    public final MaterialTextView providerText;

    @NonNull
    public final MaterialTextView patientText;

    @NonNull
    public final AppCompatImageView puzzledImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView totalAmount;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView treatmentItems;

    /**
     * The transaction-code line at the top of the receipt; the activity writes "Treatment <code>" into it.
     */
    @NonNull
    public final MaterialTextView totalLabel;

    /**
     * Set only through setViewModel and may be null; a subclass then binds null to every text view
     * it fills.
     */
    protected DomainTreatment mViewModel;

    /**
     * textView7 is typed as a plain View, unlike the MaterialTextViews beside it, so a subclass
     * casts that slot to View.
     */
    protected ReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView amount, MaterialTextView balance, MaterialTextView dateText,
            MaterialTextView diagnosisText, MaterialTextView errorMessage, MaterialTextView providerText,
            ProgressBar progressBar, NestedScrollView scrollView, MaterialTextView patientText,
            AppCompatImageView puzzledImage, MaterialTextView statusText, MaterialTextView textView10,
            View textView7, MaterialTextView textView8, MaterialTextView titleView, Toolbar toolbar,
            MaterialTextView total, MaterialTextView totalAmount, MaterialTextView transactionCode,
            RecyclerView treatmentItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.balance = balance;
        this.dateText = dateText;
        this.diagnosisText = diagnosisText;
        this.errorMessage = errorMessage;
        this.providerText = providerText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.patientText = patientText;
        this.puzzledImage = puzzledImage;
        this.statusText = statusText;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.totalAmount = totalAmount;
        this.treatmentItems = treatmentItems;
        // The view passed as transactionCode is exposed under the name totalLabel; no field keeps
        // the transactionCode name.
        this.totalLabel = transactionCode;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind. The views change on the
     * next executeBindings pass, not during this call.
     */
    public abstract void setViewModel(@Nullable DomainTreatment viewModel);
}
