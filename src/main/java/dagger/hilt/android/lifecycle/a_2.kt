@file:JvmName("a_2")

package dagger.hilt.android.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Returns a copy of these extras that carries the given creation callback.
 */
fun CreationExtras.a(callback: (Any?) -> Any): MutableCreationExtras {
    // The source extras stay unchanged, and only the returned copy gains the callback entry.
    return MutableCreationExtras(this).apply { set(HiltViewModelFactory.CREATION_CALLBACK_KEY, { factory: Any? -> callback(factory) as ViewModel }) }
}
