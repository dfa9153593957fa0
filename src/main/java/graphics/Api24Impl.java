package graphics;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * TypefaceLoader's choice for API 24 and 25, usable only where the platform's hidden
 * FontFamily.addFontWeightStyle exists; TypefaceCompat, which TypefaceImpl calls, applies the
 * API-level differences itself.
 */
class Api24Impl extends TypefaceImpl {

    static boolean isSupported() {
        try {
            Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
            // Probes the hidden method by its exact parameter list; a different signature makes
            // isSupported return false instead of failing later.
            fontFamily.getMethod("addFontWeightStyle", ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return false;
        }
    }
}
