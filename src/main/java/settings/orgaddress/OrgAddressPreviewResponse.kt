package settings.orgaddress

import com.zoho.finance.model.common.BaseJsonModel

/**
 * Answer of the organization address preview; nothing reads more than the common code and message
 * of the answer yet.
 */
class OrgAddressPreviewResponse : BaseJsonModel()
