/*
 * Abstract data binding for a contact row with edit and delete buttons, an avatar and a layout,
 * plus a bindable ContactDetails value; the binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.model.contact.ContactDetails;

public abstract class ContactDetailsBinding2 extends ViewDataBinding {

    @NonNull

    public final RobotoRegularButton editButton;
    @NonNull

    public final RobotoRegularButton deleteButton;
    @NonNull

    public final InsetAwareLinearLayout contactLayout;
    @NonNull

    public final ImageView avatarImage;

    @Bindable
    public ContactDetails contact;

    public ContactDetailsBinding2(DataBindingComponent _bindingComponent, View _root, RobotoRegularButton editButton, RobotoRegularButton deleteButton, InsetAwareLinearLayout contactLayout, ImageView avatarImage) {
        // The final 0 tells ViewDataBinding that no observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.contactLayout = contactLayout;
        this.avatarImage = avatarImage;
    }

   /**
    * Declared only; an implementing class decides how the new ContactDetails reaches the views,
    * and null is allowed.
    */
   public abstract void setContact(@Nullable ContactDetails contact);

}
