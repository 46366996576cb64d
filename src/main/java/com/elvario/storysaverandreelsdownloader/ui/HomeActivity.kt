/*
 * Hosts the app's main screen: a drawer, a two-page pager with tabs, header and toolbar buttons,
 * an exit dialog, storage permission prompts and in-app update checks. onCreate reads the private
 * "sub" preferences and, unless "isPremium" is true, shows the native ad area and creates, loads
 * and registers a shared interstitial through InterstitialAdHolder. It then starts the update
 * check, builds the tabs and pager, and attaches click listener objects that receive this
 * activity. A back press moves the pager to the first page or opens a reusable exit dialog, which
 * is kept in exitDialog so dismissExitDialog can close it later. onResume queries the update
 * manager that checkForAppUpdate creates, so that check must have run in onCreate first.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.anythink.interstitial.api.ATInterstitial
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.elvario.storysaverandreelsdownloader.R
import app.adapter.TabPagerAdapter
import ads.InterstitialAdHolder
import ads.InterstitialAutoShowListener
import base.BaseActivity
import callbacks.UpdateCheckListener
import databinding.HomeBinding
import databinding.NavHeaderBinding
import app.ui.ActionClickListener
import app.ui.BrowserFragment
import app.ui.DialogActionClickListener
import app.ui.NavigationClickListener
import app.ui.PremiumClickListener
import app.ui.HomeFragment
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.DrawerClickListener
import app.ui.listeners.HomeActionListener
import app.ui.listeners.HomeNavigationListener
import app.ui.listeners.HomeRatingListener
import listeners.HomeTabSelectedListener
import app.ui.listeners.ShareClickListener
import update.UpdateInfoListener

class HomeActivity : BaseActivity() {

    /**
     * Inflated in onCreate, and all view access and pager and tab wiring go through it, so no
     * method here may run before setContentView.
     */
    lateinit var binding: HomeBinding
    /**
     * Refreshed from the "isRateDone" preference each time the exit dialog opens, and it picks
     * between the rating layout and the plain exit layout.
     */
    var isRateDone = false
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds the most recently shown exit dialog so dismissExitDialog can close it; it is null
     * until the first back press on the first page.
     */
    var exitDialog: AlertDialog? = null
    /**
     * Inflated once in onCreate and reused for every exit dialog, which is why exitFromActivity
     * detaches it from its old parent first.
     */
    var exitDialogView: View? = null
    /**
     * Points at the private "sub" file and is read for the "isPremium" and "isRateDone" flags; the
     * editor below is created from it once in onCreate.
     */
    lateinit var preference: SharedPreferences
    lateinit var preferenceEditor: SharedPreferences.Editor
    /**
     * Assigned by checkForAppUpdate and replaced on each call; onResume reads it, so it must be
     * set before the first resume.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var headerBinding: NavHeaderBinding
    /**
     * Request code for the update flow; onActivityResult acts only on results that carry 100.
     */
    val updateRequestCode = 100

    // Configure Pager
    fun setupViewPager(viewPager: ViewPager?) {
        // A new adapter is created on each call, with the home page at index 0 and the browser
        // page at index 1; onKeyDown relies on index 0 being the home page.
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        pagerAdapter!!.addFragment(HomeFragment(), resources.getString(R.string.home))
        pagerAdapter!!.addFragment(BrowserFragment(), resources.getString(R.string.browser))
        viewPager!!.adapter = pagerAdapter // set adapter for tabs
        pagerAdapter!!.notifyDataSetChanged()
        // Links the tab layout to the binding's pager rather than to the viewPager argument, so
        // the two must be the same object.
        binding.mainTB.setupWithViewPager(binding.viewPager) // set tabs
        viewPager.isEnabled = false
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // close keyboard when another tab is selected
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the tab layout's window token, which belongs to the same window as the
                // pages, so the soft keyboard is hidden whenever the selected page changes.
                inputMethodManager.hideSoftInputFromWindow(binding.mainTB.windowToken, 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, including a user cancel, starts a fresh check through
        // checkForAppUpdate, which also creates a new AppUpdateManager.
        if (requestCode == updateRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")
                // If the update is canceled or fails,
                // You can request to start the update again.
                checkForAppUpdate()
            } else {
                Log.e("MY_APP", "Update flow Success! Result code: $resultCode")
            }
        }
    }

    @Suppress("DEPRECATION")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind view to a binding object
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root) // set view to layout
        // A missing "isPremium" key counts as false, so the ad area is shown and the interstitial
        // is set up by default.
        preference = getSharedPreferences("sub", MODE_PRIVATE)
        if (!preference.getBoolean("isPremium", false)) {
            binding.nativeAdArea.visibility = View.VISIBLE
            // The interstitial is stored in the shared InterstitialAdHolder rather than in this
            // activity, and its listener is attached before load is called.
            InterstitialAdHolder.interstitial = ATInterstitial(this, getString(R.string.TopOnInterstitial_FBUNITY))
            InterstitialAdHolder.interstitial!!.setAdListener(InterstitialAutoShowListener(this))
            InterstitialAdHolder.interstitial!!.load()
            InterstitialAdHolder.setup(this)
        } else {
            binding.nativeAdArea.visibility = View.GONE
        }
        // Every step in this block sits under one catch that discards errors, so a failure
        // silently skips the remaining setup. checkForAppUpdate runs first because onResume needs
        // the manager it creates.
        try {
            checkForAppUpdate()
            preferenceEditor = preference.edit()
            exitDialogView = layoutInflater.inflate(R.layout.exit_dialog, null) // exit dialog
            setupHeaderViews()
            // Create tab
            val tab1 = binding.mainTB.newTab()
            val tab2 = binding.mainTB.newTab()
            tab1.text = getString(R.string.home) // set Text of tab
            tab2.text = getString(R.string.browser) // set text of tab
            // The second argument selects a tab only while the layout is empty: tab1 is added at
            // count 0 and becomes selected, and tab2 is added at count 1 and does not.
            binding.mainTB.addTab(tab1, binding.mainTB.tabCount == 0) // add Tabs to layout
            binding.mainTB.addTab(tab2, binding.mainTB.tabCount == 0) // add Tabs to layout
            Glide.with(this).load(R.drawable.crown) // load crown image
                .into(binding.premium) // set crown image to imageView
            setupViewPager(binding.viewPager) // call custom method to configure viewPager
            binding.mainTB.addOnTabSelectedListener(HomeTabSelectedListener()) // select tabs

            // set Click Listener for imageViews
            binding.premium.setOnClickListener(HomeNavigationListener(this, 0))
            binding.insta.setOnClickListener(HomeActionListener(this, 0))
            binding.drawerIV.setOnClickListener(DrawerClickListener(this, 0))
            binding.download.setOnClickListener(NavigationClickListener(1, this))
            binding.shareApp.setOnClickListener(ShareClickListener(this, 0))
        } catch (e: Exception) {
        }
    }

    /**
     * Called when a key was pressed down and not handled by any of the views
     * inside of the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed: on page 1 or 2 the pager jumps to page 0, and on page 0 the
        // exit dialog opens, so this method never lets the default back handling finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // check if back key is pressed
            when (binding.viewPager.currentItem) { // call method according to current item
                1 -> binding.viewPager.currentItem = 0 // set first tab as a view
                2 -> binding.viewPager.currentItem = 0 // set first tab as a view
                else -> exitFromActivity() // show exit dialog
            }
            return true // consume the back key
        }
        return super.onKeyDown(keyCode, event)
    }

    // Show exit dialog, with rating when the app is not rated yet
    private fun exitFromActivity() {
        try {
            // Read on every call rather than cached, so any change to the preference since the
            // last dialog is reflected.
            isRateDone = preference.getBoolean("isRateDone", false)
            // A finishing or destroyed activity has no usable window for a dialog, so nothing is
            // shown in that state.
            if (!isFinishing && !isDestroyed) {
                val view = exitDialogView
                if (view != null) {
                    // The reused view may still sit in the previous dialog's container, and a view
                    // that has a parent cannot be added to a new dialog, so the old parent is
                    // emptied first.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
                    // Users who have rated see only the exit text; all others see the extra TV
                    // line and the rating bar, whose listener is set again each time.
                    if (isRateDone) {
                        view.findViewById<TextView>(R.id.rateTV).text = getString(R.string.exit_app)
                        view.findViewById<TextView>(R.id.TV).visibility = View.GONE
                        ratingBar.visibility = View.GONE
                    } else {
                        view.findViewById<TextView>(R.id.TV).visibility = View.VISIBLE
                        ratingBar.visibility = View.VISIBLE
                        ratingBar.onRatingBarChangeListener = HomeRatingListener(this)
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setView(view)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    exitDialog = dialog
                    view.findViewById<TextView>(R.id.exitTV).setOnClickListener(DialogActionClickListener(1, this))
                    view.findViewById<TextView>(R.id.cancelTV).setOnClickListener(ActivityClickListener(this, 1))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Request Permissions For APP
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 13 and 12 match the two requests in onStart. Only grantResults[0] is checked,
        // which is WRITE for code 12 and READ for code 13 given the order each request lists them.
        // An empty array, as when the request is interrupted, counts as not granted.
        if (requestCode == 13) { // request code used above SDK 28
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // check for Granted or not
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show() // show when granted
            } else {
                Toast.makeText(this, "Storage Permission not Granted", Toast.LENGTH_SHORT).show() // show when not granted
            }
        }
        if (requestCode == 12) { // request code used up to SDK 28
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // check for Granted or not
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show() // show when granted
            } else {
                Toast.makeText(this, "Storage Permission not Granted", Toast.LENGTH_SHORT).show() // show when not granted
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so update state is checked again each time the screen returns; it
        // depends on appUpdateManager having been set by checkForAppUpdate during onCreate.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(7, this))
    }

    public override fun onStart() {
        super.onStart()
        // API 28 and below uses code 12 and newer versions use code 13; both ask for the same two
        // permissions, listed in a different order.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // check Android version sdk 28
            // ask permission with request code 12
            if (ContextCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // A request is made only when both permissions are denied, so with READ granted
                // and WRITE denied no prompt appears. Because this runs in onStart, the prompt
                // repeats each time the activity becomes visible while both stay denied.
                ActivityCompat.requestPermissions( // request permission
                    this@HomeActivity, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 12 // request code
                )
            }
        } else {
            // ask permission with request code 13
            if (ContextCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions( // request permission
                    this@HomeActivity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 13 // request code
                )
            }
        }
    }

    public override fun onStop() {
        super.onStop()
    }

    // check for updates
    fun checkForAppUpdate() {
        try {
            // A new manager replaces the field on each call. Errors from creating it or from
            // fetching the info are swallowed, and the info arrives later at UpdateInfoListener.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // Returns a task that delivers the update info.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(this))
        } catch (e: Exception) {
        }
    }

    fun dismissExitDialog() {
        try {
            // Returns early on a finishing or destroyed activity; otherwise it dismisses only a
            // dialog that exists and is still showing, so repeated calls do nothing extra.
            if (isFinishing || isDestroyed) {
                return
            }
            if (exitDialog != null && exitDialog!!.isShowing) {
                exitDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    // Show snackBar
    @Suppress("DEPRECATION")
    fun showUpdateDownloadedSnackbar() {
        try {
            // LENGTH_INDEFINITE keeps the bar on screen until its RESTART action is tapped or it
            // is dismissed; the bar is built from the drawer layout view.
            val snackBar = Snackbar.make(
                binding.drawerLayout,
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
            )

            //set Text and Action on SnackBar
            val action = HomeActionListener(this, 1)
            val actionTextColor: Int
            snackBar.setAction("RESTART", action)

            // set action text color
            actionTextColor = resources.getColor(R.color.primaryColor)
            snackBar.setActionTextColor(actionTextColor) // Display SnackBar
            snackBar.show()
        } catch (e: Exception) {
        }
    }

    fun setupHeaderViews() {
        // Index 0 is the first header of the navigation view; binding it gives typed access to its
        // setting, premium and download rows, which each get a listener holding this activity.
        val header: View = binding.navView.getHeaderView(0)
        headerBinding =
            NavHeaderBinding.bind(header) // bind the header variable to binding variable
        headerBinding.setting.setOnClickListener(ActionClickListener(2, this)) // Click on Setting section
        headerBinding.premiumLT.setOnClickListener(PremiumClickListener(2, this)) // Click on Premium section
        headerBinding.downloadLT.setOnClickListener(HomeNavigationListener(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
