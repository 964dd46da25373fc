/*
 * Click listener whose integer kind picks the action. Kind 0 opens tracking details for a line
 * item on the scan fragment, passing null as the second argument. Any other kind runs a help
 * fragment action through runOrShowDemoSignup with the supplier holder. The stored fragment and
 * payload are cast according to the kind, so their types must match it.
 */
package barcodeScan;

import android.view.View;

import app.defaults.SupplierHolder;
import app.ui.dialogs.HelpFragment;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.model.items.LineItem;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;
    public final Object payload;

    public ClickAction(BaseFragment baseFragment, Object obj, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((NativeScanItemSelFragment) this.fragment).openTrackingDetails((LineItem) this.payload, null);
                return;
            default:
                HelpFragment helpFragment = (HelpFragment) this.fragment;
                BaseFragment.runOrShowDemoSignup(helpFragment, new androidx.compose.foundation.text.input.internal.n((SupplierHolder) this.payload, 3));
                return;
        }
    }
}
