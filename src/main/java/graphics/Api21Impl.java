package graphics;

/**
 * TypefaceLoader's choice for API 21 and up; TypefaceCompat, which TypefaceImpl calls, applies
 * the API-level differences itself.
 */
class Api21Impl extends TypefaceImpl {
}
