/*
 * Runs app-wide startup in a fixed order: attachBaseContext calls c.r.a.l once the base context is
 * set, then onCreate passes two values to d.a.a.a.c, hands AppModules.module to j.c.c.d.a.a,
 * initializes Paper and finally calls initRealm. initRealm may overwrite law.realm in the files
 * directory with the bundled asset before it builds and applies the database configuration, so any
 * copy is already in place when that configuration is used.
 */
package com.lornemex.campus.lite

import android.content.Context
import android.util.Log
import c.r.b_2
import com.ashokvarma.gander.persistence.GanderPersistence
import com.lornemex.campus.lite.di.AppModules
import com.lornemex.campus.lite.main.MainView
import com.lornemex.campus.lite.model2.AssetRealmLoader
import com.lornemex.campus.lite.data.AesCrypto
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.data.PreferenceStore.StoreKey
import com.mixpanel.android.mpmetrics.o
import io.paperdb.Paper
import io.realm.i0
import io.realm.q0
import java.io.File
import java.io.InputStream

class MainApplication : b_2() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    c.r.a.l(this)
  }

  override fun onCreate() {
    super.onCreate()

    d.a.a.a.c(GanderPersistence.t(this))
    d.a.a.a.c(d.a.a.j.a.b())

    j.c.c.d.a.a {
      f(AppModules.module)
    }

    Paper.init(this)

    initRealm()
  }

  private fun initRealm() {
    val context = this
    i0.M0(context)

    val assetLoader = AssetRealmLoader(context)

    // On first open, replace the local database with the bundled asset copy
    if (PreferenceStore(context).getBoolean2(true, StoreKey.FIRSTOPEN_20220217)) {
      var inputStream: InputStream? = null
      try {
        var filePath = "/data/data/com.lornemex.campus.lite/files"
        var fileName = "law.realm"
        var file = File(filePath, fileName)

        file.delete()

        inputStream = assetLoader.openRealm()
        j.a.a.a.a.a(inputStream, file)
        Log.d("Realm", "replace success")
      } catch (exception: Exception) {
        exception.printStackTrace()
        Log.d("Realm", "replace failure")
      } finally {
        // inputStream stays null if openRealm threw, so close is skipped in that case.
        inputStream?.close()
      }
    }

    var builder = q0.a()
    // This is the same name as the file replaced above.
    builder.d("law.realm")
    builder.e(2L)
    builder.b(AesCrypto.configBytes)
    var config = builder.a()
    i0.P0(config)

  }

  companion object {
    var mixpanelApi: o? = null
    var mainScreen: MainView? = null
  }

}
