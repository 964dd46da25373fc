/*
 * Binds a fragment layout: inflate creates the view tree, bind resolves six required children
 * below the root in a fixed order, and the constructor just stores them in final fields. The
 * toolbar child is wrapped in its own ToolbarBinding, so this binding also depends on that
 * layout's required views. A missing child aborts binding with a NullPointerException instead of
 * returning a partially filled object.
 */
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
 * View binding for res/layout/thermal_usb_fragment.xml.
 */
public final class ThermalUSBFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout usbLayout;

    @NonNull
    public final View progressLoaderFullScreen;

    @NonNull
    public final RecyclerView usbAvailableRecyclerView;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View listView;

    /**
     * Callers normally reach this through bind, which has already checked that every argument is
     * non-null; a direct call skips those checks.
     */
    public ThermalUSBFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout usbLayout, @NonNull View progressLoaderFullScreen, @NonNull RecyclerView usbAvailableRecyclerView, @NonNull ToolbarBinding toolbarBinding, @NonNull View emptyView, @NonNull View listView) {
        this.rootView = rootView;
        this.usbLayout = usbLayout;
        this.progressLoaderFullScreen = progressLoaderFullScreen;
        this.usbAvailableRecyclerView = usbAvailableRecyclerView;
        this.toolbarBinding = toolbarBinding;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThermalUSBFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThermalUSBFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only provides layout params; with attachToParent true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.thermal_usb_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ThermalUSBFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails and breaks out of the
        // labeled block, the code after it can name exactly that view.
        int id;
        missingId: {
            id = R.id.usb_layout;
            LinearLayout usbLayout = ViewBindings.findChildViewById(rootView, id);
            if (usbLayout == null) {
                break missingId;
            }
            id = R.id.progress_loader_full_screen;
            View progressLoaderFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (progressLoaderFullScreen == null) {
                break missingId;
            }
            id = R.id.usb_available_recycler_view;
            RecyclerView usbAvailableRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (usbAvailableRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // The included toolbar is located as a plain View and then bound by
            // ToolbarBinding.bind, which can itself throw naming one of the toolbar's own ids;
            // that happens before empty_view and list_view are checked.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.list_view;
            View listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast fails with ClassCastException
            // if the layout's root is not a LinearLayout.
            return new ThermalUSBFragmentBinding((LinearLayout) rootView, usbLayout, progressLoaderFullScreen, usbAvailableRecyclerView, toolbarBinding, emptyView, listView);
        }
        // Example: if usb_layout and progress_loader_full_screen are found but
        // usb_available_recycler_view is not, id still equals that third id, and getResourceName
        // turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
