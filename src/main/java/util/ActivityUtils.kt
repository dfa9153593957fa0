@file:JvmName("ActivityUtils")

package util

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ke.co.mtiba.member.R

/** Opens the country selector sheet (id selectCountry) of the activity fully. */
fun showBottomSheetBehavior(activity: Activity) {
    // Throws unless selectCountry exists and carries a BottomSheetBehavior inside a
    // CoordinatorLayout.
    BottomSheetBehavior.from(activity.findViewById<View>(R.id.selectCountry)).state =
        BottomSheetBehavior.STATE_EXPANDED
}
