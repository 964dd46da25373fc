/*
 * Declares the label and value text views plus an info icon. It also holds the label and value
 * strings that the Impl subclass's setters write. Only the two strings are bindable; the icon is a
 * plain view reference with no variable behind it.
 */
package databinding;

import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for res/layout/vertical_label_value_view_with_info.xml: a label above its value.
 */
public abstract class VerticalLabelValueViewWithInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView infoIcon;

    @Nullable
    protected String mLabel;

    @Nullable
    protected String mValue;

    protected VerticalLabelValueViewWithInfoBinding(DataBindingComponent bindingComponent, View root, TextView labelText,
            TextView valueText, ImageView infoIcon) {
        // 0 observable fields, consistent with the Impl subclass's onFieldChange that always
        // returns false.
        super((Object) bindingComponent, root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        // infoIcon comes from slot 3 of the Impl subclass's mapBindings array. That slot is found
        // by the view's id rather than by a binding tag.
        this.infoIcon = infoIcon;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Nullable
    public String getValue() {
        return mValue;
    }
}
