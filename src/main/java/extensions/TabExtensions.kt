package extensions

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * Applies a text appearance to the tab's label: the custom view when the tab has one, else the
 * TextView inside the tab's own view.
 */
fun TabLayout.Tab.setTextAppearanceCompat(@StyleRes resId: Int) {
    // The custom view wins. Otherwise only direct children of the tab view are searched, and if no
    // TextView is found nothing changes.
    val label = customView as? TextView
        ?: (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it is TextView } as TextView?
        ?: return
    TextViewCompat.setTextAppearance(label, resId)
}
