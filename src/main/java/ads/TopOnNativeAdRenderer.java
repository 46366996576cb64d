/*
 * Renders a native ad into one reusable layout inflated from topon_native_ad_item. The SDK calls
 * createView to get the view, then renderAdView to fill it from a CustomNativeAd. Express ads get
 * only their media view, while other ads get an icon, an AdChoices image, a media view or main
 * image, and texts. Each render first clears the texts, containers and AdChoices image left by the
 * previous ad and rebuilds trackedViews.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.elvario.storysaverandreelsdownloader.R;

import java.util.ArrayList;

public final class TopOnNativeAdRenderer implements ATNativeAdRenderer {

    /**
     * Used to build the ATNativeImageView instances in renderAdView; createView inflates with its
     * own context argument instead.
     */
    public Context context;

    /**
     * Cleared at the start of every renderAdView and refilled with the fallback images and the
     * title, description and call-to-action views; it stays empty for express ads.
     */
    public ArrayList<View> trackedViews = new ArrayList<View>();

    /**
     * Inflated once and returned by every createView call, so all ads shown through this renderer
     * share this one view.
     */
    public View cachedView;

    public TopOnNativeAdRenderer(Context context){
        this.context = context;
    }

    @Override
    public View createView(Context context, int i) {

        if(cachedView == null){
            cachedView = LayoutInflater.from(context).inflate(R.layout.topon_native_ad_item, null);
        }

        // A view can have only one parent, so the cached view is detached from wherever the last
        // ad put it before it is handed out again.
        if(cachedView.getParent() != null){
            ((ViewGroup)cachedView.getParent()).removeView(cachedView);
        }
        return cachedView;
    }

    @Override
    public void renderAdView(View view, com.anythink.nativead.unitgroup.BaseNativeAd nativeAd) {

        // The cast assumes the SDK passes a CustomNativeAd; any other BaseNativeAd type throws
        // ClassCastException.
        CustomNativeAd customNativeAd = (CustomNativeAd)nativeAd;

        trackedViews.clear();

        TextView adTitleView = (TextView)view.findViewById(R.id.native_ad_title);
        TextView adDescView = (TextView)view.findViewById(R.id.native_ad_desc);
        TextView installBtn = (TextView)view.findViewById(R.id.native_ad_install_btn);
        TextView fromView = (TextView)view.findViewById(R.id.native_ad_from);

        FrameLayout adMediaView = (FrameLayout)view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout adIconView = (FrameLayout)view.findViewById(R.id.native_ad_image);
        ATNativeImageView AdChoicesIcon = (ATNativeImageView)view.findViewById(R.id.native_ad_logo);

        // Clear the previous contents of these views first.
        adTitleView.setText("");
        adDescView.setText("");
        installBtn.setText("");
        fromView.setText("");
        adTitleView.setText("");

        // Removing the children drops the previous ad's icon and media views, because the same
        // cached layout is reused for each ad.
        adMediaView.removeAllViews();
        adIconView.removeAllViews();
        AdChoicesIcon.setImageDrawable(null);


        View mediaView = customNativeAd.getAdMediaView(adMediaView, adMediaView.getWidth());

        // Express ads draw their own content, so the title, description, button, AdChoices and
        // icon views are hidden and the media view fills the container.
        if(customNativeAd.isNativeExpress()){
            adTitleView.setVisibility(View.GONE);
            adDescView.setVisibility(View.GONE);
            installBtn.setVisibility(View.GONE);
            AdChoicesIcon.setVisibility(View.GONE);
            adIconView.setVisibility(View.GONE);
            if(mediaView.getParent() != null){
                ((ViewGroup)mediaView.getParent()).removeView(mediaView);
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full container width, with height taken
            // from the media view.
            adMediaView.addView(mediaView, new FrameLayout.LayoutParams(-1, -2));
        }
        else{
            // Visibility is restored here because a previous express ad may have hidden these
            // views on the shared layout.
            adTitleView.setVisibility(View.VISIBLE);
            adDescView.setVisibility(View.VISIBLE);
            installBtn.setVisibility(View.VISIBLE);
            AdChoicesIcon.setVisibility(View.VISIBLE);
            adIconView.setVisibility(View.VISIBLE);
            /** 1. Handle the icon view that you can get from getAdIconView(). */
            View mainView = customNativeAd.getAdIconView();
            ImageView mainImage = new ATNativeImageView(context);
            if (mainView == null) { // If there is no icon view, load the icon URL into a default one.
                adIconView.addView(mainImage);
                mainImage.setImageURI(Uri.parse(customNativeAd.getIconImageUrl()));
                // Only the fallback icon is added to trackedViews; an icon view supplied by the
                // SDK is placed but not tracked.
                trackedViews.add(mainImage);
            } else {
                adIconView.addView(mainView);
            }

            /**  2. Render the AdChoices icon from getAdChoiceIconUrl(). */
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                AdChoicesIcon.setImageURI(Uri.parse(customNativeAd.getAdChoiceIconUrl()));
            }


            /**
             * Detach the mediaView from its previous parent and add it.
             * If there is no mediaView, we use the main image instead.
             **/

            if(mediaView != null){
                // The SDK's media view may still sit in an earlier container, and addView throws
                // IllegalStateException on a child that already has a parent.
                if(mediaView.getParent() != null){
                    ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                }

                adMediaView.addView(mediaView, new FrameLayout.LayoutParams(-1, -2));
            }else{
                final ATNativeImageView  mainImageView = new ATNativeImageView(context);
                mainImageView.setImageURI(Uri.parse(customNativeAd.getMainImageUrl()));
                // With no media view, the main image URL fills the whole container; -1, -1 means
                // MATCH_PARENT in both directions.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                mainImageView.setLayoutParams(params);
                adMediaView.addView(mainImageView, params);
                trackedViews.add(mainImageView);
            }

            /** 3. Render the texts. */

            adTitleView.setText(customNativeAd.getTitle());
            adDescView.setText(customNativeAd.getDescriptionText());
            installBtn.setText(customNativeAd.getCallToActionText());
            if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                fromView.setText(customNativeAd.getAdFrom() != null ? customNativeAd.getAdFrom() : "");
                fromView.setVisibility(View.VISIBLE);
            } else {
                fromView.setVisibility(View.GONE);
            }

            /** 4. Add the text views to trackedViews. */
            trackedViews.add(adTitleView);
            trackedViews.add(adDescView);
            trackedViews.add(installBtn);
        }
    }

}
