package transfer

/**
 * What the fund transfer presenter tells its screen: a failed request, and each change of the
 * transfer's state with the data that goes with it.
 */
interface FundTransferView {

    fun onError(errorCode: Int, errorMessage: String)

    fun onStateChanged(state: Int?, payload: Any?)
}
