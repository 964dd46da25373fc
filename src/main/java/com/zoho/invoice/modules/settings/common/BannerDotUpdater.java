/*
 * Runnable that repaints the banner's page-indicator dots. The dot at the chosen index gets the
 * selected drawable and every other dot gets the unselected one.
 */
package com.zoho.invoice.modules.settings.common;

import android.widget.ImageView;

import com.zoho.erp.retail.R;

public final class BannerDotUpdater implements Runnable {

    public final SettingsFragment fragment;

    public final ImageView[] dots;

    public final int selectedIndex;

    public BannerDotUpdater(SettingsFragment settingsFragment, ImageView[] imageViewArr, int i) {
        this.fragment = settingsFragment;
        this.dots = imageViewArr;
        this.selectedIndex = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        // A null entry is skipped but still uses up an index, so positions stay matched to pages.
        // For example, with index 1 and dots [a, null, c], no dot is marked selected. An index
        // outside the array leaves all dots unselected.
        for (ImageView imageView : this.dots) {
            int i2 = i + 1;
            if (imageView != null) {
                imageView.setImageResource(i == this.selectedIndex ? R.drawable.ic_settings_banner_selected_dot : R.drawable.ic_settings_banner_nonselected_dot);
            }
            i = i2;
        }
    }
}
