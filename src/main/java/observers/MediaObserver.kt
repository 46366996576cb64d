/*
 * Each time the observed list changes, shows it in the fragment's media dialog as images.
 */
package observers

import androidx.lifecycle.Observer
import app.ui.HomeFragment

class MediaObserver(private val fragment: HomeFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.showMediaDialog("images", value)
    }
}
