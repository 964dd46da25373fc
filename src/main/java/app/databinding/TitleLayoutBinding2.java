/*
 * Binds a second title bar variant with five required children: a title text, back and close
 * buttons and two cards. inflate feeds bind, and bind resolves each id below the root in order and
 * constructs the binding only when all are present; otherwise it throws naming the first id not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/title_layout2.xml.
 */
public final class TitleLayoutBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button backButton;

    @NonNull
    public final MaterialCardView titleCard;

    @NonNull
    public final MaterialCardView toolbarCard;

    @NonNull
    public final Button closeButton;

    /**
     * Expected to be called from bind, which has already verified that none of these views is
     * null.
     */
    public TitleLayoutBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button backButton, @NonNull MaterialCardView titleCard, @NonNull MaterialCardView toolbarCard, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.titleCard = titleCard;
        this.toolbarCard = toolbarCard;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root joins it through addView when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.title_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TitleLayoutBinding2 bind(@NonNull View rootView) {
        // Holds the id under lookup; a break from the labeled block leaves it pointing at the
        // missing view.
        int id;
        missingId: {
            // Ids such as title_text, back_button and close_button also appear in
            // TitleLayoutBinding; each lookup searches only under this root, so it resolves within
            // this tree alone.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_card;
            MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, id);
            if (titleCard == null) {
                break missingId;
            }
            id = R.id.toolbar_card;
            MaterialCardView toolbarCard = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCard == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new TitleLayoutBinding2((LinearLayout) rootView, titleText, backButton, titleCard, toolbarCard, closeButton);
        }
        // Example: if title_card and toolbar_card are both missing, the break happens at
        // title_card, so only title_card appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
