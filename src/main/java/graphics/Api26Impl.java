package graphics;

/**
 * TypefaceLoader's choice for API 26 and up; TypefaceCompat, which TypefaceImpl calls, applies
 * the API-level differences itself.
 */
class Api26Impl extends TypefaceImpl {
}
