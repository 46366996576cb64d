/*
 * Sets activity_how_to_use as the content view and wires only its back view, to a
 * DrawerClickListener built with this activity and 1. The layout therefore needs a view with id
 * back.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import android.view.View
import app.ui.listeners.DrawerClickListener
import base.BaseActivity
import com.elvario.storysaverandreelsdownloader.R

// Static help screen opened from the drawer; its back button closes it.
class HowToUseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_use)
        findViewById<View>(R.id.back).setOnClickListener(DrawerClickListener(this, 1))
    }
}
