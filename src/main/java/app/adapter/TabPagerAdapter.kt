package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.a0_2
import androidx.fragment.app.e0_2

class TabPagerAdapter(fm: a0_2?) : e0_2(fm!!) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    override fun c(): Int {
        // The count comes from fragments alone.
        return fragments.size
    }

    override fun e(position: Int): CharSequence? {
        // titles must hold at least as many entries as fragments, or this index throws.
        return titles[position]
    }

    // -2 is the pager's "position none", so pages are always recreated
    override fun d(`object`: Any): Int {
        return -2
    }

}
