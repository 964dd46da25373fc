/*
 * Holds typed references to the eleven views of a contact persons layout, plus its LinearLayout
 * root. The data binding runtime builds these references from one pass over the inflated tree. The
 * public constructor maps the tree into a 12-slot array, and the private one reads fixed slots
 * from it; inflate and bind both reach that constructor through the runtime. The dirty flag only
 * tracks whether a rebind is pending: executeBindings clears it and writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/contact_persons_layout.xml (root tag "layout/contact_persons_layout_0"): its 12 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ContactPersonsLayoutBinding extends ViewDataBinding {

    /**
     * Null because no include needs its own binding built by mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is gathered by plain id beyond the tagged ones.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final LinearLayout firstContactLayout;

    @NonNull
    public final RobotoRegularTextView firstContactText;

    @NonNull
    public final LinearLayout secondContactLayout;

    @NonNull
    public final RobotoRegularTextView secondContactText;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoRegularTextView detailText;

    @NonNull
    public final RobotoRegularTextView thirdContactText;

    @NonNull
    public final LinearLayout thirdContactLayout;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final RobotoRegularTextView actionText;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start. The
     * constructor then narrows it to bit 0 through invalidateAll, and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public ContactPersonsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 12-slot array: slot 0 is the root and slots
        // 1 to 11 are the tagged views. The array goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContactPersonsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Slot numbers follow the tag order in the layout, not the field order. For example,
        // detailText is slot 2 and actionIcon is slot 11, so a layout edit that renumbers tags
        // must be mirrored in these casts.
        this.nameText = (RobotoMediumTextView) bindings[1];
        this.firstContactLayout = (LinearLayout) bindings[8];
        this.firstContactText = (RobotoRegularTextView) bindings[9];
        this.secondContactLayout = (LinearLayout) bindings[6];
        this.secondContactText = (RobotoRegularTextView) bindings[7];
        this.subtitleText = (RobotoRegularTextView) bindings[3];
        this.detailText = (RobotoRegularTextView) bindings[2];
        this.thirdContactText = (RobotoRegularTextView) bindings[5];
        this.thirdContactLayout = (LinearLayout) bindings[4];
        this.actionIcon = (ImageView) bindings[11];
        this.actionText = (RobotoRegularTextView) bindings[10];
        // Clearing each binding tag after mapping frees the views' tags; the root in slot 0 is
        // cleared too, though it keeps no field.
        this.nameText.setTag(null);
        this.firstContactLayout.setTag(null);
        this.firstContactText.setTag(null);
        this.secondContactLayout.setTag(null);
        this.secondContactText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.thirdContactText.setTag(null);
        this.thirdContactLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionIcon.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding so the runtime can find the binding from the view.
        setRootTag(root);
        // Sets the flag and asks for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, since with no variables nothing else can be marked dirty;
            // every read and write of dirtyFlags holds this lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id; false tells the caller the id is unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, as there are no expressions to evaluate; hasPendingBindings turns
        // false once this pass runs.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ContactPersonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view bindings in this package, the runtime does the inflating and attaching
        // here and ends in the public constructor.
        return ViewDataBinding.<ContactPersonsLayoutBinding>inflateInternal(inflater, R.layout.contact_persons_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated contact_persons_layout tree; the cast relies on the runtime
     * mapping this layout id to this class.
     */
    public static ContactPersonsLayoutBinding bind(@NonNull View view) {
        return (ContactPersonsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_persons_layout);
    }
}
