/*
 * Sets the title from one extra, attaches playback controls and plays the file at the path given
 * by the other extra.
 */
package com.elvario.storysaverandreelsdownloader.ui

import android.os.Bundle
import android.widget.MediaController
import app.ui.NavigationClickListener
import base.BaseActivity
import databinding.VideoPlayerBinding

/** Plays one saved video (extras "pathVideo" and "pathName"). */
class VideoPlayerActivity : BaseActivity() {

    lateinit var binding: VideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = intent.getStringExtra("pathName")
        binding.videoView.setMediaController(MediaController(this))
        binding.videoView.setVideoPath(intent.getStringExtra("pathVideo"))
        // VideoView defers this start until the file is prepared, so it can be called right after
        // setVideoPath.
        binding.videoView.start()
        binding.back.setOnClickListener(NavigationClickListener(2, this))
    }
}
