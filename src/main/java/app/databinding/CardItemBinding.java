/*
 * Holds direct references to a card's root CardView and its title and subtitle text views; getRoot
 * returns the card so callers can attach it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    /**
     * Stores the three views as given; nothing is looked up or checked here, so the caller
     * supplies the inflated views.
     */
    public CardItemBinding(@NonNull CardView root, @NonNull RobotoRegularTextView titleText,
            @NonNull RobotoRegularTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
