package graphics;

/**
 * TypefaceLoader's choice for API 28 and up; TypefaceCompat, which TypefaceImpl calls, applies
 * the API-level differences itself.
 */
class Api28Impl extends TypefaceImpl {
}
