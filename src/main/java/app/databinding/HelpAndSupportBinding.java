/*
 * Gives typed access to the help_and_support layout: a LinearLayout root holding one child
 * LinearLayout, help_resource_layout. Both inflate overloads reach bind. HelpLayoutBinding also
 * calls bind on a view it finds by id.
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

/**
 * View binding for res/layout/help_and_support.xml.
 */
public final class HelpAndSupportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only child this binding exposes. bind refuses to build a binding without it.
     */
    @NonNull
    public final LinearLayout helpResourceLayout;

    public HelpAndSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout helpResourceLayout) {
        this.rootView = rootView;
        this.helpResourceLayout = helpResourceLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpAndSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's LayoutParams. Attaching happens only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.help_and_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static HelpAndSupportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The block has one lookup, so a break here always means help_resource_layout was not
            // found.
            id = R.id.help_resource_layout;
            LinearLayout helpResourceLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpResourceLayout == null) {
                break missingId;
            }
            // The cast of the root to LinearLayout throws ClassCastException for any other root
            // type.
            return new HelpAndSupportBinding((LinearLayout) rootView, helpResourceLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of help_resource_layout, in the form
        // <package>:id/help_resource_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
