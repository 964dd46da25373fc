/*
 * Holds typed references to every view of an item details layout, so callers can fill the views
 * without looking up ids. Nested layouts are exposed as binding objects of their own: two rows of
 * the same included binding type and one progress bar binding, each in its own field. getRoot
 * returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemDetailsBinding implements ViewBinding {
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final IncludedRowBinding2 firstIncludedRow;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final RobotoRegularTextView noteView;
    @NonNull public final LinearLayout extraLayout;
    @NonNull public final RobotoRegularTextView extraView;
    @NonNull public final LinearLayout rootLayout;
    /**
     * This field holds the progress bar binding, not an IncludedRowBinding2 like the rows before
     * and after it.
     */
    @NonNull public final ProgressBarBinding secondIncludedRow;
    @NonNull public final RobotoRegularTextView subtitleView;
    @NonNull public final RobotoRegularTextView titleView;
    @NonNull public final IncludedRowBinding2 thirdIncludedRow;
    @NonNull public final RobotoRegularTextView unitView;
    @NonNull public final RobotoRegularTextView valueView;

    /**
     * The seventeen arguments are assigned by position: root, header layout, title, details
     * layout, icon, content layout, action layout, subtitle, first included row, progress bar row,
     * extra layout, extra text, footer layout, value, unit, note, then the third included row.
     * Swapping two arguments of the same type still compiles but wires the wrong view.
     */
    public ItemDetailsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull LinearLayout linearLayout3, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull RobotoRegularTextView robotoRegularTextView2, @NonNull IncludedRowBinding2 includedRowBinding2, @NonNull ProgressBarBinding progressBarBinding, @NonNull LinearLayout linearLayout6, @NonNull RobotoRegularTextView robotoRegularTextView3, @NonNull LinearLayout linearLayout7, @NonNull RobotoRegularTextView robotoRegularTextView4, @NonNull RobotoRegularTextView robotoRegularTextView5, @NonNull RobotoRegularTextView robotoRegularTextView6, @NonNull IncludedRowBinding2 includedRowBinding22) {
        this.rootLayout = linearLayout;
        this.headerLayout = linearLayout2;
        this.titleView = robotoRegularTextView;
        this.detailsLayout = linearLayout3;
        this.iconView = appCompatImageView;
        this.contentLayout = linearLayout4;
        this.actionLayout = linearLayout5;
        this.subtitleView = robotoRegularTextView2;
        this.firstIncludedRow = includedRowBinding2;
        this.secondIncludedRow = progressBarBinding;
        this.extraLayout = linearLayout6;
        this.extraView = robotoRegularTextView3;
        this.footerLayout = linearLayout7;
        this.valueView = robotoRegularTextView4;
        this.unitView = robotoRegularTextView5;
        this.noteView = robotoRegularTextView6;
        this.thirdIncludedRow = includedRowBinding22;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
