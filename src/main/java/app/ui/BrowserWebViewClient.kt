/*
 * Hides the owning fragment's spinner whenever any page starts loading, including every later
 * navigation, not only the first.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val browserFragment: BrowserFragment): WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        browserFragment.binding.spin.visibility = View.GONE
    }
}
