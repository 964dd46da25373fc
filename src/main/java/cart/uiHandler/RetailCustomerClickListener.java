/*
 * Opens the retail customer selection bottom sheet when the view is clicked, passing the host's
 * source and allowing customer creation. The host and fragment manager are fixed at construction,
 * and host.source is read at click time.
 */
package cart.uiHandler;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cart.ui.RetailCustomerSelectionBS;

public final class RetailCustomerClickListener implements View.OnClickListener {
    public final RetailCustomerSelectionHandler host;
    public final FragmentManager fragmentManager;

    public RetailCustomerClickListener(RetailCustomerSelectionHandler host, FragmentManager fragmentManager) {
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager manager = this.fragmentManager;
        // With a null manager the click does nothing.
        if (manager != null) {
            Fragment existingFragment = manager.findFragmentByTag("retail_customer_selection_bs");
            // A new sheet is shown only when none carries the tag or the tagged one is not
            // visible, so repeated taps while it is showing do not stack copies; showNow commits
            // at once, so the next tap can find the tag.
            if (existingFragment == null || !existingFragment.isVisible()) {
                Bundle arguments = new Bundle();
                arguments.putString("source", this.host.source);
                arguments.putBoolean("can_create_customer", true);
                RetailCustomerSelectionBS bottomSheet = new RetailCustomerSelectionBS();
                bottomSheet.setArguments(arguments);
                bottomSheet.showNow(manager, "retail_customer_selection_bs");
            }
        }
    }
}
