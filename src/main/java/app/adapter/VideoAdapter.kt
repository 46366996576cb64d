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

/**
 * Feeds saved videos through ListAdapter, so rows are diffed with VideoDiffCallback instead of
 * rebinding the whole list.
 */
class VideoAdapter :
    ListAdapter<InstaVideo, RecyclerView.ViewHolder> {

    interface OnVideoClickListener {
        fun onVideoClick(i: Int)
    }


    val listener: OnVideoClickListener
    val activity: Activity

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as VideoViewHolder
        val myInsta: InstaVideo = getItem(i)
        // The suffix check is case-sensitive, so only paths ending in lowercase ".mp4" get a
        // thumbnail and a play handler.
        if (myInsta.path.endsWith(".mp4")) {

            Glide.with(activity).load(myInsta.artUri).into(holder.binding.imageView)
            // Only the play button starts a video here; the thumbnail itself has no tap handler.
            holder.binding.playButton.setOnClickListener { view ->
                if (view != null) listener.onVideoClick(i)
            }
        }
        // Wired for every row, and reports the same bound index as a play tap.
        holder.binding.menuButton.setOnClickListener {
            listener.onVideoClick(i)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(
            MediaItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

    //constructor for ListAdapter
    constructor(activity2: FragmentActivity, listener: OnVideoClickListener) : super(VideoDiffCallback.diffCallback) {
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
