/*
 * Abstract binding that holds the views of a sign-in form: username and PIN edit texts, a login
 * button, several message texts, a progress bar, a header and a container. Sixteen views arrive
 * through the constructor and ten are kept as public final fields, so callers reach them directly
 * after inflation. It declares no variables and no setters, so nothing here writes to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes the form's inputs and status views; the barrier, the images, usernameLayout, pinLayout
 * and textView18 are not kept.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  public final MaterialTextView forgotPin;

  /**
   * header is typed as a plain View, so callers get only View methods unless they cast it.
   */
  public final View header;

  public final MaterialButton login;

  public final MaterialTextView notYou;

  public final TextInputEditText pin;

  public final MaterialTextView previousPhoneNumber;

  /**
   * progressBar is exposed for callers to show or hide; this class never changes its visibility.
   */
  public final ProgressBar progressBar;

  public final ConstraintLayout container;

  public final TextInputEditText username;

  public final MaterialTextView welcome;

  /**
   * The fields carry the ids LoginActivity reads.
   * Views match by position, so reordering these parameters silently swaps views of the same type.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier3, AppCompatImageView imageView, MaterialTextView forgotPin, View header,
      TextInputLayout usernameLayout, TextInputLayout pinLayout, MaterialButton login,
      AppCompatImageView imageView2, MaterialTextView notYou, TextInputEditText pin,
      MaterialTextView previousPhoneNumber, ProgressBar progressBar, ConstraintLayout container,
      MaterialTextView textView18, TextInputEditText username, MaterialTextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPin = forgotPin;
    this.header = header;
    this.login = login;
    this.notYou = notYou;
    this.pin = pin;
    this.previousPhoneNumber = previousPhoneNumber;
    this.progressBar = progressBar;
    this.container = container;
    this.username = username;
    this.welcome = welcome;
  }
}
