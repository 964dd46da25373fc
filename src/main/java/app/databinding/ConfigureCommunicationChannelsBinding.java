/*
 * Holds typed references to the communication-channel configuration screen: its root LinearLayout,
 * close and save buttons, and a RecyclerView. inflate builds the layout and passes it to bind,
 * which looks for each required child in a fixed order. It throws NullPointerException naming the
 * first one it cannot find, so an instance made by bind always has all three children.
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
 * View binding for res/layout/configure_communication_channels.xml.
 */
public final class ConfigureCommunicationChannelsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The public constructor takes the views as given and checks nothing; bind is the path that
     * verifies them.
     */
    public ConfigureCommunicationChannelsBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull Button saveButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigureCommunicationChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigureCommunicationChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and addView follows, so the parent's layout params still
        // apply; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.configure_communication_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ConfigureCommunicationChannelsBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched whenever a break leaves this block, which lets the code
        // after it name the missing view; views already found are dropped.
        missingId: {
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            // The result type comes from the assignment, so a view of another class under this id
            // fails with ClassCastException, not the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ConfigureCommunicationChannelsBinding((LinearLayout) rootView, closeButton, saveButton, recyclerView);
        }
        // getResourceName gives the package:type/entry form, so a missing save button yields a
        // message ending in id/save_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
