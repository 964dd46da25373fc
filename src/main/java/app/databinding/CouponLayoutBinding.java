/*
 * Wraps an inflated coupon_layout view: a LinearLayout root and a plain TextView with the coupon
 * id. inflate builds the tree and passes it to bind. bind returns the binding only if that child
 * exists and otherwise throws NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/coupon_layout.xml.
 */
public final class CouponLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Uses the same id as CouponInputBinding's field but is held here as a TextView, so in this
     * layout that view must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView coupon;

    public CouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView coupon) {
        this.rootView = rootView;
        this.coupon = coupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_layout, parent, false);
        // Attaching after inflation means the layout root, not the parent, goes to bind; a null
        // parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CouponLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.coupon;
            TextView coupon = ViewBindings.findChildViewById(rootView, id);
            if (coupon == null) {
                break missingId;
            }
            return new CouponLayoutBinding((LinearLayout) rootView, coupon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
