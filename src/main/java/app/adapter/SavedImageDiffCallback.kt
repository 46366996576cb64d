/*
 * Supplies the DiffUtil rules for saved images: rows match by id, and a matched row is rebound
 * only when one of six fields differs.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.media.InstaImageModel

object SavedImageDiffCallback {
    val diffCallback: DiffUtil.ItemCallback<InstaImageModel> = object : DiffUtil.ItemCallback<InstaImageModel>() {
        override fun areContentsTheSame(oldItem: InstaImageModel, newItem: InstaImageModel): Boolean {
            // Example: an item with the same id and a new size counts as the same row with changed
            // contents.
            return oldItem.title == newItem.title && oldItem.folderName == newItem.folderName && oldItem.dateAdded ==
                newItem.dateAdded && oldItem.path == newItem.path && oldItem.size ==
                newItem.size && oldItem.artUri == newItem.artUri
        }

        override fun areItemsTheSame(oldItem: InstaImageModel, newItem: InstaImageModel): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
