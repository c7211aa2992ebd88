/*
 * Stands in for io.realm.Realm (Realm Java), which needs Android native code and a bytecode
 * transformer that a desktop JVM lacks. A Realm reads the objects of the file its configuration
 * names (see RealmStore for the format), answers queries on them, and writes the file back when a
 * transaction commits.
 */
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.Closeable

class Realm private constructor(private val store: RealmStore) : Closeable {

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Adds the object (and the unmanaged objects it links to) to the Realm; returns it. */
    fun <E : RealmObject> copyToRealm(obj: E): E {
        store.add(obj)
        return obj
    }

    /** An unmanaged copy of the object and of the objects it links to. */
    fun <E : RealmObject> copyFromRealm(obj: E): E = RealmStore.copy(obj)

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess) =
        executeTransactionAsync(transaction, onSuccess, null)

    /**
     * Runs the transaction and commits it; onSuccess then runs on this thread's looper. A failing
     * transaction is rolled back (the file is read again); its exception goes to onError on that
     * looper, or is thrown when there is no onError.
     */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess, onError: Transaction.OnError?) {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        synchronized(store) {
            try {
                transaction.execute(this)
            } catch (e: Exception) {
                store.load()
                if (onError == null) throw e
                handler.post { onError.onError(e) }
                return
            }
            store.commit()
        }
        handler.post { onSuccess.onSuccess() }
    }

    override fun close() {}

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    companion object {
        internal var context: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val configuration = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.")
            return Realm(RealmStore.open(configuration.file))
        }
    }
}
