package labels;

import java.util.HashMap;
import java.util.Map;

import utils.Formatters;

/**
 * How a member's relationship to the account holder is shown.
 */
public final class RelationshipLabels {

    /**
     * Filled once in the static block and only read after that; keys are relationship names.
     */
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        LABELS.put("PRIMARY", "Principal");
        LABELS.put("SPOUSE", "Spouse");
        LABELS.put("CHILD", "Child");
        LABELS.put("NEXTOFKIN", "Next of kin");
        LABELS.put("OTHER", "Other");
    }

    private RelationshipLabels() {
    }

    /**
     * The label of a relationship name (com.bravelix.domain.models.Relationship), such as
     * "Next of kin" for NEXTOFKIN; any other name is shown capitalised, and null as "".
     */
    public static CharSequence label(String relationship) {
        // The lookup is exact and case-sensitive, so "spouse" misses the map and goes through
        // Formatters.formatText.
        String label = relationship == null ? null : LABELS.get(relationship);
        return label != null ? label : Formatters.formatText(relationship);
    }
}
