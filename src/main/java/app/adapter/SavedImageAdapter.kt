/*
 * Shows saved media as a diffed list of rows, each inflated from the shared media item layout.
 * Rows whose path ends in .jpg load their thumbnail with Glide and open the photo on tap; any
 * other row clears the image and shows the play button. Every row's menu gets a handler carrying
 * its bind-time position, and each click helper receives the adapter itself along with the item or
 * index.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding
import app.media.InstaImageModel
import com.bumptech.glide.Glide

class SavedImageAdapter :
    ListAdapter<InstaImageModel, RecyclerView.ViewHolder> {
    @JvmField val listener: OnImageClickListener
    @JvmField val activity: Activity

    interface OnImageClickListener {
        fun onDelete(position: Int)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        val holder = viewHolder as ImageViewHolder
        val image: InstaImageModel = getItem(position)
        // The check is case-sensitive: a path ending in .JPG or .jpeg takes the else branch.
        if (image.path.endsWith(".jpg")) {

            Glide.with(activity).load(image.artUri).into(holder.binding.imageView)
            // Image rows hide the play button.
            holder.binding.playButton.setVisibility(View.GONE)
            holder.binding.imageView.setOnClickListener(OpenPhotoClickListener(this, image))
        } else {
            // A recycled holder drops the previous row's thumbnail and tap handler, and shows the
            // play button as a freshly inflated row does.
            Glide.with(activity).clear(holder.binding.imageView)
            holder.binding.playButton.setVisibility(View.VISIBLE)
            holder.binding.imageView.setOnClickListener(null)
        }
        // Wired for every row: opens the Share/Delete menu for this bound index.
        holder.binding.menuButton.setOnClickListener(PopupMenuClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            MediaItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class ImageViewHolder(binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: MediaItemBinding = binding

    }

    //constructor for ListAdapter
    constructor(activity2: FragmentActivity, listener: OnImageClickListener) : super(SavedImageDiffCallback.diffCallback) {
        // Glide.with(activity) in onBindViewHolder ties each thumbnail load to this activity's
        // lifecycle.
        this.listener = listener
        activity = activity2
    }
}
