/*
 * Gives a customer card's views as fields: the constructor receives every view already found and
 * stores it unchanged, and getRoot returns the relative layout passed as rootView. It sets no
 * text, listeners or visibility itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumEditText;
import com.zoho.finance.views.RobotoMediumTextView;

public final class CustomerCardBinding implements ViewBinding {

    @NonNull

    public final RelativeLayout rootLayout;
    @NonNull

    public final AppCompatImageView avatarImage;
    @NonNull

    public final MaterialCardView cardView;
    /**
     * A nested binding; its views are reached through headerInclude, not as fields of this class.
     */
    @NonNull

    public final ProgressBarBinding headerInclude;
    @NonNull

    public final LinearLayout contentLayout;
    /**
     * The only editable view on the card.
     */
    @NonNull

    public final RobotoMediumEditText nameInput;
    /**
     * A FlexboxLayout, which wraps its children onto further lines when a row fills.
     */
    @NonNull

    public final FlexboxLayout tagsLayout;
    /**
     * A plain ImageView, unlike avatarImage and arrowIcon, which are AppCompatImageView.
     */
    @NonNull

    public final ImageView statusIcon;
    @NonNull

    public final RobotoMediumTextView titleText;
    @NonNull

    public final AppCompatImageView arrowIcon;
    /**
     * subtitleText and amountText are plain TextView, not the Roboto types used elsewhere here.
     */
    @NonNull

    public final TextView subtitleText;
    @NonNull

    public final LinearLayout footerLayout;
    @NonNull

    public final ConstraintLayout detailsLayout;
    @NonNull

    public final TextView amountText;
    @NonNull

    public final LinearLayout actionsLayout;
    @NonNull

    public final LinearLayout extraLayout;
    @NonNull

    public final RobotoMediumTextView balanceText;

    /**
     * Parameters follow field order, but several types repeat: two AppCompatImageView, two
     * TextView, two RobotoMediumTextView and four LinearLayout (content, footer, actions, extra),
     * so a swap among them compiles and binds the wrong view.
     */
    public CustomerCardBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull MaterialCardView cardView, @NonNull ProgressBarBinding headerInclude, @NonNull LinearLayout contentLayout, @NonNull RobotoMediumEditText nameInput, @NonNull FlexboxLayout tagsLayout, @NonNull ImageView statusIcon, @NonNull RobotoMediumTextView titleText, @NonNull AppCompatImageView arrowIcon, @NonNull TextView subtitleText, @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout detailsLayout, @NonNull TextView amountText, @NonNull LinearLayout actionsLayout, @NonNull LinearLayout extraLayout, @NonNull RobotoMediumTextView balanceText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.tagsLayout = tagsLayout;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.actionsLayout = actionsLayout;
        this.extraLayout = extraLayout;
        this.balanceText = balanceText;
    }

    /**
     * Returns the same RelativeLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
