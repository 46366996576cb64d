/*
 * Touches views and shows a toast, so it must run on the main thread. processQueue is launched
 * only when pendingList has entries. It runs inside the fragment's lifecycleScope, so the queued
 * work is cancelled if the fragment is destroyed.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvario.storysaverandreelsdownloader.R
import kotlinx.coroutines.launch

/**
 * Posted when DownloadProgressThread ends: hides the download message, tells the user and starts
 * the next queued download, if any.
 */
class DownloadCompleteRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment.binding.showMessageLayout.visibility = View.GONE
        Toast.makeText(fragment.activity, fragment.getString(R.string.download_complete), Toast.LENGTH_SHORT).show()
        if (fragment.pendingList.isNotEmpty()) {
            fragment.lifecycleScope.launch { processQueue(fragment) }
        }
    }
}
