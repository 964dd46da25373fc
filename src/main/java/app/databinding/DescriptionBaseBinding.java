/*
 * Abstract data binding base holding a bold description text view and a nullable lineItem for
 * subclasses to fill. It registers zero observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoBoldTextView;
/**
 * Abstract data binding for the views and variables that ItemDescriptionBinding binds.
 */
public abstract class DescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final RobotoBoldTextView descriptionText;

    /**
     * Null until a subclass sets it.
     */
    @androidx.annotation.Nullable
    protected com.zoho.invoice.model.items.LineItem lineItem;

    protected DescriptionBaseBinding(Object bindingComponent, View root, RobotoBoldTextView descriptionText) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
    }

}
