/*
 * ViewPager2 page callback that keeps the banner's indicator dots in step with the selected page
 * by posting a BannerDotUpdater for each selection.
 */
package com.zoho.invoice.modules.settings.common;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import databinding.SettingsBinding;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final ImageView[] dots;

    public final SettingsFragment fragment;

    public BannerPageChangeListener(SettingsFragment settingsFragment, ImageView[] imageViewArr) {
        this.fragment = settingsFragment;
        this.dots = imageViewArr;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        SettingsBinding settingsBinding = this.fragment.binding;
        // A null binding means the fragment's views are gone, so the update is dropped. Posting
        // runs the repaint later on the pager's message queue, not inside this callback.
        if (settingsBinding != null) {
            settingsBinding.settingsViewPager.post(new BannerDotUpdater(this.fragment, this.dots, i));
        }
    }
}
