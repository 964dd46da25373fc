package email

import network.BaseResponse

/** Answer of the e-mail delivery method update (PUT organizations/emailflow): its result code and message. */
class OrganizationEmailFlowResponse : BaseResponse()
