/*
 * Empty interface that PaymentGatewayFragmentBase casts its generated component to.
 */
package payments.gateway.presentation;

public interface PaymentGatewayEntryPoint {
}
