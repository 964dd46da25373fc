/*
 * Carries the full list element type so Gson can rebuild saved attachment lists.
 */
package com.finance.attachments.ui

import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.AttachmentDetails

class AttachmentDetailsListType : TypeToken<List<AttachmentDetails>>()
