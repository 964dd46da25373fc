/*
 * Declares the nine view references and the retainer invoice variable used by a data-binding
 * layout for a retainer invoice. A concrete subclass passes in the views it has already found and
 * supplies the binding logic. The constructor only stores the views and registers no observed
 * fields with the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that RetainerInvoiceItemBinding binds.
 */
public abstract class RetainerInvoiceBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView clientViewIcon;

    @NonNull
    public final RobotoMediumTextView contactNameLayout;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoMediumTextView drawnStatusText;

    @NonNull
    public final RobotoMediumTextView totalText;

    @NonNull
    public final LinearLayout tagView;

    @NonNull
    public final RobotoRegularTextView retainerNumberText;

    @NonNull
    public final RobotoRegularTextView projectNameText;

    @NonNull
    public final RobotoMediumTextView statusText;

    @Bindable
    protected RetainerInvoiceList retainerInvoice;

    protected RetainerInvoiceBindingBase(Object component, View root, AppCompatImageView clientViewIcon, RobotoMediumTextView contactNameLayout, RobotoRegularTextView dateText, RobotoMediumTextView drawnStatusText, RobotoMediumTextView totalText, LinearLayout tagView, RobotoRegularTextView retainerNumberText, RobotoRegularTextView projectNameText, RobotoMediumTextView statusText) {
        // The 0 is the local field count: this base observes no fields itself.
        super(component, root, 0);
        this.clientViewIcon = clientViewIcon;
        this.contactNameLayout = contactNameLayout;
        this.dateText = dateText;
        this.drawnStatusText = drawnStatusText;
        this.totalText = totalText;
        this.tagView = tagView;
        this.retainerNumberText = retainerNumberText;
        this.projectNameText = projectNameText;
        this.statusText = statusText;
    }

}
