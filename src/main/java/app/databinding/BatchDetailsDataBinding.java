/*
 * Binds the batch_details_data layout as a data binding with two shapes. The public constructor,
 * reached through inflate and bind, holds the full screen, with the list, summary, balance and
 * custom-fields sections all required, and it sets the row-only fields to null. The protected
 * constructor serves a batch-row subclass: it takes that row's views directly, looks up the add
 * button, custom-fields and quantity sections by id, and leaves each null when absent, along with
 * all list-level fields. Setters store their variables, mark dirty bits for three of them and
 * request a rebind; executeBindings takes and clears those bits.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import databinding.QuantityLayoutBinding;

/**
 * View binding for res/layout/batch_details_data.xml.
 */
public class BatchDetailsDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set only by the public constructor; null in a row binding, as are the batches, summary, app
     * bar, container, balance and list fields.
     */
    @Nullable
    public final View emptyView;

    @Nullable
    public final LinearLayout batchesLayout;

    @Nullable
    public final LinearLayout summaryLayout;

    @Nullable
    public final View appBar;

    @Nullable
    public final LinearLayout container;

    /**
     * Set by both constructors: the screen passes any View, while a row passes an ImageView that
     * may be null.
     */
    @NonNull
    public final View removeOption;

    /**
     * Always present in the screen form; in a row it is null unless the row has a quantity_layout
     * child.
     */
    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    /**
     * A row passes a RobotoRegularEditText here, which the field accepts because the type is
     * EditText.
     */
    @NonNull
    public final EditText batchInNumber;

    @NonNull
    public final LinearLayout batchInNumberLayout;

    /**
     * In a row this is looked up by R.id.add_button. The generic lookup casts to Button on
     * assignment, so a view of another type under that id throws ClassCastException.
     */
    @NonNull
    public final Button addButton;

    @NonNull
    public final BatchCustomFieldsLayoutBinding customFieldsLayout;

    @Nullable
    public final BatchDetailsDataBalanceLayoutBinding balanceLayout;

    @Nullable
    public final BatchListBinding batchList;

    /** The batch row's own views, as its data-binding Impl (BatchDetailsBinding3) passes them. */
    @Nullable
    public final BatchStorageIncludeBinding storageLayout;

    /**
     * Set only by the row constructor; the screen constructor leaves these four row fields null.
     */
    @Nullable
    public final LinearLayout batchDetailsLayout;

    @Nullable
    public final RobotoRegularTextView batchNumberText;

    @Nullable
    public final QuantityBinding quantity;

    /**
     * Written by setBatchDetails, which setVariable also calls for variable id 3.
     */
    @Nullable
    protected BatchDetails batchDetails;

    /**
     * Stored by setTracked, which requests a rebind without setting a dirty bit.
     */
    @Nullable
    protected Boolean tracked;

    /**
     * False until setReadOnly is called.
     */
    protected boolean readOnly;

    @Nullable
    protected Object mOutQuantityMode;

    @Nullable
    protected Object mPickedMode;

    /**
     * Bit set of pending changes: 0x1 is batchDetails, 0x2 is out-quantity mode and 0x4 is picked
     * mode. The initial -1 sets every bit, so a new binding starts fully pending. Every later read
     * and write holds the lock on this object.
     */
    private long mDirtyFlags = -1L;

    public BatchDetailsDataBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull LinearLayout batchesLayout, @NonNull LinearLayout summaryLayout, @NonNull View appBar, @NonNull LinearLayout container, @NonNull View removeOption, @NonNull QuantityLayoutBinding quantityLayout, @NonNull EditText batchInNumber, @NonNull LinearLayout batchInNumberLayout, @NonNull Button addButton, @NonNull BatchCustomFieldsLayoutBinding customFieldsLayout, @NonNull BatchDetailsDataBalanceLayoutBinding balanceLayout, @NonNull BatchListBinding batchList) {
        // Passes zero observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.batchesLayout = batchesLayout;
        this.summaryLayout = summaryLayout;
        this.appBar = appBar;
        this.container = container;
        this.removeOption = removeOption;
        this.quantityLayout = quantityLayout;
        this.batchInNumber = batchInNumber;
        this.batchInNumberLayout = batchInNumberLayout;
        this.addButton = addButton;
        this.customFieldsLayout = customFieldsLayout;
        this.balanceLayout = balanceLayout;
        this.batchList = batchList;
        this.storageLayout = null;
        this.batchDetailsLayout = null;
        this.batchNumberText = null;
        this.quantity = null;
        // setRootTag records this binding on the root view so it can be found again from that
        // view; invalidateAll then marks every bit dirty and schedules the first binding pass.
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * The batch quantity row (batch_quantity_line_item_layout): the views its Impl maps. The add
     * button, custom fields and quantity section (quantity_layout) the adapter reaches are looked up in the
     * row by id (null when the row lacks them); the list-level sections stay null.
     */
    protected BatchDetailsDataBinding(@Nullable Object bindingComponent, @NonNull View root, @Nullable BatchStorageIncludeBinding storageLayout, @Nullable LinearLayout batchDetailsLayout, @Nullable RobotoRegularTextView batchNumberText, @Nullable RobotoRegularEditText batchInNumber, @Nullable LinearLayout batchInNumberLayout, @Nullable QuantityBinding quantity, @Nullable ImageView removeOption) {
        // Unlike the public constructor, this one calls neither setRootTag nor invalidateAll; the
        // dirty flags still start at -1 from the field initializer.
        super(bindingComponent, root, 0);
        // Casts the root, so a row root that is not a LinearLayout throws ClassCastException.
        this.rootView = (LinearLayout) root;
        this.storageLayout = storageLayout;
        this.batchDetailsLayout = batchDetailsLayout;
        this.batchNumberText = batchNumberText;
        this.batchInNumber = batchInNumber;
        this.batchInNumberLayout = batchInNumberLayout;
        this.quantity = quantity;
        this.removeOption = removeOption;
        // An optional lookup: findChildViewById returns null when the id is absent, and no
        // exception follows.
        this.addButton = ViewBindings.findChildViewById(root, R.id.add_button);
        View view = ViewBindings.findChildViewById(root, R.id.custom_fields_layout);
        // The nested section is bound only when found, but BatchCustomFieldsLayoutBinding.bind
        // still throws if the found view lacks either of its two children.
        this.customFieldsLayout = view != null ? BatchCustomFieldsLayoutBinding.bind(view) : null;
        view = ViewBindings.findChildViewById(root, R.id.quantity_layout);
        this.quantityLayout = view != null ? QuantityLayoutBinding.bind(view) : null;
        this.emptyView = null;
        this.batchesLayout = null;
        this.summaryLayout = null;
        this.appBar = null;
        this.container = null;
        this.balanceLayout = null;
        this.batchList = null;
    }

    public void setBatchDetails(@Nullable BatchDetails batchDetails) {
        this.batchDetails = batchDetails;
        synchronized (this) {
            // Sets this variable's bit under the same lock that executeBindings uses, so the bit
            // cannot be lost between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to a single pass.
        requestRebind();
    }

    @Nullable
    public BatchDetails getBatchDetails() {
        return batchDetails;
    }

    /** Whether the item is batch tracked (the row then hides the manufactured date). */
    public void setTracked(@Nullable Boolean tracked) {
        // Only stored; because no dirty bit is set, hasPendingBindings does not report this change
        // by itself.
        this.tracked = tracked;
        requestRebind();
    }

    /** A read-only row shows the quantity without editing. */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        requestRebind();
    }

    public void setOutQuantityMode(@Nullable Object outQuantityMode) {
        // Same pattern as setBatchDetails, using bit 0x2.
        this.mOutQuantityMode = outQuantityMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getOutQuantityMode() {
        return mOutQuantityMode;
    }

    public void setPickedMode(@Nullable Object pickedMode) {
        // Same pattern, using bit 0x4.
        this.mPickedMode = pickedMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Object getPickedMode() {
        return mPickedMode;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so tracked, readOnly and the two modes can be set only
        // through their own setters.
        if (variableId == 3) {
            setBatchDetails((BatchDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered (the count passed to the
        // superclass is zero).
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. Because the flags start at -1, this stays true after
            // construction until the first executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets all 64 bits, not just the three in use, so every variable counts as changed.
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
            // Reads and clears the flags in one locked step, so a setter that runs during the pass
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root in both the screen form and the row form.
        return rootView;
    }

    @NonNull
    public static BatchDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchDetailsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the inflated root is returned; a non-null parent
        // only supplies layout params until the manual addView below.
        View root = inflater.inflate(R.layout.batch_details_data, parent, false);
        // Precondition: attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchDetailsDataBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and reaches the error code with id still set to the view that
        // was not found.
        missingId: {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.batches_layout;
            LinearLayout batchesLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchesLayout == null) {
                break missingId;
            }
            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.remove_option;
            View removeOption = ViewBindings.findChildViewById(rootView, id);
            if (removeOption == null) {
                break missingId;
            }
            id = R.id.quantity_layout;
            // Required in the screen form, where absence breaks out; the row constructor instead
            // leaves this section null.
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            id = R.id.batch_in_number;
            EditText batchInNumber = ViewBindings.findChildViewById(rootView, id);
            if (batchInNumber == null) {
                break missingId;
            }
            id = R.id.batch_in_number_layout;
            LinearLayout batchInNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchInNumberLayout == null) {
                break missingId;
            }
            id = R.id.add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.custom_fields_layout;
            View customFieldsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsLayoutView == null) {
                break missingId;
            }
            // BatchCustomFieldsLayoutBinding.bind throws its own NullPointerException, naming
            // custom_fields_view or custom_fields_button, if this included view lacks them, and
            // that happens before the balance and list lookups run.
            BatchCustomFieldsLayoutBinding customFieldsLayout = BatchCustomFieldsLayoutBinding.bind(customFieldsLayoutView);
            id = R.id.balance_layout;
            View balanceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayoutView == null) {
                break missingId;
            }
            // BatchDetailsDataBalanceLayoutBinding.bind likewise throws, naming the first of its
            // six ids that is absent, before the list lookup runs.
            BatchDetailsDataBalanceLayoutBinding balanceLayout = BatchDetailsDataBalanceLayoutBinding.bind(balanceLayoutView);
            id = R.id.batch_list;
            View batchListView = ViewBindings.findChildViewById(rootView, id);
            if (batchListView == null) {
                break missingId;
            }
            BatchListBinding batchList = BatchListBinding.bind(batchListView);
            // getDefaultComponent supplies the binding component that was set on DataBindingUtil,
            // or null if none was set. The cast to LinearLayout runs only after every section is
            // found.
            return new BatchDetailsDataBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, emptyView, batchesLayout, summaryLayout, appBar, container, removeOption, quantityLayout, batchInNumber, batchInNumberLayout, addButton, customFieldsLayout, balanceLayout, batchList);
        }
        // Names the missing view by its full resource name, as the other bind methods in this
        // package do.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
