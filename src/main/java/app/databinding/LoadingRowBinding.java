/*
 * Holds the views of a row: a title, a leading icon, a progress bar, a status text, a nested
 * LinearLayout and two more icons, all under one LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class LoadingRowBinding implements ViewBinding {
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final AppCompatImageView firstIconView;
    @NonNull public final AppCompatImageView leadingIconView;
    @NonNull public final ProgressBar progressView;
    @NonNull public final RobotoRegularTextView statusView;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final AppCompatImageView secondIconView;
    @NonNull public final RobotoRegularTextView titleView;

    /**
     * The parameters are assigned by position: root, title, leading icon, progress bar, status,
     * action layout, first icon, second icon. The three icon arguments share a type, so swapping
     * them compiles without any error.
     */
    public LoadingRowBinding(@NonNull LinearLayout linearLayout, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView robotoRegularTextView2, @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3) {
        this.rootLayout = linearLayout;
        this.titleView = robotoRegularTextView;
        this.leadingIconView = appCompatImageView;
        this.progressView = progressBar;
        this.statusView = robotoRegularTextView2;
        this.actionLayout = linearLayout2;
        this.firstIconView = appCompatImageView2;
        this.secondIconView = appCompatImageView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the LinearLayout passed first to the constructor.
        return this.rootLayout;
    }
}
