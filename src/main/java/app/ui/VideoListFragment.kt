/*
 * Lists saved videos from AdsUtils and lets the user delete one. loadVideos replaces videosList
 * and builds a new adapter over it, and onDelete indexes that same list by adapter position. On
 * Android R and later, deletion goes through a system consent request whose result reloads the
 * list. Earlier versions show a confirmation dialog instead.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ads.AdsUtils
import app.media.InstaVideo
import app.adapter.VideoAdapter
import com.elvario.storysaverandreelsdownloader.R
import app.binding.VideoListBinding
import java.io.File

class VideoListFragment : Fragment(), VideoAdapter.OnVideoClickListener {

    lateinit var adapter: VideoAdapter
    private var isLoading = false

    private lateinit var binding: VideoListBinding
    private var videosList = ArrayList<InstaVideo>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_video, null, false)
        binding = VideoListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVideos()
    }


    fun loadVideos() {

        // Re-entry guard: a call made while a load is running returns without touching the list or
        // adapter.
        if (isLoading) {
            return
        }
        isLoading = true

        try {

            // Load saved videos
            videosList =
                AdsUtils.loadSavedVideos(requireContext())

            // A new adapter is built on every load, so the RecyclerView always shows the latest
            // videosList.
            adapter = VideoAdapter(
                requireActivity(),
                this@VideoListFragment
            ).apply {
                submitList(videosList)
            }

            // lt is the empty-state view: visible when no videos were found, hidden otherwise.
            if (videosList.size > 0) binding.lt.visibility =
                View.GONE else binding.lt.visibility = View.VISIBLE
            binding.videoRV.adapter = adapter
            binding.videoRV.post { binding.videoRV.requestLayout() }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Cleared after the try/catch, so an exception during loading does not block later
        // reloads.
        isLoading = false
    }


    override fun onDelete(position: Int) {
        // An out-of-range position or a failure while starting deletion is caught and ignored, so
        // the tap does nothing.
        try {
            val video = videosList[position]
            deleteVideo(video)
        } catch (ex: Exception) {
        }

    }

    private fun deleteVideo(video: InstaVideo) {

        // The MediaStore row URI is the video collection URI with the video's id appended.
        val videoUri = Uri.withAppendedPath(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            video.id
        )

        val uris = listOf(videoUri)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val intent =
                MediaStore.createDeleteRequest(requireActivity().contentResolver, uris)
            // Request code 124 is the value onActivityResult checks before reloading; a declined
            // request leaves the list as it is.
            startIntentSenderForResult(intent.intentSender, 124, null, 0, 0, 0, null)

        } else {
            val videoFile = File(video.path)

            AlertDialog.Builder(requireActivity()).setTitle("Delete Video?").setMessage(video.title)
                .setPositiveButton("Yes", DeleteVideoListener(videoFile, this@VideoListFragment))
                .setNegativeButton("No", DismissDialogListener()).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 124) {
            loadVideos()
        }
    }

}
