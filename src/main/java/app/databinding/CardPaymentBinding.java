/*
 * Holds typed references to the card_payment layout: a toolbar, a progress bar, an amount field, a
 * LinearLayout of cards, and charge and new-card buttons under a LinearLayout root. inflate
 * creates the tree without attaching it, adds it to parent when asked, then delegates to bind.
 * bind resolves the six children in declaration order and throws NullPointerException naming the
 * first absent id, so a binding is returned only when every field is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/card_payment.xml.
 */
public final class CardPaymentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EditText amount;

    /**
     * Typed as LinearLayout, so bind's assignment fails with ClassCastException if the
     * cards_layout id sits on another kind of view.
     */
    @NonNull
    public final LinearLayout cardsLayout;

    @NonNull
    public final Button chargeButton;

    @NonNull
    public final Button newCardButton;

    /**
     * Public, so a binding can be assembled from existing views without the lookups in bind.
     */
    public CardPaymentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull EditText amount, @NonNull LinearLayout cardsLayout, @NonNull Button chargeButton, @NonNull Button newCardButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.amount = amount;
        this.cardsLayout = cardsLayout;
        this.chargeButton = chargeButton;
        this.newCardButton = newCardButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; attaching happens only after inflation.
        View root = inflater.inflate(R.layout.card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CardPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error report, with id
        // still naming the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.cards_layout;
            LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardsLayout == null) {
                break missingId;
            }
            id = R.id.charge_button;
            Button chargeButton = ViewBindings.findChildViewById(rootView, id);
            if (chargeButton == null) {
                break missingId;
            }
            id = R.id.new_card_button;
            Button newCardButton = ViewBindings.findChildViewById(rootView, id);
            if (newCardButton == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a LinearLayout.
            return new CardPaymentBinding((LinearLayout) rootView, toolbar, progressBar, amount, cardsLayout, chargeButton, newCardButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if amount is missing, the message ends with id/amount even when
        // cards_layout and the buttons are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
