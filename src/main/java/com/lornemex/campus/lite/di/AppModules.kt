/*
 * The Koin module that MainApplication starts with: what the app obtains through Koin.
 */
package com.lornemex.campus.lite.di

import org.koin.dsl.module

object AppModules {
    val module = module {
    }
}
