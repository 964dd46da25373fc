/*
 * Holds the views of a form with a title, subtitle, icon, info note, note input and footer, inside
 * content and root LinearLayouts, plus a DialogHeaderBinding for an included part. No lookup
 * happens here: the caller builds every view and nested binding, the constructor only stores them,
 * and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.CustomInfoNote;

public final class InfoNoteFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RobotoRegularEditText noteInput;

    @NonNull
    public final CustomInfoNote infoNote;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final DialogHeaderBinding includedFooter;

    @NonNull
    public final RobotoRegularTextView footerText;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The parameter order differs from the field order, so callers must pass views in this order;
     * the three RobotoRegularTextView arguments share a type, so a swap still compiles and puts
     * text in the wrong view.
     */
    public InfoNoteFormBinding(@NonNull LinearLayout rootView,
                                @NonNull RobotoRegularEditText noteInput,
                                @NonNull RobotoRegularTextView titleText, @NonNull CustomInfoNote infoNote,
                                @NonNull RobotoRegularTextView subtitleText,
                                @NonNull AppCompatImageView iconView, @NonNull LinearLayout contentLayout,
                                @NonNull RobotoRegularTextView footerText,
                                @NonNull DialogHeaderBinding includedFooter) {
        this.rootLayout = rootView;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.infoNote = infoNote;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.includedFooter = includedFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
