/*
 * Data binding for the template details row: two string variables, module and template name, are
 * pushed into two text views, and a third light text view is held but bound to no variable. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose bits are set. setVariable routes
 * the generic variable ids 38 and 57 to the same setters, which also announce those ids through
 * notifyPropertyChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/template_details_layout.xml: the template a transaction is printed
 * with, its name from {@code templateName} and its module from {@code module}.
 */
public class TemplateDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as its map of extra views by id; null adds none.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView moduleText;

    @NonNull
    public final RobotoRegularTextView templateNameText;

    @NonNull
    public final RobotoLightTextView hintText;

    @Nullable
    protected String mModule;

    @Nullable
    protected String mTemplateName;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs; every read and write takes the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public TemplateDetailsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 4 entries, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Slot 0 is the root row, 1 the template's name, 2 the module, 3 the light hint line.
    private TemplateDetailsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.moduleText = (RobotoRegularTextView) bindings[2];
        this.templateNameText = (RobotoRegularTextView) bindings[1];
        this.hintText = (RobotoLightTextView) bindings[3];
        // Clears the tags that mapBindings read to locate these views, leaving them null.
        this.moduleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.templateNameText.setTag(null);
        // Stores this binding on the root view so a later DataBindingUtil lookup on root can find
        // it.
        setRootTag(root);
        // Marks the full rebind bit so the first executeBindings fills both texts, even while both
        // variables are still null.
        invalidateAll();
    }

    /**
     * There is no check for an unchanged value: every call sets bit 0x1 and requests a rebind,
     * even when module equals the old value.
     */
    public void setModule(@Nullable String module) {
        this.mModule = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public String getModule() {
        return mModule;
    }

    /**
     * Like setModule, but with bit 0x2 and id 57; the value is stored before the bit is set so
     * executeBindings reads the new string.
     */
    public void setTemplateName(@Nullable String templateName) {
        this.mTemplateName = templateName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Nullable
    public String getTemplateName() {
        return mTemplateName;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 38) {
            setModule((String) variable);
            return true;
        }
        if (variableId == 57) {
            setTemplateName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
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
            // Assigns rather than ORs, which still covers everything because both view updates
            // test bit 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it: 0x1 the module, 0x2 the template's name,
     * 0x4 a full rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the module bit or the full rebind bit; e.g. after only setTemplateName the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the module text is skipped, while 0x2 & 0x6 updates the
        // template name.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.moduleText, mModule);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.templateNameText, mTemplateName);
        }
    }

    @NonNull
    public static TemplateDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates through the data binding library with its default component, so the layout's
        // binding tags are processed; attachToParent is passed straight through.
        return ViewDataBinding.<TemplateDetailsLayoutBinding>inflateInternal(inflater, R.layout.template_details_layout,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateDetailsLayoutBinding bind(@NonNull View view) {
        // Delegates to the data binding library with the default component and this layout's id,
        // then narrows the result to this class.
        return (TemplateDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.template_details_layout);
    }
}
