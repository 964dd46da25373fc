/*
 * Data binding that shows a contact's notes in a card. setContactDetails stores the contact, sets
 * a dirty bit and asks for a rebind. When executeBindings runs, it reads and clears the bits under
 * the lock, then writes the notes text and the card's visibility. The bit 0x1, set by
 * invalidateAll from the constructor, and the bit 0x2, set by the setter, both lead to the same
 * full update.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;

/**
 * Data binding for res/layout/contact_notes_layout.xml (root tag "layout/contact_notes_layout_0"): its 4 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ContactNotesLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView notesText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final LinearLayout layout;

    @Nullable
    protected ContactDetails mContactDetails;

    /**
     * Bit 0x1 marks invalidate-all, bit 0x2 a new contact; read and written only while
     * synchronized on this binding.
     */
    private long dirtyFlags = -1;

    public ContactNotesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactNotesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notesText = (RobotoRegularTextView) bindings[1];
        this.cardView = (CardView) bindings[0];
        this.view3 = (ImageView) bindings[3];
        this.layout = (LinearLayout) bindings[2];
        // The card and notes text carried tags for mapBindings; those are cleared now that the
        // fields hold the views.
        this.notesText.setTag(null);
        this.cardView.setTag(null);
        // Stores this binding on the root so it can be found from the view again.
        setRootTag(root);
        // Sets bit 0x1 so the first pass runs even with no contact, clearing the text and hiding
        // the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 8 is accepted; any other id returns false. A value of another class passed with
        // id 8 throws ClassCastException on the cast.
        if (variableId == 8) {
            setContactDetails((ContactDetails) variable);
            return true;
        }
        return false;
    }

    /** The contact whose notes the card shows; the card hides when it has none. */
    public void setContactDetails(@Nullable ContactDetails contactDetails) {
        this.mContactDetails = contactDetails;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of property 8 are told first; the views change only when executeBindings runs
        // after the rebind request.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter call racing with this pass sets a
            // bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // After the constructor the flags are 0x1, and after a set they include 0x2; either hits
        // mask 0x3. A null contact, or null or empty notes, makes the card GONE; otherwise it is
        // VISIBLE with the text set.
        if ((flags & 0x3L) != 0) {
            String notes = mContactDetails != null ? mContactDetails.getNotes() : null;
            TextViewBindingAdapter.setText(notesText, notes);
            cardView.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static ContactNotesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ContactNotesLayoutBinding>inflateInternal(inflater, R.layout.contact_notes_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ContactNotesLayoutBinding bind(@NonNull View view) {
        // Resolves through DataBindingUtil's mapper for contact_notes_layout; the cast assumes
        // that mapper returns this class for the view.
        return (ContactNotesLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_notes_layout);
    }
}
