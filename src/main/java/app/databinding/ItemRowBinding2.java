/*
 * Declares the fields shared by a data-bound row: one ImageView and two bindable strings whose
 * setters a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
/**
 * Abstract data binding for the views and variables that LabelValueRowBinding binds.
 */
public abstract class ItemRowBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView view2;

    @Bindable
    protected String label;

    @Bindable
    protected String value;

    protected ItemRowBinding2(Object bindingComponent, View root, ImageView view2) {
        // The final 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.view2 = view2;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    /**
     * Returns whatever a subclass's setLabel stored, and null until then.
     */
    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getValue() {
        return value;
    }

}
