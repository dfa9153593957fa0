package utils

/** Null-safe checks on texts that may be missing. */
object StringUtils {

    /** True for null, "" and text made only of spaces. */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /**
     * Null becomes ""; any other text, blank included, comes back unchanged.
     */
    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""
}
