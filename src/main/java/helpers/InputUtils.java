package helpers;

import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form field helpers: the TextInputLayout around a field, and the blank-field check that the forms
 * run before they submit.
 */
public final class InputUtils {

    private InputUtils() {
    }

    /**
     * The TextInputLayout that encloses the field (the field sits in a frame inside it), or null
     * when the field is not inside one.
     */
    public static TextInputLayout getTextInputLayout(TextInputEditText editText) {
        ViewParent parent = editText.getParent();
        // Climbs past any number of wrappers; the nearest enclosing TextInputLayout wins.
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    public static void clearError(TextInputLayout layout) {
        layout.setError(null);
    }

    /**
     * Shows {@code message} as the field's error when the field is blank, and clears the error
     * otherwise. {@code prefix}, when given and the text starts with it, is not counted as input.
     *
     * @return true when the field is blank, so the form must not be submitted
     */
    public static boolean setErrorIfBlank(TextInputEditText editText, String message, String prefix) {
        // Null text is treated as empty.
        String text = editText.getText() == null ? "" : editText.getText().toString();
        // The prefix is stripped once, so text equal to the prefix alone counts as blank.
        if (prefix != null && text.startsWith(prefix)) {
            text = text.substring(prefix.length());
        }
        TextInputLayout layout = getTextInputLayout(editText);
        // Whitespace-only text is blank too; the trim is used only for this check and is not
        // written back.
        if (text.trim().isEmpty()) {
            layout.setError(message);
            return true;
        }
        clearError(layout);
        return false;
    }
}
