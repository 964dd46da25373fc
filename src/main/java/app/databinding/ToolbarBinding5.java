/*
 * Binds a layout pairing a tab strip, held as a LinearLayout, with a ViewPager2; bind requires
 * both below the root and builds the binding only when both are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/toolbar5.xml.
 */
public final class ToolbarBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ToolbarBinding5(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView attaches afterwards when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.toolbar5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ToolbarBinding5 bind(@NonNull View rootView) {
        // id is set before each lookup so the failure path names the view that was missing.
        int id;
        missingId: {
            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only with both views present; a root that is not a LinearLayout fails the
            // cast with ClassCastException.
            return new ToolbarBinding5((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Example: if tab_layout is found but view_pager is not, id is R.id.view_pager and the
        // exception message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
