/*
 * Shows stories as selectable cards, each holding an image view and a video view, with at most one
 * of them made visible for a row. onBindViewHolder picks the view from the story's type, loading
 * images with Glide and videos from their URL, then mirrors and toggles the story's isSelected
 * flag through the row's radio button. onCreateViewHolder binds the row's four child views by hand
 * and throws as soon as one is absent. The items list is read directly, so callers fill or replace
 * it and notify the adapter themselves.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryItemBinding
import app.media.StoryModel
import app.ui.SelectionChangeListener
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.fragment.adapter.ScalableVideoView

class StoryAdapter(context: FragmentActivity?, listener: SelectionChangeListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<StoryModel>()
    /**
     * Nullable, but an image row calls Glide.with(context!!), so it must be set before any image
     * story binds.
     */
    val context: Context?
    @JvmField
    val listener: OnStoryClickListener?

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnStoryClickListener {
        fun onStoryClick(story: StoryModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to StoryViewHolder holds.
        val viewHolder = holder as StoryViewHolder
        val story: StoryModel = items[position]

        // Type matching ignores case, so IMAGE and Video both match; a null or any other type
        // enters neither branch and leaves the media views as the recycled holder had them.
        if (story.type?.equals("image", ignoreCase = true) == true) {
            viewHolder.binding.image.setVisibility(View.VISIBLE)
            viewHolder.binding.video.setVisibility(View.GONE)
            Glide.with(context!!).load(story.url)
                .placeholder(R.drawable.mylogo).centerCrop()
                .into(viewHolder.binding.image)
        } else if (story.type?.equals("video", ignoreCase = true) == true) {
            viewHolder.binding.image.setVisibility(View.GONE)
            viewHolder.binding.video.setVisibility(View.VISIBLE)
            // Called before the new URI is set, so the holder's earlier clip is stopped first.
            viewHolder.binding.video.stopPlayback()
            val uri: Uri = Uri.parse(story.url)
            viewHolder.binding.video.setVideoURI(uri)
            // Once prepared, the view is resized to the video's real dimensions and playback
            // loops, muted.
            viewHolder.binding.video.setOnPreparedListener(PlayerPreparedListener(viewHolder))
            viewHolder.binding.video.setVideoSize(550, 500)
        }

        // A recycled holder shows this story's own selection.
        viewHolder.binding.radioButton.isChecked = story.isSelected
        // Each tap flips the row's radio button and the story's selection, which a RadioButton
        // cannot undo on its own.
        viewHolder.binding.cardView.setOnClickListener(CheckableClickListener(viewHolder, story, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sotries, parent, false)
        // Bind the child views; a missing one fails with its resource name
        var missingId = R.id.cardview
        val cardView = ViewBindings.findChildViewById(view, R.id.cardview) as CardView?
        if (cardView != null) {
            missingId = R.id.image
            val imageView = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            if (imageView != null) {
                // The FrameLayout root fills two of StoryItemBinding's six arguments.
                val layout = view as FrameLayout
                missingId = R.id.radioBtn
                val radioButton = ViewBindings.findChildViewById(view, R.id.radioBtn) as RadioButton?
                if (radioButton != null) {
                    missingId = R.id.video
                    val videoView = ViewBindings.findChildViewById(view, R.id.video) as ScalableVideoView?
                    if (videoView != null) {
                        return StoryViewHolder(
                            StoryItemBinding(layout, cardView, imageView, layout, radioButton, videoView)
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    inner class StoryViewHolder(itemView: StoryItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        @JvmField
        val binding: StoryItemBinding

        init {
            binding = itemView
        }
    }

    init {
        // The constructor parameters are copied here because both fields are declared without
        // initializers.
        this.context = context
        this.listener = listener
    }
}
