/*
 * Wraps observer and drops onChanged(result) calls while currentSeq still equals the value read at
 * construction. Once the sequence changes, delegate permanently becomes observer, so later calls
 * pass straight through even if currentSeq returns to its old value.
 */
package com.lornemex.campus.lite.main

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

internal class SequencedObserver<T>(
    private var currentSeq: AtomicInteger,
    private val observer: Observer<in T>,
) : Observer<T> {
    private var delegate: Observer<in T>
    private val snapshotSeq: Int = currentSeq.get()

    init {
        // Ignores values until the sequence differs from the one seen at creation, then hands over to the observer.
        delegate =
            Observer<T> { result ->
                if (currentSeq.get() != snapshotSeq) {
                    delegate = observer
                    delegate.onChanged(result)
                }
            }
    }

    override fun onChanged(result: T) {
        delegate.onChanged(result)
    }
}
