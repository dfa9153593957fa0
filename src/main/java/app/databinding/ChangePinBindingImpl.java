/*
 * Finds the PIN-change screen's views by id once, hands them to the base class and keeps only a
 * dirty flag for the data-binding framework. The static id table fixes which array slot each view
 * lands in, and the constructor reads those slots and passes them on. invalidateAll,
 * hasPendingBindings and executeBindings then share the flag under the instance lock, and no data
 * is ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ke.co.mtiba.member.R;

/**
 * Concrete binding for change_pin_fragment; every view is found by id and nothing is bound from
 * data.
 */
public class ChangePinBindingImpl extends ChangePinBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.errorText, 2);
        sViewsWithIds.put(R.id.textInputLayout, 3);
        sViewsWithIds.put(R.id.currentPin, 4);
        sViewsWithIds.put(R.id.textInputLayout2, 5);
        sViewsWithIds.put(R.id.newPin, 6);
        sViewsWithIds.put(R.id.textInputLayout3, 7);
        sViewsWithIds.put(R.id.confirmPin, 8);
        sViewsWithIds.put(R.id.submitButton, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    private long mDirtyFlags = -1L;

    public ChangePinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above; a slot stays null if the layout has no
        // view with that id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChangePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order, so slot
        // 8 (confirmPin) comes first and slot 1 (toolbar) last. Renumbering a slot means changing
        // both the table and this cast list.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[6]
                , (ProgressBar) bindings[10]
                , (MaterialButton) bindings[9]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[2]
                , (Toolbar) bindings[1]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind pass, which here only clears the flag again.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change can
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
