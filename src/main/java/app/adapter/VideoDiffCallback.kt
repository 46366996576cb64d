package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.media.InstaVideo

object VideoDiffCallback {
    val diffCallback: DiffUtil.ItemCallback<InstaVideo> = object : DiffUtil.ItemCallback<InstaVideo>() {
        // Compares every shown field, including duration; a change to any of them rebinds the row
        // in place.
        override fun areContentsTheSame(myInsta: InstaVideo, t1: InstaVideo): Boolean {
            return myInsta.title == t1.title && myInsta.folderName == t1.folderName && myInsta.dateAdded == t1.dateAdded && myInsta.path == t1.path && myInsta.size == t1.size && myInsta.artUri == t1.artUri && myInsta.duration == t1.duration
        }

        // Row identity is the id alone, so an item keeps its row when its other fields change.
        override fun areItemsTheSame(myInsta: InstaVideo, t1: InstaVideo): Boolean {
            return myInsta.id == t1.id
        }
    }
}
