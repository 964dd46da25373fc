/*
 * Binds a header layout with an amount text and an items text, both required, plus three further
 * header views. bind checks only the two required ones. The constructor resolves the other three
 * by itself, so they are fetched however the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/line_items_header.xml.
 */
public final class LineItemsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final RobotoRegularTextView itemsText;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final View headerSeparator;

    /**
     * Public, so direct callers must pass the two required views themselves; the other three are
     * always fetched from rootView.
     */
    public LineItemsHeaderBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView itemsText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.itemsText = itemsText;
        // Looked up with findViewById and not checked, so each of these three fields is null when
        // the layout has no view with that id. Check them before use.
        this.headerTitle = rootView.findViewById(R.id.header_title);
        this.headerLayout = rootView.findViewById(R.id.header_layout);
        this.headerSeparator = rootView.findViewById(R.id.header_separator);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below by hand, so the inflater returns the header root. A null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.line_items_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order decides the report: amount_text is checked first, so if both texts are absent
            // the message names amount_text.
            id = R.id.amount_text;
            RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.items_text;
            RobotoRegularTextView itemsText = ViewBindings.findChildViewById(rootView, id);
            if (itemsText == null) {
                break missingId;
            }
            // Only the two checked views are passed in; the constructor resolves the rest.
            return new LineItemsHeaderBinding((LinearLayout) rootView, amountText, itemsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
