/*
 * Pairs a LinearLayout root with the DialogHeaderBinding of its one included layout, stored as
 * footerBar. getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterRowBinding implements ViewBinding {
    @NonNull
    public final DialogHeaderBinding footerBar;

    @NonNull
    public final LinearLayout root;

    /**
     * The parameter named titleLayoutBinding is a DialogHeaderBinding and becomes footerBar.
     */
    public FooterRowBinding(@NonNull LinearLayout linearLayout, @NonNull DialogHeaderBinding titleLayoutBinding) {
        this.root = linearLayout;
        this.footerBar = titleLayoutBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
