/*
 * Holds the payment-failed panel's views: an animation and a message text under a LinearLayout
 * root. inflate builds payment_failed_layout detached, adds it to parent only when asked, and
 * passes the root to bind, which checks the animation first and then the message.
 * PaymentGatewayBinding calls bind on its failed_layout child, so a missing view here also stops
 * that binding.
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
import com.airbnb.lottie.LottieAnimationView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_failed_layout.xml.
 */
public final class PaymentFailedLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView messageView;

    public PaymentFailedLayoutBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.animation = animation;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false; the parent only lends layout params, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_failed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentFailedLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first: if both children are absent, the message names animation and
            // message_view is never looked up.
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            // Reached only when both views exist; the cast requires a LinearLayout root.
            return new PaymentFailedLayoutBinding((LinearLayout) rootView, animation, messageView);
        }
        // id still holds the id of the failed lookup when control arrives here through the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
