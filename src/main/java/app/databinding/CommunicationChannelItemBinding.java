/*
 * View binding for communication_channel_item that also keeps one ConfigureCommunicationClass
 * item. bind finds the name and secondary-text views and the container layout under the root.
 * setCommunicationClass stores the item and copies its display name and secondary text into the
 * two text views at once; nothing waits for a rebind. A null item clears both texts.
 */
package app.databinding;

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
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass;

/**
 * View binding for res/layout/communication_channel_item.xml: one contact person on the configure communication sheet: the name and detail, and the icons of the methods to reach them
 */
public final class CommunicationChannelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final LinearLayout container;

    public CommunicationChannelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView secondaryText, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.name = name;
        this.secondaryText = secondaryText;
        this.container = container;
    }

    /**
     * Holds the last item passed to setCommunicationClass; it is null until one is set.
     */
    @Nullable
    private ConfigureCommunicationClass communicationClass;

    @Nullable
    public ConfigureCommunicationClass getCommunicationClass() {
        return communicationClass;
    }

    /** Shows the person's name and detail; the method icons are added to container by the adapter. */
    public void setCommunicationClass(@Nullable ConfigureCommunicationClass communicationClass) {
        this.communicationClass = communicationClass;
        // Passing null empties both views instead of throwing.
        name.setText(communicationClass != null ? communicationClass.getDisplayName() : null);
        secondaryText.setText(communicationClass != null ? communicationClass.getSecondaryText() : null);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunicationChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunicationChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view to parent only when asked; attachToParent
        // true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.communication_channel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CommunicationChannelItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error code with id still holding
        // the id it looked for. For example, if name and secondary_text are found but container is
        // not, the message names container.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast requires the root element to be a LinearLayout.
            return new CommunicationChannelItemBinding((LinearLayout) rootView, name, secondaryText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
