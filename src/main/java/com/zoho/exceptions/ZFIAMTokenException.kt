package com.zoho.exceptions

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/** A sign-in token could not be had; [errorCode] is the sign-in SDK's reason, when known. */
class ZFIAMTokenException(val errorCode: IAMErrorCodes?) : Exception(errorCode?.description)
