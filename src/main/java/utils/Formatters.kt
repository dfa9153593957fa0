package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * How the screens show names, dates, amounts, distances and membership numbers.
 */
object Formatters {

    /** Date forms the backend sends: a date-time, or a plain date. */
    private val API_DATE_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /**
     * Capitalises each word and lower-cases the rest, so "JANE wANJIRU" and "jane wanjiru" both
     * show as "Jane Wanjiru". Null gives "".
     */
    @JvmStatic
    fun formatText(text: String?): String {
        if (text == null) return ""
        // ROOT avoids locale case rules such as the Turkish dotless i. Splitting on single spaces
        // keeps repeated spaces, and tabs do not start a new word.
        return text.lowercase(Locale.ROOT).split(" ")
            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }
    }

    /**
     * Re-formats a date from the backend (yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd) with [pattern],
     * for example "2024-03-05T10:15:00" with "dd MMM yyyy" gives "05 Mar 2024". A value in
     * neither form is returned as it is.
     */
    @JvmStatic
    fun formatDate(value: String, pattern: String): String {
        for (apiPattern in API_DATE_PATTERNS) {
            // The date-time pattern comes first because parse ignores trailing text, so the date
            // pattern would read a date-time value and drop its time. Strict parsing makes month
            // 13 fail instead of rolling over.
            val parser = SimpleDateFormat(apiPattern, Locale.ROOT).apply { isLenient = false }
            val date = try {
                parser.parse(value)
            } catch (e: ParseException) {
                null
            }
            if (date != null) {
                // Parsing uses ROOT so the digits read the same everywhere, and output uses the
                // device locale for month names. Both use the default time zone, so the time is
                // not shifted.
                return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            }
        }
        return value
    }

    /** A moment in milliseconds since the epoch as yyyy-MM-dd HH:mm in the device's time zone. */
    @JvmStatic
    fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

    /** An amount with two decimals and thousands separators, such as "12,500.00". */
    @JvmStatic
    fun formatAmount(value: Float): String = String.format(Locale.getDefault(), "%,.2f", value)

    /**
     * A distance given in metres: whole metres below one kilometre ("850 m"), else kilometres
     * with one decimal ("1.3 km").
     */
    @JvmStatic
    fun formatDistance(meters: Float): String =
        if (meters < 1000f) {
            // Math.round gives an Int for %d, so 999.6 rounds up and shows as "1000 m".
            String.format(Locale.getDefault(), "%d m", Math.round(meters))
        } else {
            String.format(Locale.getDefault(), "%.1f km", meters / 1000f)
        }

    /**
     * A membership or policy number without spaces, in groups of four joined by dashes, such as
     * "1234-5678-90". A number that already has dashes keeps them. Null gives "".
     */
    @JvmStatic
    fun membershipNumber(number: String?): String {
        if (number == null) return ""
        val compact = number.filterNot { it.isWhitespace() }
        if (compact.contains('-')) return compact
        return compact.chunked(4).joinToString("-")
    }
}
