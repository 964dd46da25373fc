/*
 * Inflates and binds the payment confirmation layout: amount, close and icon images, message,
 * receivable section and its message, save action and title. bind finds eight children and passes
 * them in as the custom-typed fields. The constructor then looks seven of the same ids up again
 * with findViewById into plainly typed fields, and also finds the container layout, which bind
 * never checks. Each of those seven ids is therefore reached by two fields, such as amountView and
 * amount.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/payment_confirmation.xml.
 */
public final class PaymentConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by bind under the amount id; the amount field further down is found by the same id in
     * the constructor.
     */
    @NonNull
    public final RobotoMediumTextView amountView;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RobotoRegularTextView messageView;

    @NonNull
    public final LinearLayout receivableLayout;

    @NonNull
    public final RobotoRegularTextView receivableMessageView;

    @NonNull
    public final RobotoMediumTextView saveView;

    @NonNull
    public final RobotoRegularTextView titleView;

    /**
     * This group of fields is filled by the constructor's own findViewById calls, not by bind's
     * arguments.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView message;

    /**
     * The only field whose id bind never checks; it comes solely from the constructor's
     * findViewById.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView receivableMessage;

    public PaymentConfirmationBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView amountView, @NonNull AppCompatImageView closeView, @NonNull AppCompatImageView iconView, @NonNull RobotoRegularTextView messageView, @NonNull LinearLayout receivableLayout, @NonNull RobotoRegularTextView receivableMessageView, @NonNull RobotoMediumTextView saveView, @NonNull RobotoRegularTextView titleView) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.closeView = closeView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.receivableLayout = receivableLayout;
        this.receivableMessageView = receivableMessageView;
        this.saveView = saveView;
        this.titleView = titleView;
        // These run for every construction, including a direct constructor call. They search from
        // the root itself, so the root's own id can also match.
        this.close = rootView.findViewById(R.id.close);
        this.amount = rootView.findViewById(R.id.amount);
        this.message = rootView.findViewById(R.id.message);
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.save = rootView.findViewById(R.id.save);
        this.receivableMessage = rootView.findViewById(R.id.receivable_message);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached below by addView if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order amount, close, icon, message, receivable layout, receivable
        // message, save, title; the first one that returns null breaks out with id holding it. For
        // example, with both close and title absent, the error names close.
        missingId: {
            id = R.id.amount;
            RobotoMediumTextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.message;
            RobotoRegularTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.receivable_layout;
            LinearLayout receivableLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivableLayout == null) {
                break missingId;
            }
            id = R.id.receivable_message;
            RobotoRegularTextView receivableMessageView = ViewBindings.findChildViewById(rootView, id);
            if (receivableMessageView == null) {
                break missingId;
            }
            id = R.id.save;
            RobotoMediumTextView saveView = ViewBindings.findChildViewById(rootView, id);
            if (saveView == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; another root type throws ClassCastException
            // instead of the missing-id error.
            return new PaymentConfirmationBinding((LinearLayout) rootView, amountView, closeView, iconView, messageView, receivableLayout, receivableMessageView, saveView, titleView);
        }
        // getResourceName gives the id's full resource name for the message; an id unknown to the
        // resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
