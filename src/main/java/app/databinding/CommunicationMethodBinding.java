/*
 * Declares the binding for one communication-method row: an icon, a label, the LinearLayout that
 * holds them and a CommunicationMethodSelector variable. inflate builds the row from
 * R.layout.communication_method, optionally adds it to a parent and wraps it in
 * CommunicationMethodBindingImpl. That class has to implement setSelector, while getSelector only
 * returns the stored mSelector.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zoho.erp.retail.R;

import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethodSelector;

public abstract class CommunicationMethodBinding extends ViewDataBinding {
    public static final int STABLE;

    static {
        STABLE = 0;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView labelView;
    @NonNull
    public final android.widget.LinearLayout container;
    // variables
    @Bindable
    public CommunicationMethodSelector mSelector;

    public CommunicationMethodBinding(DataBindingComponent _bindingComponent, android.view.View _root
            , androidx.appcompat.widget.AppCompatImageView iconView
            , android.widget.LinearLayout container
            , com.zoho.finance.views.RobotoRegularTextView labelView) {
        // The 0 means this row tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.container = container;
        this.labelView = labelView;
    }

    /**
     * Binds the view to the given communication method selector.
     */
    public abstract void setSelector(@Nullable CommunicationMethodSelector selector);

    @Nullable
    public CommunicationMethodSelector getSelector() {
        return mSelector;
    }

    @NonNull
    public static CommunicationMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false but the parent given lets the parent supply layout
        // parameters. The view is added by hand only when attachToParent is true, and that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.communication_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root view itself is passed as the container, so it must be a LinearLayout; icon_view
        // and label_view are found by id inside it.
        return new CommunicationMethodBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), root,
                root.findViewById(R.id.icon_view), (android.widget.LinearLayout) root, root.findViewById(R.id.label_view));
    }
}
