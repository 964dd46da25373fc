/*
 * Declares the views and bindable variables for the storage details binding. A subclass supplies
 * the views through the constructor and fills the variables. The constructor stores the three text
 * views by position: first as description, second as quantity, third as storage name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.items.dorveDex.StorageDetails;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that StorageDetailsBindingImpl binds.
 */
public abstract class StorageDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final RobotoRegularTextView descriptionText;

    @NonNull
    public final RobotoRegularTextView quantityText;

    @NonNull
    public final RobotoRegularTextView storageNameText;

    @Bindable
    protected String description;

    /**
     * Boxed, so it can be null when no value has been set.
     */
    @Bindable
    protected Boolean isPrimary;

    @Bindable
    protected StorageDetails storageDetails;

    protected StorageDetailsBindingBase(View root, LinearLayout layout, Object bindingComponent, RobotoRegularTextView firstText, RobotoRegularTextView secondText, RobotoRegularTextView thirdText) {
        // Zero local fields, so this base tracks no observable.
        super(bindingComponent, root, 0);
        this.descriptionLayout = layout;
        this.descriptionText = firstText;
        this.quantityText = secondText;
        this.storageNameText = thirdText;
    }

}
