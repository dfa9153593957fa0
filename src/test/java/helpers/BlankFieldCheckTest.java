/*
 * Exercises InputUtils.setErrorIfBlank on a real TextInputEditText inside a TextInputLayout. The
 * check returns true and shows its message on the layout when the field has nothing to submit.
 * Otherwise it returns false and clears the error, and an optional prefix does not count as
 * content.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ke.co.mtiba.member.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The blank-field check the forms run before they submit: login (phone and PIN), change PIN
 * (three PIN fields), save (amount after its currency prefix) and the country selector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlankFieldCheckTest {

    private TextInputLayout layout;
    private TextInputEditText field;

    @Before
    public void setUp() {
        // TextInputLayout throws when built without a Material Components theme, so the
        // application context is wrapped in the app theme first.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        layout = new TextInputLayout(context);
        field = new TextInputEditText(layout.getContext());
        // The field sits inside the layout so that the check can reach the layout, which is where
        // the tests read the error.
        layout.addView(field);
    }

    @Test
    public void emptyOrSpacesOnlyFieldShowsTheErrorAndStopsTheSubmit() {
        assertTrue(InputUtils.setErrorIfBlank(field, "Enter pin", null));
        assertEquals("Enter pin", String.valueOf(layout.getError()));

        field.setText("   ");
        assertTrue(InputUtils.setErrorIfBlank(field, "Enter pin", null));
    }

    @Test
    public void filledFieldPassesAndClearsAnEarlierError() {
        // The error is set first, so the later null shows that a non-blank result clears the error
        // and does not just leave it unset.
        InputUtils.setErrorIfBlank(field, "Enter pin", null);
        field.setText("1234");

        assertFalse(InputUtils.setErrorIfBlank(field, "Enter pin", null));
        assertNull(layout.getError());
    }

    @Test
    public void currencyPrefixAloneDoesNotCountAsAnAmount() {
        field.setText("KSH   ");
        // Text equal to the prefix, three spaces included, leaves nothing after it and so counts
        // as blank.
        assertTrue(InputUtils.setErrorIfBlank(field, "Enter amount", "KSH   "));

        field.setText("KSH   500");
        assertFalse(InputUtils.setErrorIfBlank(field, "Enter amount", "KSH   "));
        // Text that lacks the prefix is checked as it stands, so a bare 500 passes.
        field.setText("500");
        assertFalse(InputUtils.setErrorIfBlank(field, "Enter amount", "KSH   "));
    }
}
