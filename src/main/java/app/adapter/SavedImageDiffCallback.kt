package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.media.InstaImageModel

object SavedImageDiffCallback {
    val diffCallback: DiffUtil.ItemCallback<InstaImageModel> = object : DiffUtil.ItemCallback<InstaImageModel>() {
        // Compares every shown field; a change to any of them rebinds the row in place.
        override fun areContentsTheSame(myInsta: InstaImageModel, t1: InstaImageModel): Boolean {
            return myInsta.title == t1.title && myInsta.folderName == t1.folderName && myInsta.dateAdded ==
                t1.dateAdded && myInsta.path == t1.path && myInsta.size ==
                t1.size && myInsta.artUri == t1.artUri
        }

        // Row identity is the id alone, so an item keeps its row when its other fields change.
        override fun areItemsTheSame(myInsta: InstaImageModel, t1: InstaImageModel): Boolean {
            return myInsta.id == t1.id
        }
    }
}
