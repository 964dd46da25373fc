/*
 * Holds the billing promotion footer's root together with its container, learn-more text and
 * try-now button. bind finds the three children in that order and builds the holder, or throws
 * naming the first one absent. Both inflate methods end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/billing_promotion_footer.xml.
 */
public final class BillingPromotionFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind looks children up beneath the root, so this container is a separate view from rootView
     * even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout mboxBillingPromoContainer;

    @NonNull
    public final TextView learnMoreBillingPromotion;

    @NonNull
    public final Button billingBtnTryNow;

    /**
     * Copies the references unchecked; bind is the path that proves each one exists.
     */
    public BillingPromotionFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mboxBillingPromoContainer, @NonNull TextView learnMoreBillingPromotion, @NonNull Button billingBtnTryNow) {
        this.rootView = rootView;
        this.mboxBillingPromoContainer = mboxBillingPromoContainer;
        this.learnMoreBillingPromotion = learnMoreBillingPromotion;
        this.billingBtnTryNow = billingBtnTryNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingPromotionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingPromotionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the parent's layout params without attaching; addView below attaches when
        // asked.
        View root = inflater.inflate(R.layout.billing_promotion_footer, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillingPromotionFooterBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out on a null lookup skips the return, and id then names the absent child.
        missingId: {
            id = R.id.mbox_billing_promo_container;
            LinearLayout mboxBillingPromoContainer = ViewBindings.findChildViewById(rootView, id);
            if (mboxBillingPromoContainer == null) {
                break missingId;
            }
            id = R.id.learn_more_billing_promotion;
            TextView learnMoreBillingPromotion = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreBillingPromotion == null) {
                break missingId;
            }
            id = R.id.billing_btn_try_now;
            Button billingBtnTryNow = ViewBindings.findChildViewById(rootView, id);
            if (billingBtnTryNow == null) {
                break missingId;
            }
            // The cast requires the footer layout's root to be a LinearLayout.
            return new BillingPromotionFooterBinding((LinearLayout) rootView, mboxBillingPromoContainer, learnMoreBillingPromotion, billingBtnTryNow);
        }
        // Example: if the container and learn-more text are found but billing_btn_try_now is
        // absent, the message ends with the button's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
