/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.bravelix.flows.clinics

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return owner
    }
}
