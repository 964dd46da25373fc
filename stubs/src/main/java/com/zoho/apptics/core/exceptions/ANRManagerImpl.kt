// Stand-in for the analytics SDK's ANR manager: only the dispatcher its database work runs on.
package com.zoho.apptics.core.exceptions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ANRManagerImpl(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
