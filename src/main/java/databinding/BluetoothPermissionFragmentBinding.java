/*
 * Binds the Bluetooth and location permission screen: an inset-aware root, four permission
 * layouts, four allow buttons, four tick icons and an included details toolbar. inflate builds the
 * tree and defers to bind. bind looks up the twelve plain children and then the toolbar include in
 * a fixed order, and stops at the first one missing. The toolbar is bound through its own binding
 * class from the view found under its include id, so its inner views are reached through
 * toolbarBinding and not directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.DetailsToolbarBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/bluetooth_permission_fragment.xml.
 */
public final class BluetoothPermissionFragmentBinding implements ViewBinding {
    /**
     * The declared type is InsetAwareLinearLayout and bind casts to it, so the layout's root
     * element must be that class.
     */
    @NonNull
    public final InsetAwareLinearLayout rootView;

    /**
     * Field names shorten the id names: bluetooth_connect_permissions_layout is stored as
     * btConnectPermissionsLayout, and the other bluetooth_ ids are shortened the same way, so a
     * search by id text will not find these fields.
     */
    @NonNull
    public final LinearLayout btConnectPermissionsLayout;

    @NonNull
    public final ImageView btPermissionTickIcon;

    @NonNull
    public final LinearLayout btPermissionsLayout;

    @NonNull
    public final ImageView btTickIcon;

    @NonNull
    public final RobotoMediumTextView btConnectPermissionAllowBtn;

    @NonNull
    public final RobotoMediumTextView btPermissionAllowBtn;

    @NonNull
    public final RobotoMediumTextView locationPermissionAllowBtn;

    @NonNull
    public final ImageView locationPermissionTickIcon;

    @NonNull
    public final LinearLayout locationPermissionsLayout;

    @NonNull
    public final RobotoMediumTextView locationServicesAllowBtn;

    @NonNull
    public final LinearLayout locationServicesLayout;

    @NonNull
    public final ImageView locationServicesTickIcon;

    /**
     * A nested binding, not a View; its root is the view with id toolbar_binding.
     */
    @NonNull
    public final DetailsToolbarBinding toolbarBinding;

    /**
     * Plain assignment with no checks, so a caller other than bind must pass a consistent,
     * non-null set.
     */
    public BluetoothPermissionFragmentBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull LinearLayout btConnectPermissionsLayout, @NonNull ImageView btPermissionTickIcon, @NonNull LinearLayout btPermissionsLayout, @NonNull ImageView btTickIcon, @NonNull RobotoMediumTextView btConnectPermissionAllowBtn, @NonNull RobotoMediumTextView btPermissionAllowBtn, @NonNull RobotoMediumTextView locationPermissionAllowBtn, @NonNull ImageView locationPermissionTickIcon, @NonNull LinearLayout locationPermissionsLayout, @NonNull RobotoMediumTextView locationServicesAllowBtn, @NonNull LinearLayout locationServicesLayout, @NonNull ImageView locationServicesTickIcon, @NonNull DetailsToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.btConnectPermissionsLayout = btConnectPermissionsLayout;
        this.btPermissionTickIcon = btPermissionTickIcon;
        this.btPermissionsLayout = btPermissionsLayout;
        this.btTickIcon = btTickIcon;
        this.btConnectPermissionAllowBtn = btConnectPermissionAllowBtn;
        this.btPermissionAllowBtn = btPermissionAllowBtn;
        this.locationPermissionAllowBtn = locationPermissionAllowBtn;
        this.locationPermissionTickIcon = locationPermissionTickIcon;
        this.locationPermissionsLayout = locationPermissionsLayout;
        this.locationServicesAllowBtn = locationServicesAllowBtn;
        this.locationServicesLayout = locationServicesLayout;
        this.locationServicesTickIcon = locationServicesTickIcon;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public InsetAwareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BluetoothPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; attaching is done by addView so that bind
        // gets the inflated root. A null parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.bluetooth_permission_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BluetoothPermissionFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the last id
        // tried.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing. For example,
            // with both bluetooth_tick_icon and location_services_layout absent, the message names
            // bluetooth_tick_icon, because the block is left at the first null.
            id = R.id.bluetooth_connect_permissions_layout;
            LinearLayout btConnectPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (btConnectPermissionsLayout == null) {
                break missingId;
            }
            id = R.id.bluetooth_permission_tick_icon;
            ImageView btPermissionTickIcon = ViewBindings.findChildViewById(rootView, id);
            if (btPermissionTickIcon == null) {
                break missingId;
            }
            id = R.id.bluetooth_permissions_layout;
            LinearLayout btPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (btPermissionsLayout == null) {
                break missingId;
            }
            id = R.id.bluetooth_tick_icon;
            ImageView btTickIcon = ViewBindings.findChildViewById(rootView, id);
            if (btTickIcon == null) {
                break missingId;
            }
            id = R.id.bt_connect_permission_allow_btn;
            RobotoMediumTextView btConnectPermissionAllowBtn = ViewBindings.findChildViewById(rootView, id);
            if (btConnectPermissionAllowBtn == null) {
                break missingId;
            }
            id = R.id.bt_permission_allow_btn;
            RobotoMediumTextView btPermissionAllowBtn = ViewBindings.findChildViewById(rootView, id);
            if (btPermissionAllowBtn == null) {
                break missingId;
            }
            id = R.id.location_permission_allow_btn;
            RobotoMediumTextView locationPermissionAllowBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionAllowBtn == null) {
                break missingId;
            }
            id = R.id.location_permission_tick_icon;
            ImageView locationPermissionTickIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionTickIcon == null) {
                break missingId;
            }
            id = R.id.location_permissions_layout;
            LinearLayout locationPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionsLayout == null) {
                break missingId;
            }
            id = R.id.location_services_allow_btn;
            RobotoMediumTextView locationServicesAllowBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationServicesAllowBtn == null) {
                break missingId;
            }
            id = R.id.location_services_layout;
            LinearLayout locationServicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationServicesLayout == null) {
                break missingId;
            }
            id = R.id.location_services_tick_icon;
            ImageView locationServicesTickIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationServicesTickIcon == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            // The include is first found as a plain View so that its absence is reported by id
            // like any other child, before its binding is built.
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // Runs only after the null check, so DetailsToolbarBinding.bind is never handed null.
            DetailsToolbarBinding toolbarBinding = DetailsToolbarBinding.bind(toolbarBindingView);
            // The cast requires the root passed in to be an InsetAwareLinearLayout; all thirteen
            // looked-up values are non-null at this point.
            return new BluetoothPermissionFragmentBinding((InsetAwareLinearLayout) rootView, btConnectPermissionsLayout, btPermissionTickIcon, btPermissionsLayout, btTickIcon, btConnectPermissionAllowBtn, btPermissionAllowBtn, locationPermissionAllowBtn, locationPermissionTickIcon, locationPermissionsLayout, locationServicesAllowBtn, locationServicesLayout, locationServicesTickIcon, toolbarBinding);
        }
        // getResourceName gives the full package:id/name form, which reads more clearly in a crash
        // log than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
