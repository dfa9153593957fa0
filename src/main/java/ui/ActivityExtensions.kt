@file:JvmName("ActivityExtensions")

package ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ke.co.mtiba.member.R

/**
 * Chrome of the main activity as each screen wants it: Java calls these as
 * `ActivityExtensions.setToolbarVisible(activity, true)`.
 */
fun AppCompatActivity.setToolbarVisible(visible: Boolean) {
    val actionBar = supportActionBar ?: return
    if (visible) actionBar.show() else actionBar.hide()
}

/** A top-level screen shows no up arrow; any other screen does. */
fun AppCompatActivity.setTopLevel(topLevel: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(!topLevel)
}

/** Shows or removes the bottom navigation bar (id nav_view) of the main activity. */
fun AppCompatActivity.setBottomNavigationVisible(visible: Boolean) {
    findViewById<View>(R.id.nav_view)?.visibility = if (visible) View.VISIBLE else View.GONE
}
