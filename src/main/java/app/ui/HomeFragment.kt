/*
 * Turns a pasted post or story link into downloadable media. It asks a remote API for the link's
 * media URLs over OkHttp, then hands the results to UI runnables, a full-screen selection dialog,
 * or a DownloadManager download. onViewCreated must run before the other methods, because it
 * assigns the lateinit clipboard, preferences and loading-dialog fields they read. For users
 * without the premium flag, it also requests a native ad through the shared InterstitialAdHolder.
 * fetchMedia's callback runs off the main thread, writes mediaUrl and storyType, and posts
 * runnables to the activity's UI thread. downloadFile starts a DownloadProgressThread for each new
 * download and interrupts the previous one; onDestroy interrupts the last one.
 */
package app.ui

import ads.InterstitialAdHolder
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StoryAdapter
import app.media.DownloadModel
import app.media.StoryModel
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.elvario.storysaverandreelsdownloader.R
import databinding.FragmentHomeBinding
import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import nativead.MediaUriUtils
import utils.ImageScanner
import observers.MediaObserver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tasks.ShowCarouselRunnable
import app.viewmodel.VideoViewModel

class HomeFragment : Fragment() {
    lateinit var clipBoard: ClipboardManager
    /**
     * Assigned in onViewCreated; downloadFile dereferences it with !!, so downloads require the
     * view to have been created first.
     */
    var downloadManager: DownloadManager? = null
    lateinit var preference: SharedPreferences
    lateinit var binding: FragmentHomeBinding

    /**
     * Only the most recent download is tracked: downloadFile interrupts and replaces this thread,
     * and onDestroy interrupts it.
     */
    var downloadThread: DownloadProgressThread? = null
    @JvmField
    var isFetching: Boolean = false
    /**
     * Loading popup built in onViewCreated and shown at the start of fetchMedia; dismissDialog
     * catches the exception thrown if it is accessed before assignment.
     */
    lateinit var dialog: AlertDialog
    /**
     * Written on the OkHttp callback thread from the response's "media" string, before
     * FetchTaskRunnable is posted to read it.
     */
    @JvmField
    var mediaUrl = ""
    /**
     * The response's "Type" value; "Carousel" selects the carousel path in fetchMedia.
     */
    @JvmField
    var storyType = ""

    /**
     * Path fragments placed between the baseUrl resource and the pasted link, e.g. baseUrl +
     * "story/index?url=" + link.
     */
    @JvmField
    val indexUrlPath = "index?url="
    @JvmField
    val storyUrlPath = "story/index?url="

    /**
     * Relative to the public Downloads directory; the trailing slash lets folderName + fileName
     * form a path in downloadFile.
     */
    @JvmField
    var folderName = "Insta Saver/"

    /**
     * Created in onViewCreated when it does not yet exist.
     */
    var saveDirectory = File(Environment.getExternalStorageDirectory().toString() + "/Download/Insta Saver")
    /**
     * Replaced with a fresh list on every showMediaDialog call, then filled with that call's
     * items.
     */
    var mediaList: ArrayList<StoryModel> = ArrayList()
    var pendingList = LinkedList<DownloadModel>()
    /**
     * Koin-provided view model; its mediaLiveData is observed once the view exists.
     */
    val viewModel by viewModel<VideoViewModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, and every other method reaches views through it, so none may run
        // before this.
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Save service context for later use
        clipBoard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The !! throws if the fragment is not attached; these "sub" preferences hold the
        // isPremium flag read below.
        preference = activity?.getSharedPreferences("sub", Context.MODE_PRIVATE)!!

        if (!saveDirectory.exists()) saveDirectory.mkdirs()
        // Create the alert dialog
        val popupView: View = LayoutInflater.from(activity).inflate(R.layout.extract_pop_up, null)
        val dialogBuilder = AlertDialog.Builder(activity!!).apply {
            setView(popupView)
        }
        dialog = dialogBuilder.create()
        // Back press may close the popup, and the transparent window background leaves only the
        // inflated layout visible.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )

        // Each listener is handed this fragment instance, with the leading number passed through
        // as given.
        binding.likeFacebookCard.setOnClickListener(ActionClickListener(0, this))
        binding.paste.setOnClickListener(PremiumClickListener(0, this))
        binding.download.setOnClickListener(PasteLinkClickListener(0, this))
        binding.pasteED.addTextChangedListener(SearchTextWatcher(this))

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance survives.
        viewModel.mediaLiveData.observe(
            viewLifecycleOwner,
            MediaObserver(this))
        //SUBSCRIPTION
        if (!preference.getBoolean("isPremium", false)) {
            // The key defaults to false, so a missing preference counts as non-premium and the ad
            // frame is shown.
            binding.frame.visibility = View.VISIBLE
            val hostActivity = activity!!
            // Looked up in the activity's layout, not this fragment's binding; the nullable cast
            // stores null when the view is absent.
            InterstitialAdHolder.nativeContainer = hostActivity.findViewById<View>(R.id.mytopon_native) as RelativeLayout?
            InterstitialAdHolder.atNative = ATNative(hostActivity, hostActivity.resources.getString(R.string.TopOnNative), MediaUriUtils())
            // Kept in the holder, so a recreated fragment reuses the existing ad view instead of
            // building another.
            if (InterstitialAdHolder.nativeAdView == null) {
                InterstitialAdHolder.nativeAdView = ATNativeAdView(hostActivity)
            }
            if (InterstitialAdHolder.atNative != null) {
                // The margin is 10dp rounded to pixels and removed from both sides: on a 1080px
                // screen at density 3.0, margin = 30 and adWidth = 1080 − 60 = 1020.
                InterstitialAdHolder.adWidth = (hostActivity.resources.displayMetrics.widthPixels) - 2 * (
                        (hostActivity.resources.displayMetrics.density * 10.0f + 0.5f)
                            .toInt()
                        )
                // 250dp minus the same two margins: at density 2.625, 656.75 → 656 and 26.75 → 26,
                // so adHeight = 656 − 52 = 604.
                InterstitialAdHolder.adHeight = (hostActivity.resources.displayMetrics.density * 250.0f + 0.5f)
                    .toInt() - 2 * ((hostActivity.resources.displayMetrics.density * 10.0f + 0.5f)
                    .toInt())
                // The size extras are set on the native loader before makeAdRequest, so the
                // request carries them.
                val localExtra: MutableMap<String, Any> = HashMap()
                localExtra["key_width"] = InterstitialAdHolder.adWidth
                localExtra["key_height"] = InterstitialAdHolder.adHeight
                InterstitialAdHolder.atNative!!.setLocalExtra(localExtra)
                InterstitialAdHolder.atNative!!.makeAdRequest()
            }
        } else {
            // Premium users get no ad slot, and no ad request is made.
            binding.frame.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An interrupt during the poller's sleep throws inside its try block, and the thread
        // returns without posting anything.
        downloadThread?.interrupt()
    }

    /**
     * path is inserted between the baseUrl resource and the trimmed text of the link field; each
     * call builds its own client and request.
     */
    fun fetchMedia(path: String) {

        // show the alert dialog
        try {
            // Any exception from show is swallowed, so the request is still sent.
            dialog.show()
        } catch (e: Exception) {
        }
        val url = getString(R.string.baseUrl) + path + binding.pasteED.text.toString().trim()
        Log.v("CHeck", url)
        // Connect, write and read each allow up to five minutes before onFailure fires.
        val client = OkHttpClient.Builder().apply {
            connectTimeout(5, TimeUnit.MINUTES)
            writeTimeout(5, TimeUnit.MINUTES)
            readTimeout(5, TimeUnit.MINUTES)
        }.build()
        // Both header names and values come from string resources.
        val headerBuilder = Request.Builder().apply {
            url(url)
            get()
            addHeader(
                    getString(R.string.api_header),
                    getString(R.string.api_header_value)
            )
            addHeader(
                    getString(R.string.api_key),
                    getString(R.string.api_key_value)
            )
        }
        val request = headerBuilder.build()
        val response = client.newCall(request)
        // enqueue runs the callback on an OkHttp background thread, so all UI work is posted with
        // runOnUiThread; activity?. drops it if the fragment has been detached.
        response.enqueue(
                object : Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        // Transport failures post FailureRunnable with 0, while parse failures
                        // below post it with 1.
                        activity?.runOnUiThread(FailureRunnable(0, this@HomeFragment))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        Log.v("Check", response.toString())
                        try {
                            // Every failing code closes the response and reports a server error.
                            if (!response.isSuccessful) {
                                response.close()
                                activity?.runOnUiThread(DialogShowRunnable(this@HomeFragment, 1))
                                return
                            }
                            try {
                                // string() reads the whole body once. Example:
                                // {"stories":[{"media":"a.mp4"},{"media":"b.jpg"}]} yields
                                // ["a.mp4","b.jpg"]; an entry without "media", a null body or
                                // malformed JSON falls to the inner catch.
                                var jsonObj = JSONObject(response.body()!!.string())
                                if (jsonObj.has("stories")) {
                                    val jsonarray = jsonObj.getJSONArray("stories")
                                    var mediaUrls = ArrayList<String>()
                                    for (i in 0 until jsonarray.length()) {
                                        val jsonobject = jsonarray.getJSONObject(i)
                                        val link = jsonobject.getString("media")
                                        mediaUrls.add(link)
                                    }
                                    activity?.runOnUiThread(ShowStoriesRunnable(this@HomeFragment, mediaUrls))
                                } else {
                                    // Without "stories", "Type" is required; if it is missing,
                                    // getString throws to the inner catch.
                                    storyType = jsonObj.getString("Type")
                                    if (storyType == "Carousel") {
                                        val jsonArray = jsonObj.getJSONArray("media")
                                        // The "media" array is converted recursively into Lists
                                        // and Maps before the carousel runnable receives it.
                                        val carouselItems = jsonArrayToList(jsonArray)
                                        activity?.runOnUiThread(ShowCarouselRunnable(1, this@HomeFragment, carouselItems))
                                    } else {
                                        mediaUrl = jsonObj.getString("media")
                                        activity?.runOnUiThread(FetchTaskRunnable(1, this@HomeFragment))
                                    }
                                }
                            } catch (e: Exception) {
                                activity?.runOnUiThread(FailureRunnable(1, this@HomeFragment))
                            }
                        } catch (e: Exception) {
                            activity?.runOnUiThread(DialogShowRunnable(this@HomeFragment, 1))
                        }
                    }

                }
        )
    }

    /**
     * Requires a network. Any non-blank first clip item shows the clear icon, but only text
     * containing /p/, /tv/, /reel/ or /stories/ reaches pasteLink; blank or missing clip text
     * shows a toast instead.
     */
    fun pasteFromClipboard() {
        if (ImageScanner.isNetworkAvailable(activity)) {
            val pasteData: CharSequence? = clipBoard.primaryClip?.getItemAt(0)?.text
            if (!pasteData.isNullOrBlank()) {
                binding.crossIV.visibility = View.VISIBLE
                binding.crossIV.setOnClickListener(NavigationClickListener(0, this))
                // Captured once in a local val so the null checks below apply to a stable value.
                val activity = activity
                when {
                    pasteData.contains("/p/") -> {
                        if (activity != null) pasteLink(binding.pasteED, activity, clipBoard, binding.home)
                    }
                    pasteData.contains("/tv/") -> {
                        if (activity != null) pasteLink(binding.pasteED, activity, clipBoard, binding.home)
                    }
                    pasteData.contains("/reel/") -> {
                        if (activity != null) pasteLink(binding.pasteED, activity, clipBoard, binding.home)
                    }
                    pasteData.contains("/stories/") -> {
                        binding.crossIV.visibility = View.VISIBLE
                        if (activity != null) pasteLink(binding.pasteED, activity, clipBoard, binding.home)
                    }
                }

            } else {
                Toast.makeText(activity, getString(R.string.field), Toast.LENGTH_SHORT).show()
            }
        } else {
            Snackbar.make(binding.home, getString(R.string.internet), Snackbar.LENGTH_SHORT).show()
        }
    }

    fun pasteLink(editText: EditText, activity: FragmentActivity, clipboard: ClipboardManager, anchor: FrameLayout?) {
        try {
            val str: String? = activity.intent.getStringExtra("CopyIntent")
            if (str != null && str != "") {
                // A null anchor throws here; the exception is caught below and only printed.
                Snackbar.make(anchor!!, getString(R.string.field), Snackbar.LENGTH_SHORT).show()
            } else if (clipboard.hasPrimaryClip()) {
                if (!clipboard.primaryClipDescription!!.hasMimeType("text/plain")) {
                    val item: ClipData.Item = clipboard.primaryClip!!.getItemAt(0)
                    if (item.text.toString().contains("instagram.com")) {
                        clipboard.primaryClip!!.getItemAt(0).text.toString().let {
                            // The trim lambda strips leading and trailing spaces and control
                            // characters, meaning everything up to ' '.
                            editText.setText(it.trim { ch -> ch <= ' ' })
                        }
                    }
                } else {
                    val item: ClipData.Item = clipboard.primaryClip!!.getItemAt(0)
                    if (!item.text.toString().contains("instagram.com") && item.text.toString().contains("p")) {
                        if (!item.text.toString().contains("instagram.com")) {
                            Snackbar.make(anchor!!, getString(R.string.url_invalid), Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        val str = item.text.toString().split('?')
                        editText.setText(str[0])
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Polls DownloadManager for the single download id set in init, posting progress each pass and
     * a completion or failure runnable at the end.
     */
    inner class DownloadProgressThread(id: Long) : Thread() {

        val query: DownloadManager.Query = DownloadManager.Query()
        var cursor: Cursor? = null

        /**
         * Re-read on every pass until the cursor reports a positive size, then kept.
         */
        var totalSize = 0

        override fun run() {
            var downloading = true
            while (downloading) {
                try {
                    // Posted before each query, so the UI is refreshed about five times a second
                    // for as long as the loop runs.
                    if (activity != null) activity?.runOnUiThread(DownloadProgressRunnable(this@HomeFragment))
                    // The query matches only this id; an empty cursor skips the status check and
                    // polling continues.
                    cursor = downloadManager?.query(query)
                    if (cursor != null && cursor!!.moveToFirst()) {
                        // Запрос общего размера файла
                        if (totalSize <= 0) totalSize = cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val status = cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        when (status) {
                            // Success ends the loop normally. Failure breaks out after posting its
                            // own runnable, so both paths then post the completion runnable below,
                            // unless a newer download has interrupted this thread.
                            DownloadManager.STATUS_SUCCESSFUL -> downloading = false
                            //If download failed
                            DownloadManager.STATUS_FAILED -> {
                                // The isInterrupted check stops a replaced thread from reporting a
                                // failure for a download that is no longer current.
                                if (activity != null && !isInterrupted) activity?.runOnUiThread(DelayedFetchRunnable(this@HomeFragment))
                                cursor!!.close()
                                break
                            }
                        }
                    }
                    // A null cursor throws here, and the catch ends the thread without a
                    // completion post.
                    cursor!!.close()
                    // Polls five times a second; an interrupt (onDestroy) ends the thread here.
                    sleep(200)
                } catch (ex: Exception) {
                    // Any exception, including the InterruptedException from sleep, ends the
                    // thread silently.
                    return
                }
            }
            try {
                if (activity != null && !isInterrupted) activity?.runOnUiThread(DownloadCompleteRunnable(this@HomeFragment))
            } catch (e1: Exception) {
            }
        } // End of run()

        init {
            // Runs after the property initializers, so query already exists when the id filter is
            // applied.
            query.setFilterById(id)
        }
    } //End of download thread

    /**
     * Shows a full-screen dialog listing the media. Titles are set only for "images" and
     * "stories"; any other type keeps the layout's default text.
     */
    fun showMediaDialog(instaPostType: String, mediaUrls: List<String>) {

        mediaList = ArrayList()
        var newMediaUrls: ArrayList<StoryModel> = ArrayList()

        try {
            // URLs that match no known extension are dropped, so the list may be shorter than
            // mediaUrls.
            newMediaUrls = toMediaItems(mediaUrls)
            Log.v("Check", newMediaUrls.toString())
        } catch (e: Exception) {
        }
        val dialog = Dialog(activity!!, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close this dialog.
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.custom_stories_dialog)
        val title: TextView = dialog.findViewById(R.id.title)
        if (instaPostType == "images") title.text = "All Images" else if (instaPostType == "stories") title.text = "All Storeis"
        val cross: ImageView = dialog.findViewById(R.id.img_close)
        val storiesRv: RecyclerView = dialog.findViewById(R.id.storiesRecyclerview)
        val selectedAdapter = StoryAdapter(activity!!, SelectionChangeListener(this))
        // mediaList gets a copy of the items, while the adapter holds the newMediaUrls list
        // itself.
        mediaList.addAll(newMediaUrls)
        selectedAdapter.apply {
            items = newMediaUrls
            notifyDataSetChanged()
        }
        storiesRv.adapter = selectedAdapter
        val downloadBtn: LinearLayout = dialog.findViewById(R.id.download)

        downloadBtn.setOnClickListener(ClearLinkDialogListener(this, dialog))

        cross.setOnClickListener(DialogActionClickListener(0, dialog))

        // runOnUiThread runs at once when already on the main thread and posts otherwise.
        activity?.runOnUiThread(DialogShowRunnable(dialog, 0))
    } //End of method

    /**
     * Shows the loading message, enqueues the file into Downloads/folder+fileName, starts a poller
     * for the new id and asks the media scanner to index that path. Any exception is printed
     * rather than rethrown.
     */
    fun downloadFile(url: String, folder: String, context: Context, fileName: String) {
        try {
            binding.showMessageLayout.visibility = View.VISIBLE
            binding.loadingText.text = getString(R.string.downloading_start)
            val download: Uri = Uri.parse(url)
            val req = DownloadManager.Request(download).apply {
                // Wi-Fi, mobile and metered networks are all allowed; the notification stays
                // visible during and after the download.
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setTitle("" + fileName)
                setVisibleInDownloadsUi(true)
                setAllowedOverMetered(true)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + fileName)
            }
            //check if any thread already running then stop
            downloadThread?.apply {
                interrupt()
                // The old thread is interrupted before its replacement starts; its isInterrupted
                // checks keep it from posting failure or completion.
                downloadThread = DownloadProgressThread(downloadManager!!.enqueue(req))
                downloadThread!!.start()
            } ?: apply {
                downloadThread = DownloadProgressThread(downloadManager!!.enqueue(req))
                downloadThread!!.start()
            }
            // Mirrors the request destination: folder "Insta Saver/" and fileName "x.mp4" give
            // <Downloads>/Insta Saver/x.mp4.
            val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/" + folder + fileName
            val file = File(filePath)
            MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath), null,
                    MediaScanLogger()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    public companion object {
        @JvmStatic
        fun dismissDialog(fragment: HomeFragment) {
            try {
                if (fragment.dialog.isShowing) fragment.dialog.dismiss()
            } catch (e: Exception) {
            }
        }

        /**
         * Matches extensions anywhere in the URL, ignoring case, and checks .mp4 first.
         * "v.MP4?f=.jpg" becomes video, "a.webp" becomes image, and "a.gif" is skipped. Input
         * order is kept.
         */
        fun toMediaItems(urls: List<String>): ArrayList<StoryModel> {
            val items: ArrayList<StoryModel> = ArrayList()
            try {
                for (url in urls) {
                    if (url.contains(".mp4", ignoreCase = true)) {
                        items.add(StoryModel(url, "video"))
                    } else if (url.contains(".jpg", ignoreCase = true)
                            || url.contains(".jpeg", ignoreCase = true)
                            || url.contains(".png", ignoreCase = true)
                            || url.contains(".webp", ignoreCase = true)) {
                        items.add(StoryModel(url, "image"))
                    }
                }
            } catch (e: Exception) {
            }
            return items
        }

        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray): List<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until array.length()) {
                var value = array.get(i)
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }
                list.add(value)
            }
            return list
        }

        @Throws(JSONException::class)
        fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
            // LinkedHashMap keeps entries in the order the keys iterator returns them.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value = jsonObject[key]
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }
                map[key] = value
            }
            return map
        }
    }
}
