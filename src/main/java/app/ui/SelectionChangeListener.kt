package app.ui

import app.adapter.StoryAdapter
import app.media.StoryModel

/**
 * Copies a clicked story's selection state onto the first media item with the same URL; if no item
 * matches, nothing changes.
 */
class SelectionChangeListener(private val fragment: HomeFragment) : StoryAdapter.OnStoryClickListener {
    override fun onStoryClick(story: StoryModel) {
        fragment.mediaList.firstOrNull { it.url == story.url }?.isSelected = story.isSelected
    }
}
