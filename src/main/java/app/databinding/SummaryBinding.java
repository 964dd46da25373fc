/*
 * Binds a summary block of six text views, subtotal, tax, total and the creator's name, initials
 * and time, inside a linear layout. bind looks each view up under the given root in a fixed order
 * and builds the binding only when all six exist; otherwise it throws. The constructor only stores
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;
    /**
     * subtotalText, taxText and totalText hold the amounts; nothing here formats or fills them.
     */
    @NonNull

    public final RobotoRegularTextView subtotalText;
    @NonNull

    public final RobotoRegularTextView taxText;
    @NonNull

    public final RobotoRegularTextView totalText;

    /** Who created the record, their initials and when. */
    @NonNull
    public final RobotoRegularTextView userNameText;
    @NonNull
    public final RobotoRegularTextView initialsText;
    @NonNull
    public final RobotoRegularTextView createdTimeText;

    public SummaryBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView subtotalText, @NonNull RobotoRegularTextView taxText, @NonNull RobotoRegularTextView totalText, @NonNull RobotoRegularTextView userNameText, @NonNull RobotoRegularTextView initialsText, @NonNull RobotoRegularTextView createdTimeText) {
        this.rootLayout = rootView;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.userNameText = userNameText;
        this.initialsText = initialsText;
        this.createdTimeText = createdTimeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Looks up each text by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Each break leaves the labelled block and skips the remaining lookups, landing on the
        // throw.
        missingId: {
            id = R.id.subtotal_text;
            RobotoRegularTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
            if (subtotalText == null) {
                break missingId;
            }
            id = R.id.tax_text;
            RobotoRegularTextView taxText = ViewBindings.findChildViewById(rootView, id);
            // Example: with subtotal_text present and tax_text absent, id holds R.id.tax_text when
            // the break runs, and total_text and the rest are never looked up.
            if (taxText == null) {
                break missingId;
            }
            id = R.id.total_text;
            RobotoRegularTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            RobotoRegularTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.initials_text;
            RobotoRegularTextView initialsText = ViewBindings.findChildViewById(rootView, id);
            if (initialsText == null) {
                break missingId;
            }
            id = R.id.created_time_text;
            RobotoRegularTextView createdTimeText = ViewBindings.findChildViewById(rootView, id);
            if (createdTimeText == null) {
                break missingId;
            }
            // Reached only when all six views were found; the root must be a LinearLayout or the
            // cast fails.
            return new SummaryBinding((LinearLayout) rootView, subtotalText, taxText, totalText, userNameText, initialsText, createdTimeText);
        }
        // getResourceName gives the full name, package:id/entry, so the message shows which id is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
