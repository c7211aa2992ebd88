/*
 * Stands in for io.realm.RealmConfiguration (Realm Java): names the Realm file, which lies in the
 * files dir of the context given to Realm.init. The schema version and encryption key are kept as
 * given; this replacement stores its file unencrypted.
 */
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    internal val file: File,
    val schemaVersion: Long,
    private val key: ByteArray?
) {

    class Builder {
        private val directory: File = (Realm.context
            ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration")).filesDir
        private var fileName = "default.realm"
        private var schemaVersion = 0L
        private var key: ByteArray? = null

        fun name(filename: String): Builder {
            fileName = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            this.schemaVersion = schemaVersion
            return this
        }

        fun encryptionKey(key: ByteArray): Builder {
            this.key = key
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(File(directory, fileName), schemaVersion, key)
    }
}
