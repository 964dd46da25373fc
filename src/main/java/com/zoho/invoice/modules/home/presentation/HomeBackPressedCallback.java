/*
 * Handles the system back press for one of two hosts, chosen by mode. In mode 0 the host is a
 * HomeFragment. If its tab strip is gone or the first tab is already selected, the activity
 * finishes; otherwise the pager scrolls back to tab 0. Any other mode treats the host as a
 * BankAccountEditFragment and asks its activity for an exit confirmation dialog.
 */
package com.zoho.invoice.modules.home.presentation;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import databinding.HomeFragmentBinding;

import com.google.android.material.tabs.TabLayout;
import com.zoho.invoice.address.fragment.DialogClickListener;
import com.zoho.invoice.base.BaseFragment;
import bankaccount.BankAccountEditFragment;

public final class HomeBackPressedCallback extends OnBackPressedCallback {
    public final int mode;
    public final BaseFragment host;

    public HomeBackPressedCallback(BaseFragment baseFragment, int mode) {
        // Passing true enables the callback at once, so it handles back presses as soon as it is
        // registered.
        super(true);
        this.mode = mode;
        this.host = baseFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) this.host;
                HomeFragmentBinding toolbarBinding5 = ((HomeFragment) this.host).binding;
                View view;
                // A null binding or tab layout does not count as hidden, so control goes on to the
                // tab position test.
                if (!(toolbarBinding5 != null && (view = toolbarBinding5.tabLayout) != null && view.getVisibility() == View.GONE)) {
                    HomeFragmentBinding toolbarBinding52 = ((HomeFragment) this.host).binding;
                    TabLayout tabLayout;
                    // A null binding, a null tab layout or any tab other than the first leads to
                    // the pager branch. For example, with tab 2 selected the pager scrolls to 0
                    // and the activity stays. With a null binding or pager, the press is consumed
                    // and nothing happens.
                    if (toolbarBinding52 == null || (tabLayout = toolbarBinding52.tabLayout) == null || tabLayout.getSelectedTabPosition() != 0) {
                        HomeFragmentBinding toolbarBinding53 = ((HomeFragment) this.host).binding;
                        if (toolbarBinding53 != null) {
                            ViewPager2 viewPager2 = toolbarBinding53.viewPager;
                            if (viewPager2 != null) {
                                ((HomeFragment) this.host).scrollToTab(viewPager2, 0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached when the tab strip is gone or tab 0 is already selected, so back leaves
                // the screen.
                homeFragment.getMActivity().finish();
                return;
            }
            default: {
                // The cast throws ClassCastException if a non-zero mode is paired with a host of
                // another type.
                BaseFragment fragment = (BankAccountEditFragment) this.host;
                fragment.getMActivity().showExitConfirmationDialog(new DialogClickListener(5, fragment));
                return;
            }
        }
    }
}
