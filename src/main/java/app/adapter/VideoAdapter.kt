/*
 * Lists saved videos in a diffed list, each row inflated from the shared media item layout. Rows
 * whose path ends in .mp4 get a Glide thumbnail and a play handler built from the adapter and the
 * video; other rows clear both. Every row's menu button gets a handler holding the adapter and its
 * bind-time position.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding
import app.media.InstaVideo
import com.bumptech.glide.Glide

class VideoAdapter :
    ListAdapter<InstaVideo, RecyclerView.ViewHolder> {

    interface OnVideoClickListener {
        fun onDelete(position: Int)
    }


    @JvmField val listener: OnVideoClickListener
    @JvmField val activity: Activity

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only VideoViewHolder.
        val holder = viewHolder as VideoViewHolder
        val video: InstaVideo = getItem(position)
        // The check is case-sensitive, so a path ending in .MP4 is treated as a non-video row.
        if (video.path.endsWith(".mp4")) {

            Glide.with(activity).load(video.artUri).into(holder.binding.imageView)
            holder.binding.playButton.setOnClickListener(OpenVideoClickListener(this, video))
        } else {
            // A recycled holder drops the previous row's thumbnail and play handler.
            Glide.with(activity).clear(holder.binding.imageView)
            holder.binding.playButton.setOnClickListener(null)
        }
        // Wired for every row: opens the Share/Delete menu for this bound index.
        holder.binding.menuButton.setOnClickListener(PopupMenuShowListener(this, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(
            MediaItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    //constructor for ListAdapter
    constructor(activity2: FragmentActivity, listener: OnVideoClickListener) : super(VideoDiffCallback.diffCallback) {
        // super receives VideoDiffCallback's rules, so submitted lists are diffed by id, then by
        // contents.
        this.listener = listener
        activity = activity2
    }


    class VideoViewHolder(binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: MediaItemBinding

        init {
            this.binding = binding
        }
    }
}
