/*
 * Holds the views of a scrolling content screen: a ScrollView root, a required inner LinearLayout,
 * and five optional text views. bind looks each child up under the root and throws
 * NullPointerException with the resource name when the container is missing. Any absent text view
 * leaves its field null, so code using the text fields must check them first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

import com.zoho.finance.views.RobotoMediumTextView;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @Nullable
    public final RobotoMediumTextView amountText;

    @Nullable
    public final RobotoMediumTextView dueText;

    @NonNull
    public final LinearLayout container;

    @Nullable
    public final RobotoMediumTextView headerText;

    @Nullable
    public final RobotoMediumTextView statusText;

    @Nullable
    public final RobotoMediumTextView subtitleText;

    public ScrollContentBinding(@NonNull ScrollView rootView, @Nullable RobotoMediumTextView amountText,
                                 @Nullable RobotoMediumTextView dueText, @NonNull LinearLayout container,
                                 @Nullable RobotoMediumTextView headerText, @Nullable RobotoMediumTextView statusText,
                                 @Nullable RobotoMediumTextView subtitleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.dueText = dueText;
        this.container = container;
        this.headerText = headerText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only the container is required; the texts are optional and stay null when absent.
     */
    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // The container is checked before any text lookup, so a missing container fails at once
        // without looking up the other IDs.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException unless the root is a ScrollView. The text lookups
        // pass straight into the constructor in the order amount, due, container, header, status,
        // subtitle, and a lookup that finds nothing yields null in that slot.
        return new ScrollContentBinding((ScrollView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.amount_text),
                ViewBindings.findChildViewById(rootView, R.id.due_text),
                container,
                ViewBindings.findChildViewById(rootView, R.id.header_text),
                ViewBindings.findChildViewById(rootView, R.id.status_text),
                ViewBindings.findChildViewById(rootView, R.id.subtitle_text));
    }
}
