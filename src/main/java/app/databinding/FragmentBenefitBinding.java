/*
 * Declares the benefits screen's views as final fields for a subclass to fill, and inflates that
 * screen's layout with the default binding component. The subclass constructor supplies the views
 * by position, and inflate returns whichever binding the framework makes for fragment_benefit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ke.co.mtiba.member.R;

/**
 * Views of R.layout.fragment_benefit that BenefitsFragment uses; the toolbar is taken but not kept.
 */
public abstract class FragmentBenefitBinding extends ViewDataBinding {
  public final RecyclerView benefits;

  public final TextView primaryName;

  public final ProgressBar progressBar;

  public final TextView titleView;

  protected FragmentBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView benefits, TextView primaryName, ProgressBar progressBar, TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefits = benefits;
    this.primaryName = primaryName;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public static FragmentBenefitBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to it.
    return inflateInternal(inflater, R.layout.fragment_benefit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
