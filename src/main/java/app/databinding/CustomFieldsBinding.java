/*
 * Abstract base holding two text views of a data-binding layout. A subclass passes the root and
 * both views to the protected constructor, which tells ViewDataBinding there are zero local fields
 * to observe.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
/**
 * Abstract data binding for the views and variables that TrackingDetailsBinding binds.
 */
public abstract class CustomFieldsBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView regularTextView;

    @NonNull
    public final RobotoRegularTextView regularTextView1;

    protected CustomFieldsBinding(Object bindingComponent, View root, RobotoRegularTextView regularTextView, RobotoRegularTextView regularTextView1) {
        super(bindingComponent, root, 0);
        this.regularTextView = regularTextView;
        this.regularTextView1 = regularTextView1;
    }

}
