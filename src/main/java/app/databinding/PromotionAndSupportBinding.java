/*
 * Binds the promotion_and_support layout: a LinearLayout root holding a ViewPager2 and a
 * LinearLayout with id viewPagerCountDots. Both inflate methods route the inflated root to bind.
 * bind finds the two children by id in a fixed order and throws on the first one that is absent.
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
 * View binding for res/layout/promotion_and_support.xml.
 */
public final class PromotionAndSupportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout countDots;

    @NonNull
    public final ViewPager2 viewpager;

    public PromotionAndSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countDots, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.countDots = countDots;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps attaching optional. If
        // parent is null while attachToParent is true, addView throws.
        View root = inflater.inflate(R.layout.promotion_and_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PromotionAndSupportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The countDots field is filled from the id viewPagerCountDots. The lookup order
            // decides which id the error names when several are absent; if both are missing,
            // viewPagerCountDots is reported.
            id = R.id.viewPagerCountDots;
            LinearLayout countDots = ViewBindings.findChildViewById(rootView, id);
            if (countDots == null) {
                break missingId;
            }
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException even when both children exist.
            return new PromotionAndSupportBinding((LinearLayout) rootView, countDots, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
