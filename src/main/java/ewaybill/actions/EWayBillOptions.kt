package ewaybill.actions

/**
 * What the e-way bill print/download sheet asks for: [entity] is the action ("print_e_way_bill"
 * or "download_e_way_bill"), [printType] 0 for the simple pdf and 1 for the detailed one, and
 * whether the invoice pdf goes with it.
 */
data class EWayBillOptions(
    val entity: String,
    val printType: Int,
    val associateInvoice: Boolean,
) {
    companion object {
        /** Reads back the value [getPrintOptionsWithAssociationFlag] built for the action [entity]. */
        fun fromFlag(entity: String, flag: String): EWayBillOptions = EWayBillOptions(
            entity,
            if (flag.startsWith(DETAILED)) 1 else 0,
            flag.endsWith(WITH_DOCUMENT),
        )

        private const val SIMPLE = "simple"
        private const val DETAILED = "detailed"
        private const val WITH_DOCUMENT = "_with_document"
    }
}

/**
 * The sheet's choice as one value: the template type (option 0 "simple", 1 "detailed"), followed
 * by "_with_document" when the invoice pdf is associated.
 */
fun getPrintOptionsWithAssociationFlag(option: Int, associateInvoice: Boolean): String =
    (if (option == 1) "detailed" else "simple") + (if (associateInvoice) "_with_document" else "")
