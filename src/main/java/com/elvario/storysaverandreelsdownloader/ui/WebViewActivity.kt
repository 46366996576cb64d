/*
 * Opens the privacy page URL from string resources in an in-app WebView, with the back view wired
 * to ShareClickListener.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.listeners.ShareClickListener
import base.BaseActivity
import com.elvario.storysaverandreelsdownloader.R

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<View>(R.id.back).setOnClickListener(ShareClickListener(this, 1))
        val webView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(getString(R.string.setting_privacy_url))
    }
}
