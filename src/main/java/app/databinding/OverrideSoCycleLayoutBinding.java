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
 * View binding for res/layout/override_so_cycle_layout.xml.
 */
public final class OverrideSoCycleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View createInvoice;

    @NonNull
    public final View createPackage;

    @NonNull
    public final View createShipment;

    @NonNull
    public final View execute;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    public OverrideSoCycleLayoutBinding(@NonNull LinearLayout rootView, @NonNull View createInvoice, @NonNull View createPackage, @NonNull View createShipment, @NonNull View execute, @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.createInvoice = createInvoice;
        this.createPackage = createPackage;
        this.createShipment = createShipment;
        this.execute = execute;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverrideSoCycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverrideSoCycleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.override_so_cycle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OverrideSoCycleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.create_invoice;
            View createInvoice = ViewBindings.findChildViewById(rootView, id);
            if (createInvoice == null) {
                break missingId;
            }
            id = R.id.create_package;
            View createPackage = ViewBindings.findChildViewById(rootView, id);
            if (createPackage == null) {
                break missingId;
            }
            id = R.id.create_shipment;
            View createShipment = ViewBindings.findChildViewById(rootView, id);
            if (createShipment == null) {
                break missingId;
            }
            id = R.id.execute;
            View execute = ViewBindings.findChildViewById(rootView, id);
            if (execute == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            return new OverrideSoCycleLayoutBinding((LinearLayout) rootView, createInvoice, createPackage, createShipment, execute, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
