package com.zoho.finance.approvals.model

/** The approver model lives in com.zoho.invoice.model.common; this name reaches the same class. */
typealias ApproverDetails = com.zoho.invoice.model.common.ApproverDetails
