/*
 * Abstract data-binding base for an invite details layout. Subclasses get a title string and
 * visibility and enabled flags marked @Bindable, plus one action text view, and must provide
 * executeBindings themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public abstract class InviteDetailsBinding extends ViewDataBinding {
    @Bindable
    public String title;

    @Bindable
    public Boolean isVisible;

    @Bindable
    public Boolean isEnabled;

    @NonNull
    public final RobotoRegularTextView actionText;

    public InviteDetailsBinding(DataBindingComponent dataBindingComponent, View view, RobotoRegularTextView robotoRegularTextView) {
        // The 0 passed as local field count means this base registers no observable fields for
        // change tracking.
        super((Object) dataBindingComponent, view, 0);
        this.actionText = robotoRegularTextView;
    }
}
