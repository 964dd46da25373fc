/*
 * Binds the stock_location layout, whose root is a card holding a locations container and a header
 * text view. The inflate overloads inflate the layout and always finish through bind; callers with
 * an already inflated view call bind directly. bind finds both children by id and throws a
 * NullPointerException naming the first one that is absent, so a binding returned by bind holds
 * both children.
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
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/stock_location.xml.
 */
public final class StockLocationBinding implements ViewBinding {
    /**
     * The card that bind receives; getRoot returns this same object.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final LinearLayout locationsContainer;

    @NonNull
    public final RobotoMediumTextView locationsHeader;

    public StockLocationBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout locationsContainer, @NonNull RobotoMediumTextView locationsHeader) {
        this.rootView = rootView;
        this.locationsContainer = locationsContainer;
        this.locationsHeader = locationsHeader;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so LayoutInflater returns the
        // layout root itself rather than the parent, while the parent still lets the root's layout
        // params be created for it; with attachToParent true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.stock_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static StockLocationBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup, so when a lookup fails the break leaves it
        // naming that view for the error message.
        int id;
        missingId: {
            id = R.id.locations_container;
            LinearLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationsContainer == null) {
                break missingId;
            }
            id = R.id.locations_header;
            RobotoMediumTextView locationsHeader = ViewBindings.findChildViewById(rootView, id);
            if (locationsHeader == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a MaterialCardView, for
            // example when bind is given a view from another layout.
            return new StockLocationBinding((MaterialCardView) rootView, locationsContainer, locationsHeader);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
