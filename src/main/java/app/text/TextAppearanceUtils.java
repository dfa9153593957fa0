/*
 * Static helpers that read colors, dimensions, drawables and text appearances from styled
 * attribute arrays. The color and drawable readers first resolve the attribute as a resource
 * through AppCompatResources, then fall back to the array's own reader. TextAppearance uses
 * getColorStateList and getResourceIndex while reading its style.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class TextAppearanceUtils
{
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index)
    {
        // An attribute that is absent, or not a resource reference, skips the AppCompatResources
        // lookup; a null result from it falls through as well.
        if (array.hasValue(index))
        {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0)
            {
                ColorStateList colors = AppCompatResources.getColorStateList(context, resourceId);
                if (colors != null)
                {
                    return colors;
                }
            }
        }

        // On API 15 and lower, a plain color value is wrapped in a single-color list before the
        // array's own reader is tried.
        if (Build.VERSION.SDK_INT <= 15)
        {
            int color = array.getColor(index, -1);
            if (color != -1)
            {
                return ColorStateList.valueOf(color);
            }
        }

        return array.getColorStateList(index);
    }

    /**
     * Same steps as getColorStateList, for a TintTypedArray.
     */
    public static ColorStateList getColorStateListFromAppCompat(Context context, TintTypedArray array, int index)
    {
        if (array.hasValue(index))
        {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0)
            {
                ColorStateList colors = AppCompatResources.getColorStateList(context, resourceId);
                if (colors != null)
                {
                    return colors;
                }
            }
        }

        if (Build.VERSION.SDK_INT <= 15)
        {
            int color = array.getColor(index, -1);
            if (color != -1)
            {
                return ColorStateList.valueOf(color);
            }
        }

        return array.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue)
    {
        TypedValue value = new TypedValue();
        // A theme attribute reference cannot be read as a dimension from this array.
        if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE)
        {
            // The value is a theme attribute reference; resolve it against the current theme.
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[] {value.data});
            // Index 0, because the theme array holds only the one resolved attribute; it is
            // recycled before returning.
            int dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
            themeArray.recycle();
            return dimensionPixelSize;
        }
        else
        {
            return array.getDimensionPixelSize(index, defaultValue);
        }
    }

    public static Drawable getDrawable(Context context, TypedArray array, int index)
    {
        // An absent attribute, a non-resource value or a null AppCompatResources result falls back
        // to the array's own drawable reading.
        if (array.hasValue(index))
        {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0)
            {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null)
                {
                    return drawable;
                }
            }
        }

        return array.getDrawable(index);
    }

    /**
     * Returns indexWithValue when the array has a value there, else resourceIndex; with only
     * androidFontFamily set, TextAppearance reads the font from that index.
     */
    static int getResourceIndex(TypedArray arr, int indexWithValue, int resourceIndex)
    {
        if (arr.hasValue(indexWithValue))
        {
            resourceIndex = indexWithValue;
        }

        return resourceIndex;
    }

    /**
     * Builds a TextAppearance from the style referenced at resId; returns null when the attribute
     * is absent or holds no resource id.
     */
    public static TextAppearance createTextAppearance(Context context, TypedArray arr, int resId)
    {
        if (arr.hasValue(resId))
        {
            resId = arr.getResourceId(resId, 0);
            if (resId != 0)
            {
                return new TextAppearance(context, resId);
            }
        }

        return null;
    }

    public static boolean isLargeFontScale(Context context)
    {
        // A fontScale of 1.3 or more counts as large, so 1.3 does and 1.15 does not;
        // isExtraLargeFontScale uses 2.0 the same way.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static boolean isExtraLargeFontScale(Context context)
    {
        return context.getResources().getConfiguration().fontScale >= 2.0F;
    }
}
