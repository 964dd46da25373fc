/*
 * Inflates and binds a layout with three checkboxes (invoice, package, shipment), an execute view
 * and a nested title bar. bind checks those five children and builds a TitleLayoutBinding for the
 * title. The constructor itself finds five more views with findViewById on the root: header text,
 * footer, sort spinner, search field and the loading part. Those five are therefore looked up
 * whichever way the binding is created, and bind's missing-id report covers only the first five.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
    public final CheckBox createInvoice;

    @NonNull
    public final CheckBox createPackage;

    @NonNull
    public final CheckBox createShipment;

    /**
     * Kept as a plain View, so any view type with this id passes bind.
     */
    @NonNull
    public final View execute;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    /** Shown when none of the options is picked. */
    @NonNull
    public final TextView headerText;

    /** The shipment part, shown while shipments are to be created: carrier and delivery choice. */
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final AutoCompleteTextView searchField;

    @NonNull
    public final LoadingBinding loadingBinding;

    public OverrideSoCycleLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox createInvoice, @NonNull CheckBox createPackage, @NonNull CheckBox createShipment, @NonNull View execute, @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.createInvoice = createInvoice;
        this.createPackage = createPackage;
        this.createShipment = createShipment;
        this.execute = execute;
        this.titleLayout = titleLayout;
        // These lookups use the root's own findViewById rather than ViewBindings, so they also
        // match the root itself. They run even when the constructor is called directly.
        this.headerText = rootView.findViewById(R.id.header_text);
        this.footer = rootView.findViewById(R.id.footer);
        this.sortSpinner = rootView.findViewById(R.id.sort_spinner);
        this.searchField = rootView.findViewById(R.id.search_field);
        // The loading part is bound at construction, through LoadingBinding.bind on whatever view
        // carries the loading_binding id.
        this.loadingBinding = LoadingBinding.bind(rootView.findViewById(R.id.loading_binding));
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
        // The parent only supplies layout params. The root is added below, once, if attachToParent
        // is true, which needs a non-null parent.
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
        // Lookups run invoice, package, shipment, execute, title; a break leaves id on the first
        // absent one for the error below.
        missingId: {
            id = R.id.create_invoice;
            CheckBox createInvoice = ViewBindings.findChildViewById(rootView, id);
            if (createInvoice == null) {
                break missingId;
            }
            id = R.id.create_package;
            CheckBox createPackage = ViewBindings.findChildViewById(rootView, id);
            if (createPackage == null) {
                break missingId;
            }
            id = R.id.create_shipment;
            CheckBox createShipment = ViewBindings.findChildViewById(rootView, id);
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
            // The title view is bound only after it is found, so TitleLayoutBinding.bind is only
            // ever given a non-null view.
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            return new OverrideSoCycleLayoutBinding((LinearLayout) rootView, createInvoice, createPackage, createShipment, execute, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
