/*
 * Creates the repositories that take no constructor arguments and defines the search precision
 * modes whose names the reference queries compare against.
 */
package com.lornemex.campus.lite.repository

object ReferenceFactory{

    val instance get() = this

    fun createActRepository() : ActRepository {
        return ActRepository()
    }

    fun createRelateActRepository() : RelateActRepository {
        return RelateActRepository()
    }

    fun createCategoryRepository() : CategoryRepository {
        return CategoryRepository()
    }

    fun createFcmTokenRepository() : FcmTokenRepository {
        return FcmTokenRepository()
    }

    // Enum Class

    enum class SearchPrecision {
        精準, 模糊
    }
}
