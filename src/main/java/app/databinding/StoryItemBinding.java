/*
 * Groups the views of one story cell. They are found elsewhere and passed to the constructor,
 * which only stores them. Unlike the ViewBinding classes it has no inflate or bind, so whoever
 * builds it must supply every view, including the ScalableVideoView and the RadioButton.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.elvario.storysaverandreelsdownloader.fragment.adapter.ScalableVideoView;

/** View binding of layout item_sotries (StoryAdapter looks its views up itself). */
public final class StoryItemBinding {
    private final FrameLayout rootView;
    public final CardView cardView;
    public final ImageView image;
    public final FrameLayout storyItem;
    public final RadioButton radioButton;
    public final ScalableVideoView video;

    public StoryItemBinding(FrameLayout rootView, CardView cardView, ImageView image, FrameLayout storyItem,
                            RadioButton radioButton, ScalableVideoView video) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.storyItem = storyItem;
        this.radioButton = radioButton;
        this.video = video;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
