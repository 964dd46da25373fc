/*
 * Binds the included serial-numbers section, giving typed access to its clear-all text, its list
 * and its own root. bind checks three children in order (clear_all, serial_numbers, then
 * serial_numbers_title) and throws naming the first one absent. The title must exist for binding
 * to succeed even though no field keeps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/serial_numbers_included.xml.
 */
public final class SerialNumbersIncludedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The "clear all" action above the selected serial numbers. */
    @NonNull
    public final RobotoRegularTextView clearAll;

    /** The include's root, which carries an id of its own and so gets a field besides rootView. */
    @NonNull
    public final LinearLayout serialNumbersLayout;

    @NonNull
    public final RecyclerView serialNumbers;

    public SerialNumbersIncludedBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView clearAll,
            @NonNull LinearLayout serialNumbersLayout, @NonNull RecyclerView serialNumbers) {
        this.rootView = rootView;
        this.clearAll = clearAll;
        this.serialNumbersLayout = serialNumbersLayout;
        this.serialNumbers = serialNumbers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumbersIncludedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerialNumbersIncludedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is attached below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.serial_numbers_included, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SerialNumbersIncludedBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on a break, id names the child that was not found; for
        // example, serial_numbers when clear_all resolved but the list did not.
        int id;
        missingId: {
            id = R.id.clear_all;
            RobotoRegularTextView clearAll = ViewBindings.findChildViewById(rootView, id);
            if (clearAll == null) {
                break missingId;
            }
            // The root itself is used here instead of a lookup, so serialNumbersLayout and
            // rootView refer to the same view.
            LinearLayout serialNumbersLayout = (LinearLayout) rootView;
            id = R.id.serial_numbers;
            RecyclerView serialNumbers = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbers == null) {
                break missingId;
            }
            // The title is looked up only as a presence check and is dropped after the test, so
            // callers reach it only through the view tree.
            id = R.id.serial_numbers_title;
            MandatoryRegularTextView serialNumbersTitle = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbersTitle == null) {
                break missingId;
            }
            return new SerialNumbersIncludedBinding((LinearLayout) rootView, clearAll, serialNumbersLayout, serialNumbers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
