/*
 * Binds the payment processing screen's back button, Lottie animation, progress bar and message
 * text under a LinearLayout root. Both inflate overloads end in bind. bind checks the four
 * children in order inside a labeled block and, on the first miss, leaves the block to throw for
 * that id. Only a full match reaches the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_processing_layout.xml.
 */
public final class PaymentProcessingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView messageView;

    public PaymentProcessingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LottieAnimationView animation, @NonNull ProgressBar progressView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.animation = animation;
        this.progressView = progressView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends only layout params here; when attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.payment_processing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentProcessingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // break missingId jumps straight to the throw, with id still set to the lookup that
        // failed; e.g. a missing animation leaves id at R.id.animation and progress_view is never
        // searched.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            // Reached only when all four views were found; the cast requires a LinearLayout root.
            return new PaymentProcessingLayoutBinding((LinearLayout) rootView, backButton, animation, progressView, messageView);
        }
        // Turns the id into its package:type/name text so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
