/*
 * Binds the dispatch_address layout, which has a details container, an arrow icon and a dispatch
 * section holding an address text and an action icon. bind checks all five ids in order before
 * anything is built. It passes only the first two views to the constructor. The constructor then
 * looks up the three dispatch views again from the root by id. inflate funnels through bind like
 * the other binding classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/dispatch_address.xml.
 */
public final class DispatchAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ImageView arrowIcon;

    /** The dispatch-from address row: its text and the action beside it. */
    @NonNull
    public final LinearLayout dispatchSection;

    /**
     * Filled by the constructor through findViewById rather than passed in by bind.
     */
    @NonNull
    public final TextView dispatchAddressText;

    @NonNull
    public final ImageView dispatchAction;

    /**
     * Takes only the first two checked views; the dispatch section, its text and its action are
     * each found again here from rootView.
     */
    public DispatchAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailsContainer, @NonNull ImageView arrowIcon) {
        this.rootView = rootView;
        this.detailsContainer = detailsContainer;
        this.arrowIcon = arrowIcon;
        // findViewById searches rootView and all its descendants; bind has already confirmed that
        // a child of the root carries each of these three ids.
        this.dispatchSection = rootView.findViewById(R.id.dispatch_section);
        this.dispatchAddressText = rootView.findViewById(R.id.dispatch_address_text);
        this.dispatchAction = rootView.findViewById(R.id.dispatch_action);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispatchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispatchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply, then added to the parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dispatch_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DispatchAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            // For this id and the next two, bind only confirms the view exists and discards the
            // result; the constructor performs the actual lookup.
            id = R.id.dispatch_section;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dispatch_address_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.dispatch_action;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached after all five ids are found; the root must be a LinearLayout or the cast
            // throws.
            return new DispatchAddressBinding((LinearLayout) rootView, detailsContainer, arrowIcon);
        }
        // id still holds whichever of the five lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
