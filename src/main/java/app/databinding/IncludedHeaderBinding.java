/*
 * Wraps the included_header layout, a LinearLayout root with a toolbar spinner, a count text and
 * an attachments row. bind requires only the spinner. The constructor finds the other two with
 * findViewById, so they are not checked when the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/included_header.xml.
 */
public final class IncludedHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View attachmentsRow;

    public IncludedHeaderBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
        // findViewById searches the whole tree under the root and gives null for an absent id,
        // with no exception.
        this.countText = rootView.findViewById(R.id.count_text);
        this.attachmentsRow = rootView.findViewById(R.id.attachments_row);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only through addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IncludedHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The spinner is found under the id toolbar_spinner. If it is missing, control goes to
            // the throw with id still set to it.
            id = R.id.toolbar_spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new IncludedHeaderBinding((LinearLayout) rootView, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
