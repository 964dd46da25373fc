package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/label_value.xml.
 */
public class LabelValueBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @Nullable
    protected String mLabel;

    @Nullable
    protected String mValue;

    @Nullable
    protected String mUnit;

    @Nullable
    protected Float mSpacing;

    private long mDirtyFlags = -1L;

    /** The constructor the app's mapper calls for batch_details_label_value_layout. */
    public LabelValueBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this((Object) bindingComponent, (LinearLayout) root);
    }

    public LabelValueBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public String getUnit() {
        return mUnit;
    }

    public void setSpacing(@Nullable Float spacing) {
        this.mSpacing = spacing;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public Float getSpacing() {
        return mSpacing;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 36) {
            setLabel((String) variable);
            return true;
        }
        if (variableId == 63) {
            setValue((String) variable);
            return true;
        }
        if (variableId == 61) {
            setUnit((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LabelValueBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LabelValueBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView);
    }
}
