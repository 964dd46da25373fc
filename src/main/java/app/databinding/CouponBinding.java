/*
 * Binds an inflated coupon layout: a LinearLayout root, a content container, a save text view and
 * three included sections, each wrapped in its own binding. bind looks up each id below the root
 * in a fixed order. For an included section it finds that section's root view and hands it to the
 * section's bind, so the nested binding's own checks run before the next lookup. Any missing id
 * ends in a NullPointerException that names it.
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
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/coupon.xml.
 */
public final class CouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RobotoMediumTextView save;

    @NonNull
    public final BottomSheetHeaderBinding toolbar;

    /** The coupon field's row (coupon_layout). */
    @NonNull
    public final CouponInputBinding layout;

    /**
     * The parameter order differs from the field order: layout comes second, before progressBar,
     * so positional arguments must follow this signature.
     */
    public CouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull CouponInputBinding layout, @NonNull ProgressBarBinding progressBar, @NonNull RobotoMediumTextView save, @NonNull BottomSheetHeaderBinding toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.layout = layout;
        this.progressBar = progressBar;
        this.save = save;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CouponBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the id that failed, and the code after the block turns it
        // into the message.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.coupon_layout;
            View couponLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (couponLayoutView == null) {
                break missingId;
            }
            // Runs CouponInputBinding.bind on the included view, which needs that view to be a
            // LinearLayout with a coupon child. If coupon is missing, the error thrown there names
            // coupon, not coupon_layout, and the lookups below never run.
            CouponInputBinding layout = CouponInputBinding.bind(couponLayoutView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.save;
            // A plain text view rather than an included layout, so it is kept as found, with no
            // nested bind.
            RobotoMediumTextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            BottomSheetHeaderBinding toolbar = BottomSheetHeaderBinding.bind(toolbarView);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CouponBinding((LinearLayout) rootView, contentLayout, layout, progressBar, save, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
