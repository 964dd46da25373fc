/*
 * Binds the customer_portal_promotion layout: a LinearLayout root with one required child, the
 * learn-more text view. The inflate overloads create the layout and pass it to bind. bind finds
 * learn_more_btn and builds the binding, or throws a NullPointerException with the id's resource
 * name when the view is absent.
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
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/customer_portal_promotion.xml.
 */
public final class CustomerPortalPromotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView learnMoreButton;

    public CustomerPortalPromotionBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView learnMoreButton) {
        this.rootView = rootView;
        this.learnMoreButton = learnMoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerPortalPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerPortalPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root, which bind
        // casts. With attachToParent true the root is then added to parent, which must not be
        // null.
        View root = inflater.inflate(R.layout.customer_portal_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CustomerPortalPromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field learnMoreButton comes from the id learn_more_btn. If that view is missing,
            // the message names learn_more_btn, as a resource name of the form
            // package:id/learn_more_btn.
            id = R.id.learn_more_btn;
            RobotoRegularTextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }
            return new CustomerPortalPromotionBinding((LinearLayout) rootView, learnMoreButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
