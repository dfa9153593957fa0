/*
 * Fills the receipt screen from a DomainTreatment. setViewModel stores the model, raises dirty bit
 * 0x1, notifies listeners and requests a rebind; invalidateAll, run at the end of construction,
 * raises bit 0x2 instead. executeBindings takes and clears the flags, reads the model's names,
 * date, status and bill totals with null checks, and formats the bill amount to two decimals. It
 * then writes the results through the binding adapters. The toolbar, progress bar, error message,
 * image and treatment list are looked up but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import finance.BalanceInfo;
import app.billing.DomainTreatment;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravelix.common.BravelixBindingAdapter;

import ke.co.mtiba.member.R;

public class ReceiptBindingImpl extends ReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 20 hold views found by id. Slots 1 to 8 are the views with binding expressions,
     * which mapBindings fills from their binding tags, and slot 0 is the root, giving the size of
     * 21 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.main_view, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.textView10, 14);
        sViewsWithIds.put(R.id.treatmentItems, 15);
        sViewsWithIds.put(R.id.transactionCode, 16);
        sViewsWithIds.put(R.id.total, 17);
        sViewsWithIds.put(R.id.main_progress_bar, 18);
        sViewsWithIds.put(R.id.error_message, 19);
        sViewsWithIds.put(R.id.puzzled, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear out of sequence; for
        // example, amount is slot 3, balance 8, errorMessage 19 and transactionCode 16.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // The eight bound views and the root have their binding tags cleared once they have been
        // found.
        this.amount.setTag(null);
        this.balance.setTag(null);
        this.dateText.setTag(null);
        this.diagnosisText.setTag(null);
        this.providerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.patientText.setTag(null);
        this.statusText.setTag(null);
        this.totalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DomainTreatment viewModel) {
        // The model is stored before the flag is raised so the scheduled pass reads this model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit, since 0x2 | 0x1 = 0x3, and one pass then covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setViewModel during this pass raises a new bit and
        // triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diagnosisNames = null;
        DomainTreatment domainTreatment = mViewModel;
        java.lang.String viewModelGetDateTreatment = null;
        java.lang.String stringFormatViewModelTotalBillAmount = null;
        java.lang.String viewModelTotalBillBalance = null;
        java.lang.String viewModelProviderName = null;
        java.lang.String viewModelProgramName = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPatientName = null;
        BalanceInfo domainTreatmentTotalBill = null;
        java.lang.Object viewModelTotalBillAmount = null;

        // Mask 0x3 accepts either bit. Every local starts as null, so a null model leaves every
        // value null and each view is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel
            if (domainTreatment != null) {
                // read viewModel.diagnosisNames
                diagnosisNames = domainTreatment.getDiagnosisNames();
                // read viewModel.dateTreatment
                viewModelGetDateTreatment = domainTreatment.getDateTreatment();
                // read viewModel.programName
                viewModelProgramName = domainTreatment.getProgramName();
                // read viewModel.patientName
                viewModelPatientName = domainTreatment.getPatientName();
                // read viewModel.providerName
                viewModelProviderName = domainTreatment.getProviderName();
                // read viewModel.status
                viewModelStatus = domainTreatment.getStatus();
                // read viewModel.totalBill
                domainTreatmentTotalBill = domainTreatment.getTotalBill();
            }


            // The total bill is checked separately because it can be null on a non-null model, and
            // then balance and amount stay null. The amount is formatted with "%.2f" in the
            // default locale only when present: 1500.0 becomes "1500.00", and null stays null.
            // "%.2f" requires a floating-point value such as Double or BigDecimal.
            if (domainTreatmentTotalBill != null) {
                // read viewModel.totalBill.balance
                viewModelTotalBillBalance = domainTreatmentTotalBill.getBalance();
                // read viewModel.totalBill.amount
                viewModelTotalBillAmount = domainTreatmentTotalBill.getAmount();
            }
            // read String.format("%.2f", viewModel.totalBill.amount), null without an amount
            stringFormatViewModelTotalBillAmount = viewModelTotalBillAmount == null ? null : String.format("%.2f", viewModelTotalBillAmount);
        }
        // Every adapter runs on each pass, even when only one value changed, so all eight views
        // reflect the same model state.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amount, viewModelProgramName);
            TextViewBindingAdapter.setText(this.balance, viewModelTotalBillBalance);
            // The treatment date string goes to setFormattedDate together with the display pattern
            // "dd MMM yyyy".
            BravelixBindingAdapter.setFormattedDate(this.dateText, viewModelGetDateTreatment, "dd MMM yyyy");
            TextViewBindingAdapter.setText(this.diagnosisText, diagnosisNames);
            BravelixBindingAdapter.setDisplayText(this.providerText, viewModelProviderName);
            BravelixBindingAdapter.setDisplayText(this.patientText, viewModelPatientName);
            // The raw status string passes through toUserStatus rather than setText, so the shown
            // text is chosen by that adapter.
            BravelixBindingAdapter.toUserStatus(this.statusText, viewModelStatus);
            // Receives either the two-decimal string or null.
            TextViewBindingAdapter.setText(this.totalAmount, stringFormatViewModelTotalBillAmount);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: pending bits are replaced with 0x2, which still passes the 0x3
            // mask and refreshes every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was created with a local field count of 0, so no observable field can mark it
    // dirty.
    return false;
  }
}
