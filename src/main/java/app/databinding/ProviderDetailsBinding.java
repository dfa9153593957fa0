/*
 * Abstract binding for a provider card. It keeps the phone, title, name, address and status texts
 * and the container, and declares two variables, a Provider and a status string, set through
 * abstract setters. The guideline and both images are passed in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bravelix.common.models.Provider;

public abstract class ProviderDetailsBinding extends ViewDataBinding {
  public final TextView phoneText;

  public final ConstraintLayout containerLayout;

  public final TextView titleText;

  public final TextView nameText;

  public final TextView addressText;

  public final TextView statusText;

  protected Provider mProvider;

  protected String mStatus;

  protected ProviderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneText, Guideline guideline8, ImageView imageView5, ImageView imageView6,
      ConstraintLayout containerLayout, TextView mapLink, TextView nameText, TextView addressText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneText = phoneText;
    this.containerLayout = containerLayout;
    // titleText holds the view passed as mapLink, which is the R.id.mapLink view in slot 8.
    this.titleText = mapLink;
    this.nameText = nameText;
    this.addressText = addressText;
    this.statusText = statusText;
  }

  public abstract void setProvider(Provider provider);

  public abstract void setStatus(String status);
}
