/*
 * Supplies a view pager with one TkCollectionFragment per entry of data. Each fragment is created
 * the first time its page is requested and cached in a map keyed by the entry's string, so
 * getCurrentFragment can hand the same instance back later. Page titles are chosen by position
 * alone.
 */
package com.pelrolio.communitycomponent.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment

open class MyNotesAdapter(val data: Array<String>, fragmentActivity: FragmentManager) : FragmentStatePagerAdapter(fragmentActivity) {

    /**
     * Keyed by the data value rather than the position, so duplicate values in data share one
     * fragment.
     */
    private val fragments = mutableMapOf<String, TkCollectionFragment>()

    override fun getItem(position: Int): Fragment {
        // A cached fragment is reused only when a non-null one is stored under this position's
        // value.
        if (fragments.keys.contains(data[position]) && fragments[data[position]] != null) {
            return fragments[data[position]]!!
        } else {
            // The value "6" or "7" picks one of the two labels and any other value gets the
            // fallback label; the raw value is passed as well. For example, data[1] = "7" gets the
            // second label.
            val tkCollectionFragment = TkCollectionFragment.getInstance(when {
                TextUtils.equals(data[position], "6") -> "客观题"
                TextUtils.equals(data[position], "7") -> "主观题"
                else -> "未定义类型"
            }, data[position])
            fragments[data[position]] = tkCollectionFragment
            return tkCollectionFragment
        }
    }

    /**
     * Returns null until getItem has run for that position, and throws if currentItem is outside
     * data.
     */
    fun getCurrentFragment(currentItem: Int): Fragment? {
        return fragments[data[currentItem]]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Picked by position, not by data value, so position 0 always gets the first label
        // whatever data[0] holds.
        return when(position) {
            0 -> "客观题"
            1 -> "主观题"
            else -> "未定义类型"
        }
    }

    override fun getCount(): Int {
        return data.size
    }
}
