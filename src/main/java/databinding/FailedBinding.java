/*
 * Gives typed access to the failed layout: a LinearLayout root with a LottieAnimationView and two
 * TextViews, one for a title and one for a message. The inflate overloads create the view and pass
 * it to bind. bind checks the three children in a fixed order and builds the binding only when all
 * are present. The first absent child is named in a NullPointerException.
 */
package databinding;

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
 * View binding for res/layout/failed.xml.
 */
public final class FailedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    public FailedBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for layout params here; the addView below attaches the root
        // and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FailedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check order is animation, then title, then message. A layout lacking both the
            // title and message views therefore reports title_view.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // message_view is also the id looked up by GrowPlanErrorBinding, but there the view is
            // typed as an EditText rather than a TextView.
            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            // All three children were found; the root still has to be a LinearLayout or the cast
            // throws a ClassCastException.
            return new FailedBinding((LinearLayout) rootView, animationView, titleView, messageView);
        }
        // Reached only by break, with id set to the child lookup that returned null, which
        // getResourceName turns into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
