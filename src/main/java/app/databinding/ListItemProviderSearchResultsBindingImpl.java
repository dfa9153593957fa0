/*
 * Shows one Provider in a search-result row: executeBindings writes its name and physical address
 * through BravelixBindingAdapter.setDisplayText, and the distance view is handed to the base class
 * without being bound here. setProvider and invalidateAll raise bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those bits under the same
 * lock, then writes both texts if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

/**
 * Binds a provider's name and address into a row of the search results sheet.
 */
public class ListItemProviderSearchResultsBindingImpl extends ListItemProviderSearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are the bound name and address (tags binding_1, binding_2).
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.distance, 4);
    }

    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressText;

    /**
     * Bit 0x1 means the provider changed and 0x2 means everything is invalid. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemProviderSearchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the two tagged text views at 1 and 2, then guideline and
        // distance at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemProviderSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[4]);
        this.nameText = (TextView) bindings[1];
        this.addressText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProvider(@Nullable Provider provider) {
        this.mProvider = provider;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // provider is the layout's only variable; there is no BR class, so it is told by its type.
        if (variable instanceof Provider) {
            setProvider((Provider) variable);
            return true;
        }
        // A null value fails instanceof, so it is refused and does not clear the current provider.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before reading mProvider means a setProvider call during this
            // pass raises a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Provider provider = mProvider;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no provider both views receive null, for example after invalidateAll and before
            // any setProvider.
            BravelixBindingAdapter.setDisplayText(this.nameText, provider != null ? provider.getName() : null);
            BravelixBindingAdapter.setDisplayText(this.addressText, provider != null ? provider.getPhysicalAddress() : null);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
