package utils

import kotlin.math.abs

/**
 * A latitude or longitude that cannot place a marker: not a number, infinite, outside ±180, or 0,
 * which is what a provider without a stored position carries.
 */
fun isInvalidCoordinate(value: Double): Boolean =
    value.isNaN() || value.isInfinite() || value == 0.0 || abs(value) > 180.0
