/*
 * Builds Typeface objects from font provider info, font family resource entries or single resource
 * files, delegating the platform-specific work to one implementation chosen by SDK level when the
 * class loads. Successful builds from family entries and resource files are stored in a small LRU
 * cache keyed by resource package, id and style, and getCachedTypeface reads back with the same
 * key. Provider entries first try a named system family and otherwise go through
 * FontsContractCompat, with results forwarded to the caller's callback through an adapter.
 */
package graphics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.collection.LruCache;
import androidx.core.provider.FontsContractCompat;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;

@SuppressLint("NewApi")
public class TypefaceLoader {
    //region Constants
    private static final TypefaceImpl platformImpl;
    /**
     * Holds at most 16 typefaces; the least recently used entry is evicted once a seventeenth is
     * added.
     */
    private static final LruCache<String, Typeface> typefaceCache;
    //endregion

    //region Static initialization
    static {
        // Checks run from the highest SDK level down and the first match wins; for example, SDK 27
        // gets Api26Impl. Level 24 uses Api24Impl only if it reports support; otherwise it falls
        // through to Api21Impl.
        if (Build.VERSION.SDK_INT >= 29) {
            platformImpl = new Api29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            platformImpl = new Api28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            platformImpl = new Api26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && Api24Impl.isSupported()) {
            platformImpl = new Api24Impl();
        } else if (Build.VERSION.SDK_INT >= 21) {
            platformImpl = new Api21Impl();
        } else {
            platformImpl = new TypefaceImpl();
        }
        typefaceCache = new LruCache<>(16);
    }
    //endregion

    //region Class methods
    public static Typeface createWithStyle(Context context, Typeface baseTypeface, int style) {
        // A null context is rejected before any platform work.
        if (context == null) throw new IllegalArgumentException("Context cannot be null");

        // Below SDK 21, the method tries to rebuild the style from the family entry behind the
        // base typeface, and falls back to Typeface.create when no entry is found.
        if (Build.VERSION.SDK_INT < 21) {
            Typeface fallback = createFromSystemTypeface(context, baseTypeface, style);
            if (fallback != null) {
                return fallback;
            }
        }

        return Typeface.create(baseTypeface, style);
    }

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        return platformImpl.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromFontFamilyResult(Context context, FontResourcesParserCompat.FamilyResourceEntry fontFamilyResult, Resources resources, int value, int style, ResourcesCompat.FontCallback fontCallback, Handler handler, boolean isBlockingFetch) {
        Typeface typeface;
        // Provider entries are fetched through the font contract, and every other entry is treated
        // as a set of font files.
        if (fontFamilyResult instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerResult = (FontResourcesParserCompat.ProviderResourceEntry) fontFamilyResult;
            Typeface systemTypeface = TypefaceLoader.createFromSystemFamily(providerResult.getSystemFontFamilyName());
            // A known system family satisfies the request at once, and the provider fetch is
            // skipped.
            if (systemTypeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(systemTypeface, handler);
                }
                return systemTypeface;
            }
            // For a blocking fetch, the request blocks only when the fetch strategy is 0;
            // otherwise it blocks only when there is no callback to receive an async result. For
            // example, isBlockingFetch false with a null callback gives true, with a timeout of
            // -1.
            boolean isBlocking = isBlockingFetch
                    ? providerResult.getFetchStrategy() == 0 : fontCallback == null;
            int timeout = isBlockingFetch ? providerResult.getTimeout() : -1;
            // The adapter passes provider success or failure to fontCallback, and it ignores them
            // when fontCallback is null.
            typeface = FontsContractCompat.requestFont(context, providerResult.getRequest(), style, isBlocking, timeout,
                    ResourcesCompat.FontCallback.getHandler(handler), new FontCallbackAdapter(fontCallback));
        } else {
            // The cast requires any non-provider entry to be a FontFamilyFilesResourceEntry.
            typeface = platformImpl.createFromFontFamilyEntry(context, (FontResourcesParserCompat.FontFamilyFilesResourceEntry) fontFamilyResult, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    // A load error is reported when the file entry yields no typeface.
                    fontCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, handler);
                }
            }
        }
        // Only non-null results are cached, keyed by value as the resource id, so a failed load is
        // retried on the next call.
        if (typeface != null) {
            String key = createCacheKey(resources, value, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        // As with family entries, a null result is returned without caching.
        Typeface typeface = platformImpl.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            String key = createCacheKey(resources, id, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    //endregion

    //region Private data methods
    private static String createCacheKey(Resources resources, int id, int style) {
        // An example key is "com.example-2131034112-1"; the same package, id and style always map
        // to the same key.
        return resources.getResourcePackageName(id)
                + "-" + id
                + "-" + style;
    }
    //endregion

    //region Public methods
    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        // Returns null when nothing was stored for this resource and style or when the entry has
        // been evicted.
        String key = createCacheKey(resources, id, style);
        return typefaceCache.get(key);
    }
    //endregion

    //region Helper methods
    private static Typeface createFromSystemTypeface(Context context, Typeface baseTypeface, int style) {
        TypefaceImpl impl = platformImpl;
        // Returns null when the base typeface has no known family entry, which lets
        // createWithStyle fall back to Typeface.create.
        FontResourcesParserCompat.FontFamilyFilesResourceEntry entry = impl.findFontFamilyEntry(baseTypeface);
        if (entry == null) return null;
        return impl.createFromFontFamilyEntry(context, entry, context.getResources(), style);
    }

    private static Typeface createFromSystemFamily(String systemFamilyName) {
        if (systemFamilyName == null || systemFamilyName.isEmpty()) return null;

        // Typeface.create returns the default typeface for an unknown family name, so an equal
        // result is treated as not found.
        Typeface systemTypeface = Typeface.create(systemFamilyName, Typeface.NORMAL);
        Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
            return null;
        } else {
            return systemTypeface;
        }
    }
    //endregion

    //region Helper classes
    public static class FontCallbackAdapter extends FontsContractCompat.FontRequestCallback {
        /**
         * May be null; both handlers check for this and then do nothing.
         */
        private ResourcesCompat.FontCallback callback;

        public FontCallbackAdapter(ResourcesCompat.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (this.callback != null) {
                this.callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (this.callback != null) {
                this.callback.onFontRetrieved(typeface);
            }
        }
    }
    //endregion
}
