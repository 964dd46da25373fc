/*
 * Declares the abstract binding type with the invite button, a second button, a contact layout and
 * an avatar image, all fixed at construction. It also holds the contact that a subclass binds into
 * those views. setContact is left to the concrete subclass, which is expected to store the value
 * in contact and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.model.contact.ContactDetails;
/**
 * Abstract data binding for the views and variables that VendorInviteDetailsBinding binds.
 */
public abstract class FooterBinding extends ViewDataBinding {
    /** The vendor's invite action. */
    @NonNull
    public final RobotoRegularButton inviteButton;

    /**
     * The name carries no meaning about the button's role, so its use has to be found in the
     * layout.
     */
    @NonNull
    public final RobotoRegularButton view3;

    @NonNull
    public final InsetAwareLinearLayout contactLayout;

    @NonNull
    public final ImageView avatarImage;

    protected FooterBinding(Object dataBindingComponent, View view, RobotoRegularButton inviteButton, RobotoRegularButton view3, InsetAwareLinearLayout contactLayout, ImageView avatarImage) {
        // The 0 tells the base class that no observable fields are tracked by this type itself.
        super(dataBindingComponent, view, 0);
        this.inviteButton = inviteButton;
        this.view3 = view3;
        this.contactLayout = contactLayout;
        this.avatarImage = avatarImage;
    }

    /**
     * Protected so the concrete subclass can read it during its bindings. It stays null until
     * setContact stores a value.
     */
    @Nullable
    protected ContactDetails contact;

    /**
     * Each concrete subclass decides how a contact, possibly null, is stored and bound.
     */
    public abstract void setContact(@Nullable ContactDetails contactDetails);

}
