/*
 * Declares an abstract data binding with one ImageView, view2, and two bindable strings. setLabel
 * and setValue are abstract, so a concrete subclass carries out the binding of labelText and
 * valueText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
/**
 * Abstract data binding for the views and variables that ValueInfoBinding binds.
 */
public abstract class ImageDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView view2;

    @Bindable
    protected String labelText;

    @Bindable
    protected String valueText;

    protected ImageDataBinding(Object bindingComponent, View root0, android.widget.ImageView view2) {
        super(bindingComponent, root0, 0);
        this.view2 = view2;
    }

    public abstract void setLabel(@Nullable java.lang.String Label);

    public abstract void setValue(@Nullable java.lang.String Value);

}
