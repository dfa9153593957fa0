/*
 * Defines customer care choices, each pairing a label from string resources with an action kind
 * and an optional target string.
 */
package com.bravelix.common.models

import android.content.Context
import ke.co.mtiba.member.R

data class CustomerCareOption(
    val description: String,
    val action: CustomerCareAction,
    val link: String?
) {
    /**
     * String conversion shows only the label, not the action or link.
     */
    override fun toString(): String {
        return description
    }

    companion object {
        /**
         * Builds a new list of four options on each call, reading every string through the given
         * context. The link carries the email address, phone number or page link that matches each
         * action.
         */
        fun getOptions(context: Context): List<CustomerCareOption> {
            return listOf(
                CustomerCareOption(
                    context.getString(R.string.email),
                    CustomerCareAction.EMAIL,
                    context.getString(R.string.customer_care_email)
                ),
                CustomerCareOption(
                    context.getString(R.string.call),
                    CustomerCareAction.CALL,
                    context.getString(R.string.customer_care_number)
                ),
                CustomerCareOption(
                    context.getString(R.string.facebook),
                    CustomerCareAction.LINK,
                    if ("mtiba" == "mtiba") context.getString(R.string.facebook_link) else null
                ),
                CustomerCareOption(
                    context.getString(R.string.twitter),
                    CustomerCareAction.LINK,
                    if ("mtiba" == "mtiba") context.getString(R.string.twitter_link) else null
                )
            )
        }

    }
}
