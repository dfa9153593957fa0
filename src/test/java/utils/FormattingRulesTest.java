/*
 * Pins the display formats the screens rely on. Amounts get a currency, backend dates are
 * reformatted to the caller's pattern, and distances are shown in metres or kilometres. Membership
 * numbers are grouped in fours, names are put in title case and relationship codes become labels.
 * Missing or unreadable input comes back as given or as empty text.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import app.util.NumberExtensions;
import com.bravelix.common.BravelixBindingAdapter;
import labels.RelationshipLabels;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * How the screens show amounts, dates, distances, membership numbers, names and relationships,
 * called the way the screens and their bindings call them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormattingRulesTest {

    /**
     * Every call in a test shares this one view, and each adapter call replaces its text, so each
     * assertion reads only the latest call.
     */
    private final TextView view = new TextView(RuntimeEnvironment.getApplication());

    // Amounts: cover balances and receipt totals (BravelixBindingAdapter.setAmountText).

    @Test
    public void amountShowsCurrencyThousandsAndTwoDecimals() {
        // 12500.5 gets a thousands comma and is padded to two decimals, placed after the currency
        // and one space.
        BravelixBindingAdapter.setAmountText(view, 12500.5f, "KSH");
        assertEquals("KSH 12,500.50", view.getText().toString());

        BravelixBindingAdapter.setAmountText(view, 0f, "KSH");
        assertEquals("KSH 0.00", view.getText().toString());
    }

    // Dates: the receipt date (setFormattedDate) and the policy period (dd-MM-yyyy).

    @Test
    public void backendDateTimeIsShownWithTheScreensPattern() {
        // The backend value is a date and time with no zone, and only its date parts survive the
        // dd MMM yyyy pattern.
        BravelixBindingAdapter.setFormattedDate(view, "2024-03-05T10:15:00", "dd MMM yyyy");
        assertEquals("05 Mar 2024", view.getText().toString());
    }

    @Test
    public void policyPeriodDatesAreShownDayFirst() {
        assertEquals("01-01-2024", Formatters.formatDate("2024-01-01", "dd-MM-yyyy"));
        assertEquals("31-12-2026", Formatters.formatDate("2026-12-31", "dd-MM-yyyy"));
    }

    @Test
    public void missingOrUnreadableDateIsShownAsItCame() {
        BravelixBindingAdapter.setFormattedDate(view, null, "dd MMM yyyy");
        assertEquals("", view.getText().toString());
        // An empty string and a non-date come back unchanged instead of throwing.
        assertEquals("", Formatters.formatDate("", "dd-MM-yyyy"));
        assertEquals("soon", Formatters.formatDate("soon", "dd-MM-yyyy"));
    }

    // Distances: clinic rows and the clinic details sheet (metres from Location.distanceTo).

    @Test
    public void distanceUnderOneKilometreIsInMetres() {
        // orZero hands back the value of a non-null Float, and 850.4 is shown as whole metres.
        assertEquals("850 m", Formatters.formatDistance(NumberExtensions.orZero(Float.valueOf(850.4f))));
    }

    @Test
    public void distanceFromOneKilometreIsInKilometresWithOneDecimal() {
        assertEquals("2.4 km", Formatters.formatDistance(2400f));
        assertEquals("12.0 km", Formatters.formatDistance(12000f));
    }

    // Membership and policy numbers: program cards, cover details, the policy header.

    @Test
    public void membershipNumberIsGroupedInFoursWithDashes() {
        assertEquals("1234-5678-90", Formatters.membershipNumber("1234567890"));
        // The space is dropped before grouping, so eight digits make two full groups.
        assertEquals("1234-5678", Formatters.membershipNumber("1234 5678"));
    }

    @Test
    public void numberWithItsOwnDashesKeepsThemAndMissingNumberIsEmpty() {
        assertEquals("POL-123", Formatters.membershipNumber("pol-123").toUpperCase());
        assertEquals("", Formatters.membershipNumber(null));
    }

    // Names: greetings, patient and provider names (setDisplayText).

    @Test
    public void namesAreShownWithEachWordCapitalised() {
        // Every letter after the first in each word is lowered, so wANJIRU becomes Wanjiru.
        BravelixBindingAdapter.setDisplayText(view, "JANE wANJIRU");
        assertEquals("Jane Wanjiru", view.getText().toString());

        BravelixBindingAdapter.setDisplayText(view, null);
        assertEquals("", view.getText().toString());
    }

    // Relationships: the patient list of the start-treatment flow.

    @Test
    public void relationshipsHaveTheirLabels() {
        // PRIMARY is shown as Principal and NEXTOFKIN is split into words, so labels are not just
        // the codes recased.
        assertEquals("Principal", RelationshipLabels.label("PRIMARY").toString());
        assertEquals("Spouse", RelationshipLabels.label("SPOUSE").toString());
        assertEquals("Child", RelationshipLabels.label("CHILD").toString());
        assertEquals("Next of kin", RelationshipLabels.label("NEXTOFKIN").toString());
        assertEquals("Other", RelationshipLabels.label("OTHER").toString());
    }

    @Test
    public void unknownRelationshipIsShownCapitalised() {
        // A code with no label falls back to the code itself, capitalised.
        assertEquals("Guardian", RelationshipLabels.label("GUARDIAN").toString());
    }
}
