/*
 * Provides the base binding for a saving-program list item, holding its program name, balance,
 * last-save date and date header TextViews as final fields. The three-argument inflate forwards
 * the default component to the deprecated four-argument overload. That overload inflates the
 * list-item layout through inflateInternal and returns the binding subclass that the data-binding
 * mapper selects for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

public abstract class ProgramSavingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView lastSaveDate;

    @NonNull
    public final TextView lastSaveDateHeader;

    @NonNull
    public final TextView programName;

    /**
     * Each field is assigned from the parameter of the same name. All four are TextViews, so a
     * subclass that passes them out of order still compiles.
     */
    protected ProgramSavingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balance, TextView lastSaveDate, TextView lastSaveDateHeader,
            TextView programName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.lastSaveDate = lastSaveDate;
        this.lastSaveDateHeader = lastSaveDateHeader;
        this.programName = programName;
    }

    @NonNull
    public static ProgramSavingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramSavingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot flag is passed through unchanged; with a null root it must be false for
        // the inflater to succeed.
        return ViewDataBinding.<ProgramSavingItemBinding>inflateInternal(inflater, R.layout.list_item_program_saving, root, attachToRoot, component);
    }
}
