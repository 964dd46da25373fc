// Stand-in for the analytics SDK's queued feedback row (kept in memory by AppticsDB's stand-in).
package com.zoho.apptics.core.feedback

data class FeedbackEntity(val id: Int)
