/*
 * Feeds a PIN keypad with twelve keys in a fixed order: digits 1 to 9, then the fingerprint key,
 * 0, and backspace. getView inflates a fresh cell for every position, an image for the two special
 * keys and text for the digits. Each cell's click maps its position back to the value in the same
 * array and hands that value to the listener. The caller then tells digits from the -1 and -2
 * codes.
 */
package com.bravelix.flows.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ke.co.mtiba.member.R

/**
 * Resource id 0 is passed to ArrayAdapter because getView inflates every cell itself and never
 * uses a default layout.
 */
class DialPadAdapter(
    context: Context,
    private val showFingerprint: Boolean,
    val listener: (value: Int) -> Unit
) :
    ArrayAdapter<Int>(
        context,
        0,
        DIAL_PAD_VALUES
    ) {

    companion object {
        // -2 is the fingerprint key, -1 is backspace
        private val DIAL_PAD_VALUES =
            arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -2, 0, -1)
    }

    /**
     * Position indexes the array the adapter was built from, so position 9 yields -2 and position
     * 11 yields -1, and the view argument is not used.
     */
    private fun onDialPadClick(position: Int, view: View) {
        listener(DIAL_PAD_VALUES[position])
    }

    private fun inflateImageView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) =
        layoutInflater.inflate(R.layout.dial_pad_image_view, parent, false) as ImageView

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = when (DIAL_PAD_VALUES[position]) {

            -1 -> inflateImageView(layoutInflater, parent).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.ic_arrow_left
                    )
                )

            }
            -2 -> inflateImageView(layoutInflater, parent).apply {

                // When showFingerprint is false, the cell keeps whatever image the inflated layout
                // supplies, and it still gets a click listener below.
                if (showFingerprint) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            parent.context,
                            R.drawable.ic_fingerprint_dial_pad
                        )
                    )
                }
            }
            else -> {
                val itemView = layoutInflater.inflate(
                    R.layout.dial_pad_number,
                    parent,
                    false
                ) as TextView
                itemView.text = DIAL_PAD_VALUES[position].toString()
                itemView
            }
        }

        // The listener is attached on every call because every call returns a newly inflated view.
        view.setOnClickListener { v -> onDialPadClick(position, v) }
        return view
    }
}
