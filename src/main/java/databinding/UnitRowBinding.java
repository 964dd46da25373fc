/*
 * Wraps one unit row. inflate builds the views from the layout and hands the root to bind. bind
 * finds the unit layout and the stock unit text by id and stores them, with the root, in final
 * fields. A missing child ends in a NullPointerException, so a binding either holds all three
 * views or is never created.
 */
package databinding;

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

/**
 * View binding for res/layout/unit_row.xml.
 */
public final class UnitRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout unitLayout;

    @NonNull
    public final TextView stockUnit;

    /**
     * Public, but bind is the path that guarantees the three views belong to one row.
     */
    public UnitRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unitLayout, @NonNull TextView stockUnit) {
        this.rootView = rootView;
        this.unitLayout = unitLayout;
        this.stockUnit = stockUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnitRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attach false, so the parent shapes the layout
        // parameters while adding the view is left to the next step.
        View root = inflater.inflate(R.layout.unit_row, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static UnitRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets both null checks jump to the single error path below. id always
        // holds the id last looked up.
        missingId: {
            id = R.id.unit_layout;
            LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
            if (unitLayout == null) {
                break missingId;
            }
            id = R.id.stock_unit;
            TextView stockUnit = ViewBindings.findChildViewById(rootView, id);
            if (stockUnit == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new UnitRowBinding((LinearLayout) rootView, unitLayout, stockUnit);
        }
        // Turns the numeric id into its resource name, for example "…:id/stock_unit", so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
