/*
 * Wraps a card layout for view binding, holding the card itself, its content LinearLayout and a
 * title text view. getRoot hands back the card, so the card is the view that gets added to a
 * parent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;

public final class CardBinding2 implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RobotoMediumTextView titleText;

    public CardBinding2(@NonNull MaterialCardView cardView, @NonNull LinearLayout contentLayout,
            @NonNull RobotoMediumTextView titleText) {
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card field doubles as the root view, with no separate root field.
        return cardView;
    }
}
