/*
 * Binds the home activity layout. inflate builds activity_home with no parent and casts its root
 * to DrawerLayout. The constructor then finds, once by id, the drawer's NavigationView, the tab
 * strip and pager, the native ad area and the five header icons. getRoot returns the DrawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvario.storysaverandreelsdownloader.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout activity_home (the home activity). */
public final class HomeBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final TabLayout mainTB;
    public final ViewPager viewPager;
    public final FrameLayout nativeAdArea;
    public final ImageView premium;
    public final ImageView insta;
    public final ImageView drawerIV;
    public final ImageView download;
    public final ImageView shareApp;

    private HomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is the drawer itself, so rootView and drawerLayout name the same object;
        // opening or closing the drawer works through either.
        this.drawerLayout = rootView;
        this.navView = rootView.findViewById(R.id.navView);
        this.mainTB = rootView.findViewById(R.id.mainTB);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.nativeAdArea = rootView.findViewById(R.id.nativeAdArea);
        this.premium = rootView.findViewById(R.id.premium);
        this.insta = rootView.findViewById(R.id.insta);
        this.drawerIV = rootView.findViewById(R.id.drawerIV);
        this.download = rootView.findViewById(R.id.download);
        this.shareApp = rootView.findViewById(R.id.shareApp);
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs activity_home's root to be a DrawerLayout, otherwise it throws
        // ClassCastException. No parent is given, because the root is attached later.
        return new HomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
