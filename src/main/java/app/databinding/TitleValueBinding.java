/*
 * An abstract data-binding base for a title view and a value view, with bindable title and value
 * strings that subclasses set through setTitle and setValue. The superclass receives 0 as its
 * count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public abstract class TitleValueBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView titleView;

    @NonNull
    public final RobotoRegularTextView valueView;

    @Bindable
    public String title;

    @Bindable
    public String value;

    public TitleValueBinding(DataBindingComponent _bindingComponent, View _root,
            RobotoRegularTextView titleView, RobotoRegularTextView valueView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Subclasses implement this and decide how the string reaches the view; null is allowed.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setValue(@Nullable String value);
}
