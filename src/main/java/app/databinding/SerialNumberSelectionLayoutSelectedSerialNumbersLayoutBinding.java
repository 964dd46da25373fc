/*
 * Wraps the inflated serial-number-selection layout and exposes its list, header row and clear-all
 * button as typed fields. Callers either inflate the layout through inflate, which always ends in
 * bind, or pass an existing view tree straight to bind. bind resolves each child by id and throws
 * with the missing id's resource name, so any binding it returns has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/serial_number_selection_layout_selected_serial_numbers_layout.xml.
 */
public final class SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the passed view to LinearLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView serialNumbersList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button clearAllButton;

    public SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView serialNumbersList, @NonNull LinearLayout headerLayout, @NonNull Button clearAllButton) {
        this.rootView = rootView;
        this.serialNumbersList = serialNumbersList;
        this.headerLayout = headerLayout;
        this.clearAllButton = clearAllButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so its layout params apply, but passes false so attaching waits
        // for the check below; passing attachToParent true with a null parent makes parent.addView
        // throw.
        View root = inflater.inflate(R.layout.serial_number_selection_layout_selected_serial_numbers_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so a break out of the labelled block leaves the
        // failing id for the message. For example, if serial_numbers_list is found but
        // header_layout is absent, the message names header_layout.
        int id;
        missingId: {
            id = R.id.serial_numbers_list;
            RecyclerView serialNumbersList = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbersList == null) {
                break missingId;
            }
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.clear_all_button;
            Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
            if (clearAllButton == null) {
                break missingId;
            }
            return new SerialNumberSelectionLayoutSelectedSerialNumbersLayoutBinding((LinearLayout) rootView, serialNumbersList, headerLayout, clearAllButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
