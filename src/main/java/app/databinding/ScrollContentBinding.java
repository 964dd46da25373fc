package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for a layout rooted in a ScrollView. Only rootView and container are non-null; the
 * four text views are nullable, so callers must null-check each before use.
 */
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

    /**
     * Arguments are positional and all text views share one type, so swapping two of them still
     * compiles.
     */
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
}
