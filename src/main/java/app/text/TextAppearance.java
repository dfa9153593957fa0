/*
 * Reads a text appearance style into fields once, at construction, and later applies them to a
 * TextPaint: size, color, shadow, letter spacing and typeface. The typeface is resolved lazily.
 * updateTypeface picks a fallback from the family name or the typeface index, loadFont loads the
 * font resource synchronously, and fetchFont requests it asynchronously and reports through a
 * TextAppearanceFontCallback. applyFont takes the synchronous path when the font is cached or
 * configured to load synchronously, and the asynchronous one otherwise. The fontResolved flag is
 * shared by these paths, so later calls reuse the resolved typeface.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

import app.resources.AttrIds;

public class TextAppearance 
{
    /**
     * Set once a font load has finished or failed. After that, loadFont returns the current
     * typeface without retrying and fetchFont reports it synchronously.
     */
    private boolean fontResolved = false;

    /**
     * Null until a resolution step runs; once updateTypeface has run it is non-null.
     */
    private Typeface typeface;

    public final float shadowDx;

    public final float shadowDy;

    public final int textStyle;

    public final float shadowRadius;

    /**
     * Not final, so callers can change the size that applyTypefaceToPaint sets on the paint.
     */
    public float textSize;

    /**
     * Defaults to 1. updateTypeface maps 1, 2 and 3 to sans serif, serif and monospace, and any
     * other value to the default typeface.
     */
    public final int typefaceIndex;

    /**
     * 0 when the style names no font resource; fetchFont then counts the font as resolved at once.
     */
    private final int fontResourceId;

    public final boolean hasLetterSpacing;

    public final float letterSpacing;

    public final ColorStateList textColor;

    public final ColorStateList shadowColor;

    public final String fontFamilyName;

    public TextAppearance(Context context, int styleId) 
    {
        TypedArray array = context.obtainStyledAttributes(styleId, AttrIds.textAppearance);
        textSize = array.getDimension(AttrIds.textSize, 0.0F);
        textColor = TextAppearanceUtils.getColorStateList(context, array, AttrIds.textColor);
        TextAppearanceUtils.getColorStateList(context, array, AttrIds.textColorHint);
        TextAppearanceUtils.getColorStateList(context, array, AttrIds.textColorLink);
        textStyle = array.getInt(AttrIds.textStyle, 0);
        typefaceIndex = array.getInt(AttrIds.typeface, 1);
        // fontFamily takes precedence over androidFontFamily when both are set, and the chosen
        // index supplies both the resource id and the family name.
        int fontFamilyIndex = TextAppearanceUtils.getResourceIndex(array, AttrIds.fontFamily, AttrIds.androidFontFamily);
        fontResourceId = array.getResourceId(fontFamilyIndex, 0);
        fontFamilyName = array.getString(fontFamilyIndex);
        array.getBoolean(AttrIds.textAllCaps, false);
        // applyTextAppearance uses the shadow color for the shadow layer.
        shadowColor = TextAppearanceUtils.getColorStateList(context, array, AttrIds.shadowColor);
        shadowDx = array.getFloat(AttrIds.shadowDx, 0.0F);
        shadowDy = array.getFloat(AttrIds.shadowDy, 0.0F);
        shadowRadius = array.getFloat(AttrIds.shadowRadius, 0.0F);
        array.recycle();
        // Letter spacing is read from a second attribute set, only on API 21 and up; below that
        // hasLetterSpacing stays false and no spacing is applied.
        if (Build.VERSION.SDK_INT >= 21) {
            array = context.obtainStyledAttributes(styleId, AttrIds.materialTextAppearance);
            int letterSpacingIndex = AttrIds.letterSpacing;
            hasLetterSpacing = array.hasValue(letterSpacingIndex);
            letterSpacing = array.getFloat(letterSpacingIndex, 0.0F);
            array.recycle();
        } else {
            hasLetterSpacing = false;
            letterSpacing = 0.0F;
        }
    }

    /**
     * Does nothing when a typeface is already set. Otherwise it tries the named family with
     * textStyle, then the generic family chosen by typefaceIndex; for example, no family name with
     * typefaceIndex 2 and a bold textStyle gives bold serif.
     */
    private void updateTypeface() 
    {
        if (typeface == null) {
            String familyName = fontFamilyName;
            if (familyName != null) {
                typeface = Typeface.create(familyName, textStyle);
            }
        }

        if (typeface == null) {
            switch(typefaceIndex)
            {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
            default:
                typeface = Typeface.DEFAULT;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    private boolean isFontAvailable(Context context) 
    {
        // When fonts load synchronously by configuration, or the resource is already in the
        // ResourcesCompat cache, applyFont and fetchFont take the synchronous path.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            return true;
        } else {
            int fontId = fontResourceId;
            Typeface cachedFont;
            if (fontId != 0) {
                cachedFont = ResourcesCompat.getCachedFont(context, fontId);
            } else {
                cachedFont = null;
            }

            return cachedFont != null;
        }
    }

    /**
     * Returns the fallback typeface without loading the font resource; once a font has loaded, it
     * returns that font.
     */
    public Typeface getTypeface() 
    {
        updateTypeface();
        return typeface;
    }

    public Typeface loadFont(Context context) 
    {
        if (fontResolved) {
            return typeface;
        } else {
            // A restricted context skips loading and gets the fallback. Failed loads are absorbed
            // and still mark the font resolved, so they are not retried.
            if (!context.isRestricted()) {
                try {
                    Typeface loadedFont = ResourcesCompat.getFont(context, fontResourceId);
                    typeface = loadedFont;
                    if (loadedFont != null) {
                        typeface = Typeface.create(loadedFont, textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                    // No usable font resource; the fallback typeface is chosen below.
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                }
            }

            updateTypeface();
            fontResolved = true;
            return typeface;
        }
    }

    /**
     * The fallback typeface goes on the paint at once, then the fetched font when it arrives,
     * before the caller's callback is told. On failure the paint keeps the fallback.
     */
    public void applyFontAsync(final Context context, final TextPaint paint, final TextAppearanceFontCallback callback) 
    {
        applyTypefaceToPaint(paint, getTypeface());
        fetchFont(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                TextAppearance.this.applyTypefaceToPaint(paint, typeface);
                callback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }

    public void fetchFont(Context context, final TextAppearanceFontCallback callback) 
    {
        // A cached or synchronously loadable font is loaded now; otherwise only the fallback is
        // prepared, so typeface is non-null before any callback.
        if (isFontAvailable(context)) {
            loadFont(context);
        } else {
            updateTypeface();
        }

        int fontId = fontResourceId;
        // Without a font resource there is nothing to fetch, so the fallback counts as the result.
        if (fontId == 0) {
            fontResolved = true;
        }

        // A resolved font is reported at once with the flag true; otherwise ResourcesCompat
        // delivers it later and the flag is false.
        if (fontResolved) {
            callback.onFontRetrieved(typeface, true);
        } else {
            try {
                ResourcesCompat.getFont(context, fontId, new ResourcesCompat.FontCallback() {
                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        fontResolved = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    @Override
                    public void onFontRetrieved(Typeface typeface) {
                        TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                        fontResolved = true;
                        callback.onFontRetrieved(TextAppearance.this.typeface, false);
                    }
                }, null);
            } catch (Resources.NotFoundException e) {
                // Both failure branches mark the font resolved, so later calls stop retrying and
                // use the fallback.
                fontResolved = true;
                callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                fontResolved = true;
                callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }
        }
    }

    public void applyTextAppearance(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) 
    {
        // Font, color and shadow color are chosen using the paint's drawableState, so the caller
        // sets drawableState first to get the colors for the current view state.
        applyFont(context, textPaint, callback);
        ColorStateList colors = textColor;
        int color;
        if (colors != null) {
            color = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
        } else {
            // Opaque black is used when no text color is set.
            color = Color.BLACK;
        }

        textPaint.setColor(color);
        float radius = shadowRadius;
        float dx = shadowDx;
        float dy = shadowDy;
        colors = shadowColor;
        if (colors != null) {
            color = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
        } else {
            // Color 0 is fully transparent, which hides the shadow when no shadow color is set.
            color = 0;
        }

        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) 
    {
        // A cached font is applied synchronously; otherwise the fallback is applied now and the
        // font is fetched through the callback.
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(textPaint, loadFont(context));
        } else {
            applyFontAsync(context, textPaint, callback);
        }

    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) 
    {
        textPaint.setTypeface(typeface);
        // Styles requested but missing from the typeface are simulated on the paint.
        int missingStyle = ~typeface.getStyle() & textStyle;
        boolean fakeBold;
        if ((missingStyle & Typeface.BOLD) != 0) {
            fakeBold = true;
        } else {
            fakeBold = false;
        }

        textPaint.setFakeBoldText(fakeBold);
        float skewX;
        if ((missingStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italic.
            skewX = -0.25F;
        } else {
            skewX = 0.0F;
        }

        textPaint.setTextSkewX(skewX);
        textPaint.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= 21 && hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
