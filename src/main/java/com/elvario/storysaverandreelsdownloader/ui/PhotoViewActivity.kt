/*
 * Reads two intent extras: it puts the name in the title and loads the file at the path into the
 * photo view.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import app.ui.listeners.PhotoViewBackListener
import base.BaseActivity
import com.bumptech.glide.Glide
import databinding.PhotoViewBinding
import java.io.File

/** Shows one saved image full screen (extras "path" and "name"). */
class PhotoViewActivity : BaseActivity() {

    lateinit var binding: PhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = intent.getStringExtra("name")
        // A null path is replaced, so File is never built from null. Glide.with(this) ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(File(intent.getStringExtra("path") ?: "")).into(binding.photo)
        binding.back.setOnClickListener(PhotoViewBackListener(this))
    }
}
