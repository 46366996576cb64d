/*
 * Settings screen that lists three rows in a RecyclerView. SettingsAdapter reports taps by
 * position through onSettingClick, which opens the premium flow, a rating dialog or the privacy
 * page.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettingsAdapter
import app.media.SettingModel
import app.ui.ActionClickListener
import app.ui.PasteLinkClickListener
import app.ui.PremiumClickListener
import app.ui.listeners.SettingRatingListener
import base.BaseActivity
import com.elvario.storysaverandreelsdownloader.R

class SettingActivity : BaseActivity(), SettingsAdapter.OnSettingClickListener {

    lateinit var settingRV: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.back).setOnClickListener(ActionClickListener(3, this))
        val adapter = SettingsAdapter(this, this)
        // The order of these adds fixes the positions that onSettingClick switches on: premium is
        // 0, rate is 1 and privacy is 2. Adding or moving a row means updating that when.
        adapter.items.add(SettingModel(getString(R.string.setting_premium), R.drawable.crown))
        adapter.items.add(SettingModel(getString(R.string.setting_rate), R.drawable.setting_rate_icon))
        adapter.items.add(SettingModel(getString(R.string.setting_privacy), R.drawable.setting_privacy_icon))
        settingRV = findViewById(R.id.settingRV)
        settingRV.adapter = adapter
    }

    override fun onSettingClick(position: Int) {
        when (position) {
            // Reuses the premium click listener by calling onClick directly, with the RecyclerView
            // standing in as the clicked view. Positions outside 0..2 do nothing.
            0 -> PremiumClickListener(3, this).onClick(settingRV)
            1 -> showRateDialog()
            2 -> startActivity(Intent(applicationContext, WebViewActivity::class.java))
        }
    }

    // Rate dialog: the stars decide where to go, the close control only dismisses it
    fun showRateDialog() {
        // Inflated without a parent, because the AlertDialog supplies the container through
        // setView; both listeners receive the dialog itself.
        val view = layoutInflater.inflate(R.layout.rate_dialog, null)
        val alert = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener = SettingRatingListener(this, alert)
        view.findViewById<View>(R.id.closeTV).setOnClickListener(PasteLinkClickListener(1, alert))
        alert.show()
    }
}
