/*
 * Click handler for a payment gateway row that takes one of two paths chosen at construction. With
 * openDetails set, it opens the payment_gateway_details module screen for the gateway through the
 * host's activity and detailsLauncher. Otherwise it goes through the host's presenter, first
 * notifying the presenter's view and then sending an API request.
 */
package app.gateway;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.constraintlayout.core.state.b_2;

import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.invoice.base.BasePresenter;

import analytics.ModuleNavigator;

import java.util.HashMap;

public final class GatewayDetailsClickListener implements View.OnClickListener {
    public final boolean openDetails;
    public final GatewayHost host;
    public final String gatewayName;

    public GatewayDetailsClickListener(boolean openDetails, GatewayHost gatewayHost, String gatewayName) {
        this.openDetails = openDetails;
        this.host = gatewayHost;
        this.gatewayName = gatewayName;
    }

    @Override
    public void onClick(View view) {
        if (this.openDetails) {
            Bundle bundle = BundleKt.bundleOf(kotlin.TuplesKt.to("paymentGatewayName", this.gatewayName));
            ModuleNavigator.INSTANCE.launchModuleActivity(this.host.getMActivity(), "payment_gateway_details", bundle, null, this.host.detailsLauncher);
        } else {
            // With no presenter the click does nothing.
            BasePresenter presenter = this.host.presenter;
            if (presenter != null) {
                GatewayDetailsView gatewayDetailsView = (GatewayDetailsView) presenter.getMView();
                if (gatewayDetailsView != null) {
                    // The view is told onResult(1, null) before the request goes out, and the
                    // request is still sent when the view is null.
                    gatewayDetailsView.onResult(1, null);
                }
                HashMap map = b_2.c("paymentGatewayName", this.gatewayName);
                ApiRequestHelper.sendRequest(presenter.getMAPIRequestController(), 32, null, null, null, null, null, map, null, 446);
            }
        }
    }
}
