/*
 * Base for a data binding with a bindable title string, a title TextView and a LinearLayout
 * container; subclasses bind title into the views. It passes 0 to the ViewDataBinding constructor,
 * so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitledContainerBindingBase extends ViewDataBinding {
    @Bindable
    public String title;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;

    public TitledContainerBindingBase(DataBindingComponent _bindingComponent, View _root, TextView textView, LinearLayout linearLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = textView;
        this.containerLayout = linearLayout;
    }
}
