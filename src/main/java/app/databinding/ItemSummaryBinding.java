package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_summary.xml.
 */
public final class ItemSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View setUnit;

    @NonNull
    public final RecyclerView setItemsList;

    @NonNull
    public final View setCurrencyCode;

    @NonNull
    public final View setSharedPrefs;

    public ItemSummaryBinding(@NonNull LinearLayout rootView, @NonNull View setUnit, @NonNull RecyclerView setItemsList, @NonNull View setCurrencyCode, @NonNull View setSharedPrefs) {
        this.rootView = rootView;
        this.setUnit = setUnit;
        this.setItemsList = setItemsList;
        this.setCurrencyCode = setCurrencyCode;
        this.setSharedPrefs = setSharedPrefs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.set_unit;
            View setUnit = ViewBindings.findChildViewById(rootView, id);
            if (setUnit == null) {
                break missingId;
            }
            id = R.id.set_items_list;
            RecyclerView setItemsList = ViewBindings.findChildViewById(rootView, id);
            if (setItemsList == null) {
                break missingId;
            }
            id = R.id.set_currency_code;
            View setCurrencyCode = ViewBindings.findChildViewById(rootView, id);
            if (setCurrencyCode == null) {
                break missingId;
            }
            id = R.id.set_shared_prefs;
            View setSharedPrefs = ViewBindings.findChildViewById(rootView, id);
            if (setSharedPrefs == null) {
                break missingId;
            }
            return new ItemSummaryBinding((LinearLayout) rootView, setUnit, setItemsList, setCurrencyCode, setSharedPrefs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
