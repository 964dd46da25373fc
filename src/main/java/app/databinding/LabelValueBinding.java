/*
 * Abstract data binding for a label, title and amount row. It keeps the three text views and the
 * four variable values, while concrete subclasses implement the setters. The getters only read the
 * stored fields, so until a subclass writes them they return null, or 0 for spacing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of res/layout/batch_details_label_value_layout.xml, a "label: title amount" row of
 * the batch details; RobotoTextBinding binds it. Variables: label (id 36), title (63), amount (61)
 * and the row's top spacing (59).
 */
public abstract class LabelValueBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView labelView;

    @NonNull
    public final RobotoRegularTextView titleView;

    @NonNull
    public final RobotoRegularTextView amountView;

    @Nullable
    protected String label;

    @Nullable
    protected String title;

    @Nullable
    protected String amount;

    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    protected float spacing;

    protected LabelValueBinding(Object bindingComponent, View root, RobotoRegularTextView labelView, RobotoRegularTextView titleView, RobotoRegularTextView amountView) {
        // Zero local fields: no observable objects are tracked by this base.
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.titleView = titleView;
        this.amountView = amountView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setTitle(@Nullable String title);

    public abstract void setAmount(@Nullable String amount);

    public abstract void setSpacing(float spacing);

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getAmount() {
        return amount;
    }

    public float getSpacing() {
        return spacing;
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Routes through the default binding component so the mapper picks the concrete subclass
        // for this layout.
        return ViewDataBinding.<LabelValueBinding>inflateInternal(inflater, R.layout.batch_details_label_value_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelValueBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from batch_details_label_value_layout.
        return (LabelValueBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.batch_details_label_value_layout);
    }
}
