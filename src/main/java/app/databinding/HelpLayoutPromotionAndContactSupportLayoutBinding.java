/*
 * Gives typed access to the help_layout_promotion_and_contact_support_layout layout: a ViewPager2
 * and a LinearLayout of count dots under a LinearLayout root. Both inflate overloads end in bind,
 * and HelpLayoutBinding's constructor also calls bind on a view it finds by id. bind requires the
 * pager first and then the dots row, and it throws at the first one missing.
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
 * View binding for res/layout/help_layout_promotion_and_contact_support_layout.xml.
 */
public final class HelpLayoutPromotionAndContactSupportLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The ViewPager2 found under the id viewpager. Nothing here sets up its adapter or pages.
     */
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * A LinearLayout kept next to the pager. Nothing in this binding links the two or adds
     * children to it.
     */
    @NonNull
    public final LinearLayout viewPagerCountDots;

    public HelpLayoutPromotionAndContactSupportLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewpager, @NonNull LinearLayout viewPagerCountDots) {
        this.rootView = rootView;
        this.viewpager = viewpager;
        this.viewPagerCountDots = viewPagerCountDots;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpLayoutPromotionAndContactSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpLayoutPromotionAndContactSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams. When attachToParent is true, parent must be
        // non-null, because the root is then added with addView.
        View root = inflater.inflate(R.layout.help_layout_promotion_and_contact_support_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static HelpLayoutPromotionAndContactSupportLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the order viewpager, then view_pager_count_dots. id always holds the
            // one being tried, so a break leaves it pointing at the missing child.
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }
            id = R.id.view_pager_count_dots;
            LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerCountDots == null) {
                break missingId;
            }
            // The cast of the root to LinearLayout throws ClassCastException if the layout's root
            // is another type.
            return new HelpLayoutPromotionAndContactSupportLayoutBinding((LinearLayout) rootView, viewpager, viewPagerCountDots);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If both children are missing, the message names only viewpager, because the block breaks
        // at the first failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
