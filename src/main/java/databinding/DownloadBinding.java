/*
 * Binds the downloads screen. inflate builds activity_download without a parent and casts the root
 * to LinearLayout. The constructor finds the back, insta and premium icons, the tab strip and the
 * pager once by id. getRoot returns the LinearLayout for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvario.storysaverandreelsdownloader.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout activity_download (DownloadActivity). */
public final class DownloadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final ImageView insta;
    public final ImageView premium;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private DownloadBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.back);
        this.insta = rootView.findViewById(R.id.insta);
        this.premium = rootView.findViewById(R.id.premium);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed because the root is attached later. A root of another type fails the
        // cast with ClassCastException.
        View root = inflater.inflate(R.layout.activity_download, null, false);
        return new DownloadBinding((LinearLayout) root);
    }
}
