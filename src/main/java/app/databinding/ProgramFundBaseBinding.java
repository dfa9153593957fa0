/*
 * Abstract binding for list_item_program_fund cards that exposes only the program name view; the
 * subclass supplies it, and inflate uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ke.co.mtiba.member.R;

/**
 * Card of R.layout.list_item_program_fund, for programs that are neither savings nor insurance.
 */
public abstract class ProgramFundBaseBinding extends ViewDataBinding {
  /**
   * No binding pass writes this view.
   */
  public final TextView programName;

  protected ProgramFundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programName = programName;
  }

  public static ProgramFundBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The card is added to root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.list_item_program_fund, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
