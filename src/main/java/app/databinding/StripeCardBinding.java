/*
 * Wraps a layout whose root linear layout holds a Stripe CardInputWidget, keeping the root private
 * behind getRoot and the card widget as a public field. bind is the only way to create an
 * instance, since the constructor is private and no inflate method is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.stripe.android.view.CardInputWidget;
import com.zoho.erp.retail.R;

/** View binding for res/layout/stripe_card_input.xml: the Stripe card field of the card sheet. */
public final class StripeCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardInputWidget cardWidget;

    private StripeCardBinding(@NonNull LinearLayout rootView, @NonNull CardInputWidget cardWidget) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StripeCardBinding bind(@NonNull View rootView) {
        // Kept in a local variable so the same id serves both the lookup and the error message.
        int id = R.id.stripe_card_widget;
        // findChildViewById searches the root's descendants, not the root itself.
        CardInputWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
        if (cardWidget != null) {
            return new StripeCardBinding((LinearLayout) rootView, cardWidget);
        }
        // A missing card widget fails with a NullPointerException that names the resource, for
        // example the full resource name of stripe_card_widget.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
