package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS;

import contactaddress.AddressSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * An "add new address" action taking (shouldUpdateCSPNumber, showCurrentVersionAddress,
 * isSubscriptionUpdate). Kind 1, the only one its callers build, is the contact address sheet's:
 * the three flags don't concern it (its form passes false for each); it opens the contact's address
 * form for the sheet's own address kind (billing, shipping, or dispatch when the dispatch address is
 * being changed).
 */
public final class TaxRegistrationActionLambda implements Function3 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaxRegistrationActionLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object shouldUpdateCSPNumber, Object showCurrentVersionAddress, Object isSubscriptionUpdate) {
        ContactAddressBS sheet = (ContactAddressBS) this.receiver;
        AddressSelection selection = (AddressSelection) this.argument;
        sheet.openContactAddressScreen(selection, selection.getShowBilling(), selection.getShowShipping(),
                "dispatch_address".equals(selection.getChangeType()), selection.getAddressType());
        return Unit.INSTANCE;
    }
}
