/*
 * Declares a multipart image upload as a suspend call that returns the raw Response. A non-success
 * status does not throw, so callers must check isSuccessful themselves.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST

interface ImageUploadService {
    @Multipart
    @POST("/3/upload")
    suspend fun uploadImage(
        @Header("Authorization") authorization: String,
        @Part image: MultipartBody.Part,
        @Part("name") name: RequestBody
    ): Response<UploadImageResponse>
}

typealias ImgurService = ImageUploadService
