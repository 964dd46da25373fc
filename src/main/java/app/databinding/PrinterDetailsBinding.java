/*
 * Binds the printer_details layout, a LinearLayout root with thirteen required children: status
 * and name texts, close, delete and icon images, a layout and text for the macAddress ids, an info
 * layout with a divider, a reconfigure text and a ProgressBar loader. Creation goes from inflate
 * to bind to the constructor. bind resolves the children one by one in the constructor's parameter
 * order and throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so a binding stays tied to the views of the one root it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/printer_details.xml.
 */
public final class PrinterDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView activeStatusText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RobotoMediumTextView inchTypeText;

    /**
     * Its id is macAddressLayout in camelCase, unlike the snake_case ids around it, so
     * R.id.macAddressLayout must keep this exact spelling to match the XML.
     */
    @NonNull
    public final LinearLayout macAddressLayout;

    @NonNull
    public final RobotoMediumTextView macAddressText;

    /**
     * Typed as View, so a view of any class with id printer_info_divider satisfies bind.
     */
    @NonNull
    public final View printerInfoDivider;

    @NonNull
    public final LinearLayout printerInfoLayout;

    @NonNull
    public final RobotoMediumTextView printerNameTextConnected;

    /**
     * A text view found by id reconfigure_printer_button; click handling, if any, is attached by
     * callers, not here.
     */
    @NonNull
    public final RobotoMediumTextView reconfigurePrinterButton;

    @NonNull
    public final RobotoMediumTextView status;

    /**
     * ProgressBar with id statusLoader; its visibility is not touched here, so the state declared
     * in the XML is its initial state.
     */
    @NonNull
    public final ProgressBar statusLoader;

    /**
     * Parameter order matches the order in which bind looks children up and passes them, so a new
     * child must be added in both places.
     */
    public PrinterDetailsBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView activeStatusText, @NonNull ImageView closeButton, @NonNull ImageView deleteButton, @NonNull ImageView icon, @NonNull RobotoMediumTextView inchTypeText, @NonNull LinearLayout macAddressLayout, @NonNull RobotoMediumTextView macAddressText, @NonNull View printerInfoDivider, @NonNull LinearLayout printerInfoLayout, @NonNull RobotoMediumTextView printerNameTextConnected, @NonNull RobotoMediumTextView reconfigurePrinterButton, @NonNull RobotoMediumTextView status, @NonNull ProgressBar statusLoader) {
        this.rootView = rootView;
        this.activeStatusText = activeStatusText;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.inchTypeText = inchTypeText;
        this.macAddressLayout = macAddressLayout;
        this.macAddressText = macAddressText;
        this.printerInfoDivider = printerInfoDivider;
        this.printerInfoLayout = printerInfoLayout;
        this.printerNameTextConnected = printerNameTextConnected;
        this.reconfigurePrinterButton = reconfigurePrinterButton;
        this.status = status;
        this.statusLoader = statusLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated on its own and returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment, when requested, is done by addView so that
        // bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.printer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PrinterDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Thirteen lookups in a row share one id variable; e.g. when icon is missing, the first
        // three lookups pass, the fourth breaks out with id set to R.id.icon, and the message
        // names that resource.
        missingId: {
            id = R.id.active_status_text;
            RobotoMediumTextView activeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (activeStatusText == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.inch_type_text;
            RobotoMediumTextView inchTypeText = ViewBindings.findChildViewById(rootView, id);
            if (inchTypeText == null) {
                break missingId;
            }
            id = R.id.macAddressLayout;
            LinearLayout macAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (macAddressLayout == null) {
                break missingId;
            }
            id = R.id.mac_address_text;
            RobotoMediumTextView macAddressText = ViewBindings.findChildViewById(rootView, id);
            if (macAddressText == null) {
                break missingId;
            }
            id = R.id.printer_info_divider;
            View printerInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (printerInfoDivider == null) {
                break missingId;
            }
            id = R.id.printer_info_layout;
            LinearLayout printerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (printerInfoLayout == null) {
                break missingId;
            }
            // The mixed-case id printerNameText_connected must match the XML exactly.
            id = R.id.printerNameText_connected;
            RobotoMediumTextView printerNameTextConnected = ViewBindings.findChildViewById(rootView, id);
            if (printerNameTextConnected == null) {
                break missingId;
            }
            id = R.id.reconfigure_printer_button;
            RobotoMediumTextView reconfigurePrinterButton = ViewBindings.findChildViewById(rootView, id);
            if (reconfigurePrinterButton == null) {
                break missingId;
            }
            id = R.id.status;
            RobotoMediumTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.statusLoader;
            ProgressBar statusLoader = ViewBindings.findChildViewById(rootView, id);
            if (statusLoader == null) {
                break missingId;
            }
            // Reached only after every lookup returned a view.
            return new PrinterDetailsBinding((LinearLayout) rootView, activeStatusText, closeButton, deleteButton, icon, inchTypeText, macAddressLayout, macAddressText, printerInfoDivider, printerInfoLayout, printerNameTextConnected, reconfigurePrinterButton, status, statusLoader);
        }
        // Resolves the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
