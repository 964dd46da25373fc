/*
 * Serves view-pager pages from two lists filled by the caller, one of fragments and one of titles
 * matched by index.
 */
package com.zoho.finance.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RefreshIndicatorContent(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fRagments: ArrayList<Fragment> = ArrayList()
    val fragmentTitles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return fRagments.size
    }

    override fun getItem(position: Int): Fragment {
        return fRagments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // If the title list is shorter than the fragment list, this throws for the pages without a
        // title.
        return fragmentTitles[position]
    }

}
