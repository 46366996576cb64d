/*
 * Backs a tabbed pager with two parallel lists that hold one fragment and one title per page.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null manager fails at once with a NullPointerException from the !! check.
 */
class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    // Pages are always recreated
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Adding to both lists together keeps them the same length, so getPageTitle(i) matches
     * getItem(i).
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
