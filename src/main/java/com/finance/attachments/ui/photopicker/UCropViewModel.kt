/*
 * Gives crop state a SavedStateHandle that survives process recreation.
 */
package com.finance.attachments.ui.photopicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class UCropViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel()
