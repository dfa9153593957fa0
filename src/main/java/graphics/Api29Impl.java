package graphics;

/**
 * TypefaceLoader's choice for API 29 and up; TypefaceCompat, which TypefaceImpl calls, applies
 * the API-level differences itself.
 */
class Api29Impl extends TypefaceImpl {
}
