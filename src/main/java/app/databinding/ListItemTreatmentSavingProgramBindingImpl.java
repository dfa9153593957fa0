/*
 * Concrete binding for the saving program item: it maps the name, balance and currency texts into
 * slots 1 to 3, keeps the MaterialCardView root from slot 0 and runs an empty binding pass, since
 * the layout holds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ke.co.mtiba.member.R;

public class ListItemTreatmentSavingProgramBindingImpl extends ListItemTreatmentSavingProgramBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final MaterialCardView cardView;

  /**
   * Every bit is set at start, so a pass is pending until executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
            sViewsWithIds.put(R.id.programName, 1);
            sViewsWithIds.put(R.id.balance, 2);
            sViewsWithIds.put(R.id.currency, 3);
        }

  public ListItemTreatmentSavingProgramBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the card and the three texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemTreatmentSavingProgramBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is balance, 3 currency and 1 program name, matching sViewsWithIds.
    super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    // The card's tag is cleared, then setRootTag stores this binding on it.
    setRootTag(root);
    invalidateAll();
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
      // Marks a pass pending; requestRebind schedules it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here, only the pending flags are cleared
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
