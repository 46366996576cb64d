/*
 * Opens PhotoViewActivity for a saved image when its row is clicked, passing the image's path and
 * title as the extras "path" and "name".
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.media.InstaImageModel;

import com.elvario.storysaverandreelsdownloader.ui.PhotoViewActivity;

public final class OpenPhotoClickListener implements View.OnClickListener {
    public final SavedImageAdapter owner;
    public final InstaImageModel item;

    public OpenPhotoClickListener(SavedImageAdapter owner, InstaImageModel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SavedImageAdapter adapter = this.owner;
        InstaImageModel item = this.item;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Any exception while building or starting the intent is printed to the stack trace, and
        // the click then has no other effect.
        try {
            Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
            intent.putExtra("path", item.path);
            intent.putExtra("name", item.title);

            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
