/*
 * View binding for the serial-number quantity summary. inflate inflates
 * serial_number_selection_layout_quantity_summary detached, attaches it on request, and bind
 * resolves seven required children by id into final fields. The children form three groups
 * (excess, remaining and selected), each a LinearLayout with its count TextView, plus an info
 * icon. The root must be a LinearLayout. The binding sets no values itself; it only holds the
 * views.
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
 * View binding for res/layout/serial_number_selection_layout_quantity_summary.xml.
 */
public final class SerialNumberSelectionLayoutQuantitySummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout excessLayout;

    @NonNull
    public final LinearLayout remainingLayout;

    @NonNull
    public final TextView excessCount;

    @NonNull
    public final TextView remainingCount;

    @NonNull
    public final LinearLayout selectedLayout;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final ImageView infoIcon;

    public SerialNumberSelectionLayoutQuantitySummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout excessLayout, @NonNull LinearLayout remainingLayout, @NonNull TextView excessCount, @NonNull TextView remainingCount, @NonNull LinearLayout selectedLayout, @NonNull TextView selectedCount, @NonNull ImageView infoIcon) {
        this.rootView = rootView;
        this.excessLayout = excessLayout;
        this.remainingLayout = remainingLayout;
        this.excessCount = excessCount;
        this.remainingCount = remainingCount;
        this.selectedLayout = selectedLayout;
        this.selectedCount = selectedCount;
        this.infoIcon = infoIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerialNumberSelectionLayoutQuantitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root's layout_ attributes are not applied
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerialNumberSelectionLayoutQuantitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the summary's own root. attachToParent
        // then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.serial_number_selection_layout_quantity_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SerialNumberSelectionLayoutQuantitySummaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it identifies the missing child
        // for the message below.
        int id;
        // The block exits on the first null, in this order: excess_layout, remaining_layout,
        // excess_count, remaining_count, selected_layout, selected_count, info_icon. For example,
        // a layout lacking both remaining_count and info_icon reports only remaining_count.
        missingId: {
            id = R.id.excess_layout;
            LinearLayout excessLayout = ViewBindings.findChildViewById(rootView, id);
            if (excessLayout == null) {
                break missingId;
            }
            id = R.id.remaining_layout;
            LinearLayout remainingLayout = ViewBindings.findChildViewById(rootView, id);
            if (remainingLayout == null) {
                break missingId;
            }
            id = R.id.excess_count;
            TextView excessCount = ViewBindings.findChildViewById(rootView, id);
            if (excessCount == null) {
                break missingId;
            }
            id = R.id.remaining_count;
            TextView remainingCount = ViewBindings.findChildViewById(rootView, id);
            if (remainingCount == null) {
                break missingId;
            }
            id = R.id.selected_layout;
            LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedLayout == null) {
                break missingId;
            }
            id = R.id.selected_count;
            TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }
            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed. The root cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new SerialNumberSelectionLayoutQuantitySummaryBinding((LinearLayout) rootView, excessLayout, remainingLayout, excessCount, remainingCount, selectedLayout, selectedCount, infoIcon);
        }
        // getResourceName turns the int id into its resource name so that the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
