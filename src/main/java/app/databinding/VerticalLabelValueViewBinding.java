/*
 * Declares a data binding with a label text view above a value text view. Its label and value
 * strings have abstract setters for the concrete binding and getters that read the backing fields.
 * The constructor stores both views and passes 0 as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for res/layout/vertical_label_value_view.xml: a label above its value.
 */
public abstract class VerticalLabelValueViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Backing fields that the getters return. They stay null unless the subclass assigns them,
     * normally in setLabel and setValue.
     */
    @Nullable
    protected String mLabel;

    @Nullable
    protected String mValue;

    protected VerticalLabelValueViewBinding(DataBindingComponent bindingComponent, View root, TextView labelText,
            TextView valueText) {
        // Casting to Object selects ViewDataBinding's Object-typed constructor. The 0 means no
        // observable local fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    /**
     * Returns what the subclass last stored, or null if it never stored anything.
     */
    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Nullable
    public String getValue() {
        return mValue;
    }
}
