/*
 * Shows a web page in a fragment's WebView, loading the homeUrl with JavaScript enabled.
 * BrowserWebViewClient hides the fragment's spinner once loading starts.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvario.storysaverandreelsdownloader.R
import app.binding.BrowserBinding

class BrowserFragment: Fragment() {

    var homeUrl = "https://www.instagram.com/"
    /**
     * Set in onCreateView; BrowserWebViewClient reads binding.spin, so it must not run before this
     * is assigned.
     */
    lateinit var binding: BrowserBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_browser, container, false)
        binding = BrowserBinding.bind(view)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any exception from these three steps is caught and dropped, so the page simply stays
            // blank.
            binding.webVW.loadUrl(homeUrl)
            binding.webVW.settings.javaScriptEnabled = true
            binding.webVW.webViewClient = BrowserWebViewClient(this@BrowserFragment)
        } catch (ex: Exception) {
        }
    }

}
