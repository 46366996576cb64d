/*
 * A VideoView that measures itself from the video's own dimensions under one of three display
 * modes. Callers pass the video size to setVideoSize, which stores it and asks for a new layout.
 * onMeasure then combines that size with displayMode and the size the parent offers.
 */
package com.elvario.storysaverandreelsdownloader.fragment.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

/**
 * By overriding VideoView and onMeasure function, we are able to provide full screen,
 * original scale and zoom video format functionality
 */
class ScalableVideoView(context: Context?, attrs: AttributeSet?) :
    VideoView(context, attrs) {
    enum class DisplayMode {
        ORIGINAL, FULL_SCREEN, ZOOM
    }

    var videoWidth = 0
    var videoHeight = 0
    @JvmField
    var displayMode = DisplayMode.ORIGINAL

    /**
     * Resize video
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(0, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        if (displayMode == DisplayMode.ORIGINAL) {
            if (videoWidth > 0 && videoHeight > 0) {
                // ORIGINAL fits the video inside the offered size and keeps its ratio. A 1920x1080
                // video in a 1080x1920 view compares 3686400 with 1166400, so the height becomes
                // 1080*1080/1920 = 607.
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth
                } else if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight
                }
            }
        } else if (displayMode == DisplayMode.FULL_SCREEN) {
            // Keep the default measured size
        } else if (displayMode == DisplayMode.ZOOM) {
            // ZOOM widens only a video narrower than the view to the full width. A 640x480 video
            // at width 1080 gets height 810, which can exceed the offered height.
            if (videoWidth > 0 && videoHeight > 0 && videoWidth < width) {
                height = width * videoHeight / videoWidth
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    fun setDisplayMode(mode: DisplayMode) {
        this.displayMode = mode
    }
}
