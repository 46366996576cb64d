/*
 * Inflates the downloads layout and fills a pager adapter with two list fragments. It then links
 * the tab strip to the pager and wires the three header icons to shared click listeners.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import app.adapter.TabPagerAdapter
import app.ui.ActionClickListener
import app.ui.ImageListFragment
import app.ui.PremiumClickListener
import app.ui.VideoListFragment
import app.ui.listeners.ActivityClickListener
import base.BaseActivity
import com.elvario.storysaverandreelsdownloader.R
import databinding.DownloadBinding

/** The downloads screen: saved videos and saved images on two tabs. */
class DownloadActivity : BaseActivity() {

    lateinit var binding: DownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Add order is page order: videos are page 0 and images are page 1.
        pagerAdapter.addFragment(VideoListFragment(), getString(R.string.downloads_videos))
        pagerAdapter.addFragment(ImageListFragment(), getString(R.string.downloads_images))
        binding.viewPager.adapter = pagerAdapter
        // Must come after the adapter is set, since the tabs are built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.back.setOnClickListener(ActivityClickListener(this, 0))
        binding.insta.setOnClickListener(ActionClickListener(1, this))
        binding.premium.setOnClickListener(PremiumClickListener(1, this))
    }
}
