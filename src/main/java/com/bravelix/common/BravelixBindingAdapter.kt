/*
 * Static helpers in a companion object, exposed to Java by @JvmStatic, that write formatted dates,
 * amounts, text and statuses into a TextView; null input becomes empty text, except in
 * toUserStatus, where it leaves the view unchanged.
 */
package com.bravelix.common

import android.annotation.SuppressLint
import android.widget.TextView
import utils.Formatters
import java.util.Locale

class BravelixBindingAdapter {

    companion object {
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun setFormattedDate(item: TextView, value: String?, dateTimeFormat: String) {
            item.text = value?.let { Formatters.formatDate(it, dateTimeFormat) } ?: ""
        }

        @JvmStatic
        fun setAmountText(item: TextView, value: Float, currency: String?) {
            // A null currency is left out, e.g. " 12.50".
            item.text = (currency ?: "") + " " + Formatters.formatAmount(value)
        }

        @JvmStatic
        fun setDisplayText(item: TextView, value: String?) {
            item.text = Formatters.formatText(value ?: "")
        }

        // Turns a status such as PENDING_APPROVAL into "Pending Approval"
        @JvmStatic
        fun toUserStatus(item: TextView, value: String?) {
            value?.let {
                // Splitting on single spaces keeps empty words, so A__B becomes "A  B" with two
                // spaces.
                item.text = it.lowercase(Locale.ROOT).replace("_", " ").split(" ")
                    .joinToString(" ") { word -> word.replaceFirstChar { c -> c.uppercase(Locale.ROOT) } }
            }
        }
    }
}
