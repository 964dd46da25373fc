package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;

/**
 * Data binding of res/layout/contact_persons_selector_list_item.xml, a selectable contact person
 * row; ContactPersonItemBinding2 binds it. Variable: the selector (id 10), whose name and secondary
 * text go to the included description and whose selected state shows the tick.
 */
public abstract class ContactPersonItemBinding extends ViewDataBinding {
    /** The tick shown on a selected row. */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final CommonContactDescriptionBinding descriptionBinding;

    @NonNull
    public final LinearLayout itemLayout;

    @Nullable
    protected ContactPersonSelector mSelector;

    /** The one local field is the included description, whose changes are watched. */
    protected ContactPersonItemBinding(Object bindingComponent, View root, AppCompatImageView avatarImage, CommonContactDescriptionBinding descriptionBinding, LinearLayout itemLayout) {
        super(bindingComponent, root, 1);
        this.avatarImage = avatarImage;
        this.descriptionBinding = descriptionBinding;
        this.itemLayout = itemLayout;
    }

    public abstract void setSelector(@Nullable ContactPersonSelector selector);

    @Nullable
    public ContactPersonSelector getSelector() {
        return mSelector;
    }

    @NonNull
    public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<ContactPersonItemBinding>inflateInternal(inflater, R.layout.contact_persons_selector_list_item, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactPersonItemBinding bind(@NonNull View view) {
        return (ContactPersonItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_persons_selector_list_item);
    }
}
