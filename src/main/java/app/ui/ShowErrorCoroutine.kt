package app.ui

import android.view.View
import kotlinx.coroutines.delay

/**
 * Shows the error view with the text "Error" for 1.5 seconds and then hides it.
 */
suspend fun showError(fragment: HomeFragment) {
    fragment.binding.errorView.visibility = View.VISIBLE
    fragment.binding.errorText.text = "Error"

    delay(1500);

    fragment.binding.errorView.visibility = View.GONE
}
