// Stand-in for the analytics SDK's engagement kinds.
package com.zoho.apptics.core.engage

enum class AppticsEngagementType {
    EVENT,
    SCREEN,
    API
}
