/*
 * Holds the injected repository and preferences. mediaLiveData is typed as LiveData, so only code
 * holding it as MutableLiveData can change it.
 */
package app.viewmodel

import ads.AppPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.MediaRepository

class VideoViewModel(private val repository: MediaRepository, private val preferences: AppPreferences) : ViewModel() {
    // Media URLs for HomeFragment's media dialog
    val mediaLiveData: LiveData<List<String>> = MutableLiveData()
}
