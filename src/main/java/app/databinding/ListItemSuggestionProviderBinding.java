/*
 * Shows a Provider's name in a suggestion row through BravelixBindingAdapter.setDisplayText; this
 * one class both inflates list_item_suggestion_provider and binds it, with no separate base.
 * mDirtyFlags holds 0x1 for a new provider and 0x2 for a full invalidation. Setters raise bits
 * under the object lock and request a rebind, and executeBindings takes and clears them under that
 * lock before writing the name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.BravelixBindingAdapter;
import com.bravelix.common.models.Provider;

import ke.co.mtiba.member.R;

/**
 * Binding for list_item_suggestion_provider: a recent search, showing the clinic's name.
 */
public class ListItemSuggestionProviderBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings finds only the root and the tagged name view, giving two slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView nameText;

  @Nullable
  private Provider mProvider;

  /**
   * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListItemSuggestionProviderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemSuggestionProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root, slot 1 the bound name (tag binding_1).
    this.nameText = (TextView) bindings[1];
    ((View) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // This guarantees a first pass even if no provider is ever set; that pass writes null to the
    // name.
    invalidateAll();
  }

  @NonNull
  public static ListItemSuggestionProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListItemSuggestionProviderBinding>inflateInternal(inflater, R.layout.list_item_suggestion_provider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setProvider(@Nullable Provider provider) {
    this.mProvider = provider;
    synchronized (this) {
      // The OR keeps a pending 0x2.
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
    // Null fails instanceof, so setVariable with null is refused and the current provider stays.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing here lets a setProvider made during the pass schedule the next one.
      mDirtyFlags = 0;
    }
    Provider provider = mProvider;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null provider or a null name reaches the adapter as null.
      BravelixBindingAdapter.setDisplayText(this.nameText, provider != null ? provider.getName() : null);
    }
  }
}
