/*
 * Binds the premium screen layout and exposes its three plan option views as fields, looked up
 * once at construction; inflate creates the tree without a parent and getRoot returns it for
 * display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout activity_premium (PremiumActivity). */
public final class PremiumBinding {
    private final LinearLayout rootView;
    public final View firstPlanOption;
    public final View secondPlanOption;
    public final View thirdPlanOption;

    private PremiumBinding(LinearLayout root) {
        rootView = root;
        firstPlanOption = root.findViewById(R.id.firstPlanOption);
        secondPlanOption = root.findViewById(R.id.secondPlanOption);
        thirdPlanOption = root.findViewById(R.id.thirdPlanOption);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PremiumBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new PremiumBinding((LinearLayout) inflater.inflate(R.layout.activity_premium, null, false));
    }
}
