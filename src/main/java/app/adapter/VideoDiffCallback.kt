/*
 * Supplies the DiffUtil rules for videos: rows match by id, and a matched row is rebound when any
 * of seven fields, duration included, differs.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.media.InstaVideo

object VideoDiffCallback {
    val diffCallback: DiffUtil.ItemCallback<InstaVideo> = object : DiffUtil.ItemCallback<InstaVideo>() {
        override fun areContentsTheSame(oldItem: InstaVideo, newItem: InstaVideo): Boolean {
            return oldItem.title == newItem.title && oldItem.folderName == newItem.folderName && oldItem.dateAdded == newItem.dateAdded && oldItem.path == newItem.path && oldItem.size == newItem.size && oldItem.artUri == newItem.artUri && oldItem.duration == newItem.duration
        }

        override fun areItemsTheSame(oldItem: InstaVideo, newItem: InstaVideo): Boolean {
            // Only id decides identity, so a renamed video with the same id updates in place.
            return oldItem.id == newItem.id
        }
    }
}
