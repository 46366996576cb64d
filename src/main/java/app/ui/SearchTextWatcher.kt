package app.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Sets the fragment's isFetching flag on every text change; the before and after callbacks do
 * nothing.
 */
class SearchTextWatcher(private val fragment: HomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.isFetching = true
    }

    override fun afterTextChanged(s: Editable) {
    }
}
