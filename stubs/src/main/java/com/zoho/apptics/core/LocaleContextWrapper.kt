// Stand-in for the analytics SDK's locale wrapper, which applies the language chosen in the SDK's
// settings to its screens; the stand-in has no such setting and keeps the context's own locale.
package com.zoho.apptics.core

import android.content.Context
import android.content.ContextWrapper

class LocaleContextWrapper(base: Context) : ContextWrapper(base)
