/*
 * Builds a typed holder for the promotion bottom sheet. inflate turns the layout resource into a
 * view tree, optionally attaches it, and hands the root to bind. bind finds the seven named
 * children and passes them to the constructor. A missing child stops bind with a
 * NullPointerException naming that id, so bind returns a binding only when every field is filled.
 * The holder only keeps references; it sets no text and adds no listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/billing_app_promotion_bottom_sheet_fragment.xml.
 */
public final class BillingAppPromotionBottomSheetFragmentBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the view it is given to
     * LinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton exploreBtn;

    @NonNull
    public final RobotoRegularTextView promotionDescriptionTv;

    @NonNull
    public final RobotoMediumTextView promotionPoint1;

    @NonNull
    public final RobotoMediumTextView promotionPoint2;

    @NonNull
    public final RobotoMediumTextView promotionPoint3;

    @NonNull
    public final RobotoMediumTextView promotionPoint4;

    @NonNull
    public final RobotoMediumTextView promotionTitleTv;

    /**
     * Stores the views as given with no checks; bind is the path that makes sure they are non-null
     * and come from the same tree.
     */
    public BillingAppPromotionBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton exploreBtn, @NonNull RobotoRegularTextView promotionDescriptionTv, @NonNull RobotoMediumTextView promotionPoint1, @NonNull RobotoMediumTextView promotionPoint2, @NonNull RobotoMediumTextView promotionPoint3, @NonNull RobotoMediumTextView promotionPoint4, @NonNull RobotoMediumTextView promotionTitleTv) {
        this.rootView = rootView;
        this.exploreBtn = exploreBtn;
        this.promotionDescriptionTv = promotionDescriptionTv;
        this.promotionPoint1 = promotionPoint1;
        this.promotionPoint2 = promotionPoint2;
        this.promotionPoint3 = promotionPoint3;
        this.promotionPoint4 = promotionPoint4;
        this.promotionTitleTv = promotionTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingAppPromotionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters from, so the
        // root's own layout attributes from the XML are dropped until the view is added to some
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingAppPromotionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the root gets layout parameters that
        // suit it. Attaching is done by hand below so that bind always receives the inflated root
        // and not the parent. When attachToParent is true the parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.billing_app_promotion_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillingAppPromotionBottomSheetFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the child that was
        // not found.
        int id;
        // Any failed lookup breaks out of this block to the error path; reaching the return inside
        // it means all seven children were found.
        missingId: {
            id = R.id.explore_btn;
            MaterialButton exploreBtn = ViewBindings.findChildViewById(rootView, id);
            if (exploreBtn == null) {
                break missingId;
            }
            id = R.id.promotion_description_tv;
            RobotoRegularTextView promotionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (promotionDescriptionTv == null) {
                break missingId;
            }
            id = R.id.promotion_point1;
            RobotoMediumTextView promotionPoint1 = ViewBindings.findChildViewById(rootView, id);
            if (promotionPoint1 == null) {
                break missingId;
            }
            id = R.id.promotion_point2;
            RobotoMediumTextView promotionPoint2 = ViewBindings.findChildViewById(rootView, id);
            if (promotionPoint2 == null) {
                break missingId;
            }
            id = R.id.promotion_point3;
            RobotoMediumTextView promotionPoint3 = ViewBindings.findChildViewById(rootView, id);
            if (promotionPoint3 == null) {
                break missingId;
            }
            id = R.id.promotion_point4;
            RobotoMediumTextView promotionPoint4 = ViewBindings.findChildViewById(rootView, id);
            if (promotionPoint4 == null) {
                break missingId;
            }
            id = R.id.promotion_title_tv;
            RobotoMediumTextView promotionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (promotionTitleTv == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the argument order must match the
            // constructor's parameter order.
            return new BillingAppPromotionBottomSheetFragmentBinding((LinearLayout) rootView, exploreBtn, promotionDescriptionTv, promotionPoint1, promotionPoint2, promotionPoint3, promotionPoint4, promotionTitleTv);
        }
        // Example: if promotion_point3 is absent, the first three lookups pass, id is left at
        // R.id.promotion_point3, and the message ends with its full resource name in
        // package:id/promotion_point3 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
