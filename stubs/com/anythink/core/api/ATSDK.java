// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.core.api.ATSDK (not served): init only records the ids.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    public static String appId;
    public static String appKey;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }
}
