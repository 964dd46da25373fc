/*
 * Wraps the name autocomplete include of the invite user contact details form and gives typed
 * access to its container and its autocomplete field. InviteUserContactDetailsBinding finds this
 * include's root and passes it to bind; the inflate overloads can also build it on its own. bind
 * resolves root_layout and then auto_title, and returns a binding only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

/**
 * View binding for res/layout/invite_user_contact_details_name_autocomplete_layout.xml.
 */
public final class InviteUserContactDetailsNameAutocompleteLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    /** The autocomplete field, inside [rootLayout]. */
    @NonNull
    public final ZFAutocompleteTextview autoTitle;

    /**
     * Stores the views unchecked; bind is the route that guarantees neither is missing.
     */
    public InviteUserContactDetailsNameAutocompleteLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ZFAutocompleteTextview autoTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.autoTitle = autoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteUserContactDetailsNameAutocompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteUserContactDetailsNameAutocompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToRoot false keeps the returned
        // view as the include root that bind expects.
        View root = inflater.inflate(R.layout.invite_user_contact_details_name_autocomplete_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InviteUserContactDetailsNameAutocompleteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups search only beneath the view passed in. When the enclosing form hands over its
        // name include, the auto_title found is therefore the name field and not the email field
        // that uses the same id.
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.auto_title;
            ZFAutocompleteTextview autoTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoTitle == null) {
                break missingId;
            }
            return new InviteUserContactDetailsNameAutocompleteLayoutBinding((LinearLayout) rootView, rootLayout, autoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
