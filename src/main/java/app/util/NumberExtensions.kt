@file:JvmName("NumberExtensions")

package app.util

/** True for a missing number and for zero, such as an empty box count or a never-stored time. */
fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0

/** A missing number counts as 0. Java calls these as `NumberExtensions.orZero(value)`. */
fun Int?.orZero(): Int = this ?: 0

/**
 * Only null becomes 0f; NaN and -0f come back unchanged.
 */
fun Float?.orZero(): Float = this ?: 0f
