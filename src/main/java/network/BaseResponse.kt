package network

import com.zoho.finance.model.common.BaseJsonModel

/**
 * Body of a call that answers with only the result code and the server's message (submit,
 * approve, reject, delete of a record); responses with more data extend it.
 */
open class BaseResponse : BaseJsonModel()
