/*
 * Click handler that always opens the payment_gateway_details module screen, passing the gateway
 * name under paymentGatewayName and launching through the host's activity and detailsLauncher; it
 * behaves like GatewayDetailsClickListener with openDetails set.
 */
package app.gateway;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import analytics.ModuleNavigator;

public final class GatewayOpenClickListener implements View.OnClickListener {
    public final GatewayHost host;
    public final String gatewayName;

    public GatewayOpenClickListener(GatewayHost gatewayHost, String gatewayName) {
        this.host = gatewayHost;
        this.gatewayName = gatewayName;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = BundleKt.bundleOf(kotlin.TuplesKt.to("paymentGatewayName", this.gatewayName));
        GatewayHost gatewayHost = this.host;
        ModuleNavigator.INSTANCE.launchModuleActivity(gatewayHost.getMActivity(), "payment_gateway_details", bundle, null, gatewayHost.detailsLauncher);
    }
}
