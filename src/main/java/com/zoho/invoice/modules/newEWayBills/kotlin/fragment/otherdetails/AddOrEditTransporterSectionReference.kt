package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import kotlin.jvm.internal.FunctionReferenceImpl

/** The reference `fragment::onBackClicked` the transporter top bar remembers as its back action. */
class AddOrEditTransporterSectionReference(fragment: AddOrEditTransporterFragment) :
    FunctionReferenceImpl(0, fragment, AddOrEditTransporterFragment::class.java, "onBackClicked", "onBackClicked()V", 0),
    () -> Any? {
    override fun invoke(): Any? {
        (receiver as AddOrEditTransporterFragment).onBackClicked()
        return Unit
    }
}
