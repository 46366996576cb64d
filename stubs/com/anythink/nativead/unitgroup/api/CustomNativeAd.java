// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.nativead.unitgroup.api.CustomNativeAd (not served): a plain
// self-rendered ad with a title, a text, a button word and one image; no media view, no AdChoices.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.nativead.unitgroup.BaseNativeAd;

public class CustomNativeAd extends BaseNativeAd {

    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String imageUrl;

    public CustomNativeAd(String title, String descriptionText, String callToActionText, String imageUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.imageUrl = imageUrl;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getMainImageUrl() {
        return imageUrl;
    }

    public String getIconImageUrl() {
        return imageUrl;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }
}
