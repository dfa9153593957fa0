@file:JvmName("LongExtensions")

package app.util

/** A missing id or reference counts as 0. Java calls it as `LongExtensions.orZero(id)`. */
fun Long?.orZero(): Long = this ?: 0L
