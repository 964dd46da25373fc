/*
 * Defines a closed set of transporter events, each a data class holding one or two changed values.
 */
package transaction.event

sealed class TransporterEvent {
    /**
     * Both the id and the name may be null.
     */
    data class TransportedIdValueChanged(val transporterId: String?, val transporterName:String?): TransporterEvent()
    /**
     * These events use var, so a receiver can change the value after creation, which also changes
     * equals and hashCode.
     */
    data class TransporterDistanceIsEnabled(var isDistanceAutoCalc: Boolean): TransporterEvent()
    data class TransporterDocumentDate(val transporterDocumentDate: String, val transporterDocumentDateFormatted:String): TransporterEvent()
    data class TransporterMode(val transportationMode:String): TransporterEvent()
    data class VehicleNumber(var vehicleNumber:String): TransporterEvent()
    data class VehicleType(var vehicleType:String): TransporterEvent()
    data class TransporterDistance(var distance:String): TransporterEvent()
    data class TransporterDocumentNumber(var transporterDocumentNumber:String): TransporterEvent()
}
