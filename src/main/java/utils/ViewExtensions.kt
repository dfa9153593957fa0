@file:JvmName("ViewExtensions")

package utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * View helpers the screens share. Kotlin calls them as extensions (`view.hide()`), Java as
 * `ViewExtensions.hide(view)`.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * True only when this view itself is VISIBLE; a view inside a hidden parent still counts.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Sets the margins in pixels. A view inflated without a parent has no layout params yet, so
 * margin params are created for it; the parent it is added to later keeps them.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Existing margin params are reused. Other params are copied into new margin params, which
    // keep their width and height.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(
            layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    params.setMargins(left, top, right, bottom)
    // Assigning the params back requests a new layout; changing them in place would not.
    layoutParams = params
}

/** Closes the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
