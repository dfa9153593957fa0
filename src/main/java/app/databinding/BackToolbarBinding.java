/*
 * Abstract binding for a toolbar layout with a back button. It keeps only backButton and toolbar
 * as public fields; the image view, the include and the four text views come in through the
 * constructor and are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BackToolbarBinding extends ViewDataBinding {
  public final Button backButton;

  public final Toolbar toolbar;

  protected BackToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ImageView imageView3, View include, TextView textView33,
      TextView textView34, TextView textView36, TextView textView40, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }
}
