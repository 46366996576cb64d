/*
 * Lists saved images found by ImageScanner and lets the user delete one. loadImages fills both
 * imageList and the adapter from one scan, and onDelete uses the adapter position to index that
 * same list. On Android R and later, deletion goes through a system consent request whose result
 * triggers a reload. Earlier versions show a confirmation dialog instead.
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
import app.adapter.SavedImageAdapter
import app.media.InstaImageModel
import com.elvario.storysaverandreelsdownloader.R
import utils.ImageScanner
import app.binding.ImageListBinding
import java.io.File

class ImageListFragment : Fragment(),  SavedImageAdapter.OnImageClickListener {

    /**
     * Re-entry guard: a call made while a load is running returns at once, doing nothing beyond
     * making a new adapter.
     */
    private var isLoading = false
    private var imageList = ArrayList<InstaImageModel>()
    private lateinit var binding: ImageListBinding
    private lateinit var imagesAdapter: SavedImageAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_image, container, false)
        binding = ImageListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial loading
        loadImages()
    }

    fun loadImages() {

        // Created before the guard, so even a call that returns early replaces imagesAdapter.
        imagesAdapter = SavedImageAdapter(requireActivity(), this@ImageListFragment)
        if (isLoading) {
            return
        }
        isLoading = true
        try {
            imageList = ImageScanner.scanImages(requireContext())
            // imageList is kept alongside the adapter so onDelete can look items up by
            // position.
            imagesAdapter.submitList(imageList)
            // lt is the empty-state view: visible when the scan found nothing, hidden otherwise.
            if (imageList.size > 0) binding.lt.visibility =
                View.GONE else binding.lt.visibility = View.VISIBLE
            binding.imageRV.adapter = imagesAdapter
            // Relayout is posted so it runs after the new adapter is attached.
            binding.imageRV.post { binding.imageRV.requestLayout() }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Cleared after the try/catch, so a failed scan does not block later loads.
        isLoading = false
    }

    private fun deleteImage(image: InstaImageModel) {
        // The MediaStore row URI is the images collection URI with the image's id appended, for
        // example id "42" gives ".../images/media/42".
        val imageUri = Uri.withAppendedPath(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            image.id
        )

        val uris = listOf(imageUri)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent =
                MediaStore.createDeleteRequest(requireActivity().contentResolver, uris)
            // Request code 123 is the value onActivityResult checks before reloading; a declined
            // request returns a code other than RESULT_OK and leaves the list unchanged.
            startIntentSenderForResult(intent.intentSender, 123, null, 0, 0, 0, null)

        } else {
            val imageFile = File(image.path)

            AlertDialog.Builder(requireActivity()).setTitle("Delete Image?").setMessage(image.title)

                .setPositiveButton("Yes", DeleteImageListener(imageFile, this@ImageListFragment))
                .setNegativeButton("No", DismissDialogListener()).show()
        }
    }

    override fun onDelete(position: Int) {
        // Positions match only while imageList is the list last submitted to the adapter; a
        // position from an older list can point at a different image or go out of range.
        val image = imageList[position]
        deleteImage(image)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            loadImages()
        }
    }
}
