/*
 * Opens the bundled law.realm asset, and the caller must close the returned stream.
 */
package com.lornemex.campus.lite.model2

import android.content.Context
import java.io.InputStream

class AssetRealmLoader(private val context: Context) {
  fun openRealm(): InputStream {
    return context.assets.open("law.realm")
  }
}
