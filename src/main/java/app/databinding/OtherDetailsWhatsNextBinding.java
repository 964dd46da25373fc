/*
 * Binds the what's-next card: its title and action button, found under a LinearLayout root by
 * bind, which builds the binding only if both are present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_whats_next.xml: the "what's next" card, a title and
 * one action button.
 */
public final class OtherDetailsWhatsNextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Typed as TextView, so any TextView subclass with this id in the layout passes the lookup.
     */
    @NonNull
    public final TextView actionButton;

    public OtherDetailsWhatsNextBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.title = title;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsWhatsNextBinding bind(@NonNull View rootView) {
        int id;
        // The title is looked up first, so when both children are absent the error names the
        // title's id.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new OtherDetailsWhatsNextBinding((LinearLayout) rootView, title, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
