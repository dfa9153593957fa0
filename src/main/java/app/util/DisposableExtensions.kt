@file:JvmName("DisposableExtensions")

package app.util

import com.bravelix.common.AutoDisposable
import io.reactivex.disposables.Disposable

/** Hands the subscription to [autoDisposable], which disposes of it when its lifecycle ends. */
fun Disposable.addTo(autoDisposable: AutoDisposable) {
    // Added once the subscription exists, so a screen that is destroyed disposes of it.
    autoDisposable.add(this)
}
