@file:JvmName("ActivityExtensions")

package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Chrome of the main activity as each screen wants it: Java calls these as
 * `ActivityExtensions.setToolbarVisible(activity, true)`.
 */
fun AppCompatActivity.setToolbarVisible(visible: Boolean) {
    // With no support action bar on the activity, both helpers here do nothing instead of
    // throwing.
    val actionBar = supportActionBar ?: return
    if (visible) actionBar.show() else actionBar.hide()
}

/** A top-level screen shows no up arrow; any other screen does. */
fun AppCompatActivity.setTopLevel(topLevel: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(!topLevel)
}
