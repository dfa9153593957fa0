package graphics;

import android.graphics.Color;

/**
 * Helper methods for working with colors.
 */
public final class ColorMath {
    /**
     * One scratch array per thread, so calculateLuminance allocates only on a thread's first call
     * and threads never share the array.
     */
    private static final ThreadLocal<double[]> tempXyzCache = new ThreadLocal<>();

    //region Luminance

    private static double[] getTempXyz() {
        double[] xyz = tempXyzCache.get();
        if (xyz == null) {
            xyz = new double[3];
            tempXyzCache.set(xyz);
        }
        return xyz;
    }

    /**
     * Converts the RGB color (given in sRGB) to a CIE XYZ color.
     *
     * @param red    The red value. Must be in the range 0 to 255
     * @param green  The green value. Must be in the range 0 to 255
     * @param blue   The blue value. Must be in the range 0 to 255
     * @param outXyz The array to store the resultant CIE XYZ color in. Must be of length 3
     */
    public static void toXyz(int red, int green, int blue, double[] outXyz) {
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double r = red / 255.0;
        // Inverse sRGB transfer: values below 0.04045 use the linear segment, the rest the 2.4
        // power curve. For example 128/255 gives about 0.216.
        r = r < 0.04045 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
        double g = green / 255.0;
        g = g < 0.04045 ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
        double b = blue / 255.0;
        b = b < 0.04045 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);

        // Results are scaled by 100, so white (255, 255, 255) gives Y = 100.
        outXyz[0] = (r * 0.4124 + g * 0.3576 + b * 0.1805) * 100;
        outXyz[1] = (r * 0.2126 + g * 0.7152 + b * 0.0722) * 100;
        outXyz[2] = (r * 0.0193 + g * 0.1192 + b * 0.9505) * 100;
    }

    /**
     * Converts the color (given in sRGB) to a CIE XYZ color and returns the luminance
     *
     * @param color The color to convert
     * @return The luminance
     */
    public static double calculateLuminance(int color) {
        // The thread's scratch array is reused and overwritten on the next call, so it is read
        // only here. The returned luminance is in 0 to 1.
        double[] result = getTempXyz();
        colorToXyz(color, result);
        // Luminance is the Y component
        return result[1] / 100;
    }

    /**
     * Converts the color (given in sRGB) to a CIE XYZ color.
     *
     * @param color    The color to convert
     * @param outXyz The array to store the resultant CIE XYZ color in. Must be of length 3
     */
    public static void colorToXyz(int color, double[] outXyz) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        ColorMath.toXyz(
                red,
                green,
                blue,
                outXyz);
    }

    /**
     * Composites 2 colors together in the specified order, taking into account the alpha component. If the alpha of
     * the first color is 255, only the first color will be considered. If the alpha is 0, only the second color will be
     * considered.
     *
     * @param color0 The in-front color to composite
     * @param color1 The color to composite on color0
     * @return A new color that looks exactly as if color1 was drawn first and then composited with color0. Useful if you
     * know that you want just the resultant color and not the fact that it was composited.
     */
    public static int compositeColors(int color0, int color1) {
        int alpha1 = Color.alpha(color1);
        int alpha0 = Color.alpha(color0);
        int alpha = compositeAlpha(alpha0, alpha1);

        int red = compositeComponent(Color.red(color0), alpha0, Color.red(color1), alpha1, alpha);
        int green = compositeComponent(Color.green(color0), alpha0, Color.green(color1), alpha1, alpha);
        int blue = compositeComponent(Color.blue(color0), alpha0, Color.blue(color1), alpha1, alpha);

        return Color.argb(alpha, red, green, blue);
    }

    private static int compositeAlpha(int alpha0, int alpha1) {
        // Integer math truncates. For example alpha0 = 128 and alpha1 = 128 give 255 - 127*127/255
        // = 255 - 63 = 192.
        return 0xFF - (((0xFF - alpha1) * (0xFF - alpha0)) / 0xFF);
    }

    private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Both inputs fully transparent: return 0 to avoid dividing by zero below.
        if (a == 0) {
            return 0;
        }
        // The foreground is weighted by its alpha, the background by its alpha times what the
        // foreground lets through. The result is truncated.
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }

    /**
     * Set the alpha component of a color. Useful to make a color opaque for instance.
     *
     * @param color The color to modify
     * @param alpha The alpha amount to set. Must be between 0 and 255.
     * @return A new modified color
     */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bits and replaces the top byte; the range check keeps the shifted alpha
        // within 8 bits.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
