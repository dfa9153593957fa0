/*
 * Finds fragment_select_patient's views by id and hands them to PatientSelectBaseBinding. The
 * layout binds no data and tracks no observables, so executeBindings and invalidateAll do nothing
 * and hasPendingBindings is always false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

public class PatientSelectBinding extends PatientSelectBaseBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.next, 1);
    sViewsWithIds.put(R.id.patients, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  public PatientSelectBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five ids at 1 to 5, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PatientSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (RecyclerView) bindings[2],
        (ProgressBar) bindings[3], (TextView) bindings[4], (Toolbar) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every value is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * This does not call requestRebind, so no pass is ever scheduled.
   */
  @Override
  public void invalidateAll() {
  }
}
