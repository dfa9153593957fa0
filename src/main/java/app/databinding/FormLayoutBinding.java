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
 * Exposes the form's inputs and status views; the barrier, the images, phoneLabel, textInputLayout
 * and textView18 are not kept.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  public final MaterialTextView labelText;

  public final View divider;

  public final MaterialButton submitButton;

  public final MaterialTextView helperText;

  public final TextInputEditText phoneInput;

  public final MaterialTextView statusText;

  public final ProgressBar progressBar;

  public final ConstraintLayout container;

  public final TextInputEditText nameInput;

  public final MaterialTextView hintText;

  /**
   * helperText is filled from the helpText argument. Views match by position, so reordering these
   * parameters silently swaps views of the same type.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier3, AppCompatImageView imageView, MaterialTextView labelText, View divider,
      TextInputLayout phoneLabel, TextInputLayout textInputLayout, MaterialButton submitButton,
      AppCompatImageView imageView2, MaterialTextView helpText, TextInputEditText phoneInput,
      MaterialTextView statusText, ProgressBar progressBar, ConstraintLayout container,
      MaterialTextView textView18, TextInputEditText nameInput, MaterialTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.divider = divider;
    this.submitButton = submitButton;
    this.helperText = helpText;
    this.phoneInput = phoneInput;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.container = container;
    this.nameInput = nameInput;
    this.hintText = hintText;
  }
}
