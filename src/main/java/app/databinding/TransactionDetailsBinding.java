/*
 * Binds a transaction's Details onto its notes, terms and template rows, and forwards the template
 * name and module to an included template_details_layout binding. setDetails stores the value,
 * sets bit 0x2 and requests a rebind; invalidateAll sets bit 0x4 and also invalidates the include.
 * executeBindings takes and clears the bits and recomputes texts and visibilities when either bit
 * is set. It then always lets the include run its own pending bindings. The include's pending
 * state also counts in hasPendingBindings, and it receives the same lifecycle owner.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public final class TransactionDetailsBinding extends TransactionDetailsBinding5 {

    /**
     * Registers template_details_layout as an include inside the view at slot 2, stored at slot 8
     * of the 14 view slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2,
                new String[]{"template_details_layout"},
                new int[]{8},
                new int[]{R.layout.template_details_layout});
        // IDs of the remaining views, each with the slot it is stored under.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_items_header_layout, 7);
        sViewsWithIds.put(R.id.line_items, 9);
        sViewsWithIds.put(R.id.transaction_details_line_items_header_separator, 10);
        sViewsWithIds.put(R.id.total_line_item, 11);
        sViewsWithIds.put(R.id.notes_text, 12);
        sViewsWithIds.put(R.id.terms_and_conditions_text, 13);
    }

    public long dirtyFlags;

    public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root,
            LineItemsHeaderLayoutBinding lineItemsHeaderLayout, RobotoRegularTextView amountText,
            LinearLayout dateRow, TemplateDetailsLayoutBinding footerInclude, RobotoRegularTextView dateText,
            LinearLayout itemsRow, LinearLayout contentLayout, View separator) {
        super(bindingComponent, root, lineItemsHeaderLayout, amountText, dateRow, footerInclude, dateText, itemsRow,
                contentLayout, separator);
    }

    @Override
    public final void setDetails(@Nullable Details details) {
        this.mDetails = details;
        synchronized (this) {
            dirtyFlags |= 0x1L << 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared in one locked step, so a setDetails during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Details details = mDetails;
        // Mask 6 covers bit 0x2 (setDetails) and bit 0x4 (invalidateAll).
        long detailsDirty = dirtyFlags & 6L;
        String module = null;
        int templateVisibility = 0;
        String templateName;
        boolean isInvoice;
        int termsVisibility;
        int notesVisibility;
        String trimmedTerms;
        String trimmedNotes;
        if (detailsDirty != 0L) {
            String terms;
            String notes;
            // A null Details leaves the module null, so isInvoice is false and the template row
            // ends up hidden.
            if (details != null) {
                templateName = details.getTemplate_name();
                module = details.getMModule();
                terms = details.getTerms();
                notes = details.getNotes();
            } else {
                notes = null;
                templateName = null;
                terms = null;
            }
            if (module != null) {
                isInvoice = module.equals("invoices");
            } else {
                isInvoice = false;
            }
            // Bits added in this method go only to the local copy and choose which module
            // comparisons run later in this pass.
            if (detailsDirty != 0L) {
                if (isInvoice) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Emptiness is checked on the untrimmed text: notes of "  " keep the row VISIBLE but
            // show an empty string after trim.
            trimmedTerms = terms != null ? terms.trim() : null;
            boolean termsEmpty = TextUtils.isEmpty(terms);
            boolean notesEmpty = TextUtils.isEmpty(notes);
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= termsEmpty ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= notesEmpty ? 64L : 32L;
            }
            trimmedNotes = notes != null ? notes.trim() : null;
            termsVisibility = termsEmpty ? View.GONE : View.VISIBLE;
            notesVisibility = notesEmpty ? View.GONE : View.VISIBLE;
        } else {
            trimmedNotes = null;
            templateName = null;
            trimmedTerms = null;
            termsVisibility = 0;
            isInvoice = false;
            notesVisibility = 0;
        }

        // Each match flag is true when the module equals that value or any module checked before it.
        boolean matchesUpToCreditNote;
        // The credit-note comparison runs only when bit 0x2000 says the module was not an invoice;
        // each later step likewise compares only after the previous step's not-matched bit.
        if ((dirtyFlags & 0x2000L) != 0L && module != null) {
            matchesUpToCreditNote = module.equals("credit_notes");
        } else {
            matchesUpToCreditNote = false;
        }
        detailsDirty = dirtyFlags & 6L;
        // Example: module "estimates" fails the invoice and credit-note checks (bits 0x2000,
        // 0x8000) and matches at the estimate step (0x1000). Every later step then inherits true,
        // ending with bit 0x400.
        if (detailsDirty != 0L) {
            if (isInvoice) {
                matchesUpToCreditNote = true;
            }
            if (detailsDirty != 0L) {
                if (matchesUpToCreditNote) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            matchesUpToCreditNote = false;
        }

        boolean matchesUpToEstimate;
        if ((dirtyFlags & 0x8000L) != 0L && module != null) {
            matchesUpToEstimate = module.equals("estimates");
        } else {
            matchesUpToEstimate = false;
        }
        detailsDirty = dirtyFlags & 6L;
        if (detailsDirty != 0L) {
            if (matchesUpToCreditNote) {
                matchesUpToEstimate = true;
            }
            if (detailsDirty != 0L) {
                if (matchesUpToEstimate) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            matchesUpToEstimate = false;
        }

        boolean matchesUpToSalesReceipt;
        if ((dirtyFlags & 0x800L) != 0L && module != null) {
            matchesUpToSalesReceipt = module.equals("sales_receipt");
        } else {
            matchesUpToSalesReceipt = false;
        }
        detailsDirty = dirtyFlags & 6L;
        if (detailsDirty != 0L) {
            if (matchesUpToEstimate) {
                matchesUpToSalesReceipt = true;
            }
            if (detailsDirty != 0L) {
                if (matchesUpToSalesReceipt) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            matchesUpToSalesReceipt = false;
        }

        boolean matchesUpToSalesOrder;
        // The module values compared in order are invoices, credit_notes, estimates,
        // sales_receipt, salesorder and purchase_order; any other value, such as "bills", ends
        // with bit 0x200.
        if ((dirtyFlags & 0x80L) != 0L && module != null) {
            matchesUpToSalesOrder = module.equals("salesorder");
        } else {
            matchesUpToSalesOrder = false;
        }
        detailsDirty = dirtyFlags & 6L;
        if (detailsDirty != 0L) {
            if (matchesUpToSalesReceipt) {
                matchesUpToSalesOrder = true;
            }
            if (detailsDirty != 0L) {
                if (matchesUpToSalesOrder) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            matchesUpToSalesOrder = false;
        }

        boolean matchesUpToPurchaseOrder;
        if ((dirtyFlags & 0x20000L) != 0L && module != null) {
            matchesUpToPurchaseOrder = module.equals("purchase_order");
        } else {
            matchesUpToPurchaseOrder = false;
        }
        detailsDirty = dirtyFlags & 6L;
        if (detailsDirty != 0L) {
            if (matchesUpToSalesOrder) {
                matchesUpToPurchaseOrder = true;
            }
            if (detailsDirty != 0L) {
                if (matchesUpToPurchaseOrder) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            matchesUpToPurchaseOrder = false;
        }

        boolean showTemplate;
        // The template name is checked only when some module matched; an empty or null name still
        // hides the row.
        if ((dirtyFlags & 0x400L) != 0L) {
            showTemplate = !TextUtils.isEmpty(templateName);
        } else {
            showTemplate = false;
        }
        detailsDirty = dirtyFlags & 6L;
        if (detailsDirty != 0L) {
            // Without a module match the template row is GONE whatever the template name is.
            if (!matchesUpToPurchaseOrder) {
                showTemplate = false;
            }
            if (detailsDirty != 0L) {
                dirtyFlags |= showTemplate ? 1048576L : 524288L;
            }
            templateVisibility = showTemplate ? View.VISIBLE : View.GONE;
        }
        // All seven writes share the details mask: notes go to amountText and dateRow, and terms
        // go to dateText and itemsRow. The template name and module reach the include even when
        // its root is hidden.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, trimmedNotes);
            this.dateRow.setVisibility(notesVisibility);
            this.footerInclude.getRoot().setVisibility(templateVisibility);
            this.footerInclude.setTemplateName(templateName);
            this.footerInclude.setModule(module);
            TextViewBindingAdapter.setText(this.dateText, trimmedTerms);
            this.itemsRow.setVisibility(termsVisibility);
        }
        // Runs on every pass, so pending work in the include is done even when this binding's own
        // bits were clear.
        executeBindingsOn(footerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also counts, so a rebind is still reported when only the include has
        // changes.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L << 2;
        }
        // The include is invalidated too, so its views are rewritten along with this layout's.
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                // Local field 0 is the footerInclude binding; its changes are handled in
                // onChangeFooterInclude.
                return onChangeFooterInclude((TemplateDetailsLayoutBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeFooterInclude(TemplateDetailsLayoutBinding binding, int fieldId) {
        // Field id 0 sets bit 0x1, which lies outside mask 6, so a later pass rewrites none of
        // this layout's own views; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so LiveData it observes follows the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 16 routes through setDetails; a value that is not a Details throws
        // ClassCastException, and any other id returns false.
        if (16 == variableId) {
            setDetails((Details) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
