/*
 * Runs app-wide startup in a fixed order: attachBaseContext calls MultiDex.install once the base
 * context is set, then onCreate passes two storages to Gander.setGanderStorage, starts Koin with
 * AppModules.module, initializes Paper and finally calls initRealm. initRealm may overwrite law.realm in the files
 * directory with the bundled asset before it builds and applies the database configuration, so any
 * copy is already in place when that configuration is used.
 */
package com.lornemex.campus.lite

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.ashokvarma.gander.Gander
import com.ashokvarma.gander.imdb.GanderIMDB
import com.ashokvarma.gander.persistence.GanderPersistence
import com.lornemex.campus.lite.di.AppModules
import com.lornemex.campus.lite.main.MainView
import com.lornemex.campus.lite.model2.AssetRealmLoader
import com.lornemex.campus.lite.data.AesCrypto
import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.data.PreferenceStore.StoreKey
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.paperdb.Paper
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.io.InputStream
import org.apache.commons.io.FileUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : MultiDexApplication() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    MultiDex.install(this)
  }

  override fun onCreate() {
    super.onCreate()

    Gander.setGanderStorage(GanderPersistence.getInstance(this))
    Gander.setGanderStorage(GanderIMDB.getInstance())

    startKoin {
      androidContext(this@MainApplication)
      modules(AppModules.module)
    }

    Paper.init(this)

    initRealm()
  }

  private fun initRealm() {
    val context = this
    Realm.init(context)

    val assetLoader = AssetRealmLoader(context)

    // On first open, replace the local database with the bundled asset copy
    if (PreferenceStore(context).getBoolean(true, StoreKey.FIRSTOPEN_20220217)) {
      var inputStream: InputStream? = null
      try {
        var filePath = context.filesDir
        var fileName = "law.realm"
        var file = File(filePath, fileName)

        file.delete()

        inputStream = assetLoader.openRealm()
        FileUtils.copyInputStreamToFile(inputStream, file)
        Log.d("Realm", "replace success")
      } catch (exception: Exception) {
        exception.printStackTrace()
        Log.d("Realm", "replace failure")
      } finally {
        // inputStream stays null if openRealm threw, so close is skipped in that case.
        inputStream?.close()
      }
    }

    var builder = RealmConfiguration.Builder()
    // This is the same name as the file replaced above.
    builder.name("law.realm")
    builder.schemaVersion(2L)
    builder.encryptionKey(AesCrypto.configBytes)
    var config = builder.build()
    Realm.setDefaultConfiguration(config)

  }

  companion object {
    val instance get() = this
    var mixpanelApi: MixpanelAPI? = null
    var mainScreen: MainView? = null
  }

}
