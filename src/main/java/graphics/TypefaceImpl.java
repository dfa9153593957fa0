package graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Builds typefaces for TypefaceLoader. The platform work is done by androidx TypefaceCompat, which
 * picks its own implementation for the running API level (its per-API classes are not public).
 */
class TypefaceImpl {
    /** The font family entry each typeface was built from, for findFontFamilyEntry. */
    private final Map<Typeface, FontResourcesParserCompat.FontFamilyFilesResourceEntry> familyEntries = new WeakHashMap<>();

    Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
    }

    /**
     * Loads the family's file that best matches the style: weight 700 for bold, else 400, then the
     * italic flag.
     */
    Typeface createFromFontFamilyEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        // Only the BOLD and ITALIC bits matter; any non-bold style asks for weight 400.
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontResourcesParserCompat.FontFileResourceEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontResourcesParserCompat.FontFileResourceEntry file : entry.getEntries()) {
            // Weight distance counts double and an italic mismatch counts 1. Asking for bold
            // upright, a 700 italic file scores 1 and a 600 upright scores 200, so the 700 italic
            // wins.
            int score = Math.abs(file.getWeight() - weight) * 2 + (file.isItalic() == italic ? 0 : 1);
            // Strict less-than, so on a tie the earlier file in the family is kept.
            if (score < bestScore) {
                best = file;
                bestScore = score;
            }
        }
        // An empty family gives null without calling TypefaceCompat.
        if (best == null) {
            return null;
        }
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, resources, best.getResourceId(), best.getFileName(), style);
        if (typeface != null) {
            // Remembered so findFontFamilyEntry can map the typeface back; weak keys let typefaces
            // that are no longer used be collected.
            familyEntries.put(typeface, entry);
        }
        return typeface;
    }

    FontResourcesParserCompat.FontFamilyFilesResourceEntry findFontFamilyEntry(Typeface typeface) {
        return typeface == null ? null : familyEntries.get(typeface);
    }
}
