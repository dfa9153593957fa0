/*
 * Holds an identity document's type, number and image URL as plain strings.
 */
package com.bravelix.common.models

data class Identification(
    var identificationType: String,
    var idNumber: String,
    var imageUrl: String
)
