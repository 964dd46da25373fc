/*
 * Binds the other_details_accept layout: a LinearLayout root with a secondary container and its
 * regular-weight text, a primary container, and two medium-weight texts. Only bind exists, so the
 * view must already be inflated elsewhere. bind resolves the five children in order and throws on
 * the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/other_details_accept.xml: the customer-acceptance card, a
 * description, and the accept (primary) and reject (tertiary) texts in their container.
 */
public final class OtherDetailsAcceptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Containers are held separately from their texts, so a container can be hidden or styled
     * while its text stays reachable.
     */
    @NonNull
    public final LinearLayout secondaryContainer;

    @NonNull
    public final RobotoRegularTextView secondaryText;

    @NonNull
    public final LinearLayout primaryContainer;

    /**
     * primaryText and tertiaryText share the RobotoMediumTextView type, so the constructor accepts
     * them swapped without complaint.
     */
    @NonNull
    public final RobotoMediumTextView primaryText;

    @NonNull
    public final RobotoMediumTextView tertiaryText;

    public OtherDetailsAcceptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondaryContainer, @NonNull RobotoRegularTextView secondaryText, @NonNull LinearLayout primaryContainer, @NonNull RobotoMediumTextView primaryText, @NonNull RobotoMediumTextView tertiaryText) {
        this.rootView = rootView;
        this.secondaryContainer = secondaryContainer;
        this.secondaryText = secondaryText;
        this.primaryContainer = primaryContainer;
        this.primaryText = primaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsAcceptBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants only, so the root view itself cannot carry any of
        // these ids.
        int id;
        missingId: {
            // Order decides the report: a view lacking both secondary_container and tertiary_text
            // names secondary_container.
            id = R.id.secondary_container;
            LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondaryContainer == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            RobotoRegularTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = R.id.primary_container;
            LinearLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (primaryContainer == null) {
                break missingId;
            }
            id = R.id.primary_text;
            RobotoMediumTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.tertiary_text;
            RobotoMediumTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new OtherDetailsAcceptBinding((LinearLayout) rootView, secondaryContainer, secondaryText, primaryContainer, primaryText, tertiaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing id into its resource name, so the message names the
        // view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
