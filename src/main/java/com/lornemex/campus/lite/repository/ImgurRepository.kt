/*
 * Uploads a local file to the image-hosting API through a Retrofit-built service and reports the
 * outcome through a ResultCallback. Successful responses go to ServiceFactory.handleResponse,
 * while failed ones are sorted by HTTP status into either onError or onStatus.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.ImgurService
import com.lornemex.campus.lite.model.api.response.UploadImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.io.File

/**
 * Wrapper for the Imgur API.
 * @property factory ServiceFactory instance.
 */
class ImgurRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    private val clientId: String by lazy { "YOUR_IMGUR_CLIENT_ID" }

    /**
     * Creates an instance of the [ImgurService] using the [retrofit] instance.
     * @return [ImgurService] instance.
     */
    private fun createImgurService(): ImgurService {
        return retrofit.create(ImgurService::class.java)
    }

    /**
     * A suspend function that awaits the service call directly instead of enqueueing it, so it
     * must run inside a coroutine. Results still reach the caller only through the callback.
     */
    suspend fun uploadImage(
        file: File,
        callback: ResultCallback<UploadImageResponse>
    ) {
        val fileNameWithSuffix = file.name
        val requestBody = file.asRequestBody()
        // The file goes in a multipart part named "image", with its own name as the filename.
        val filePart = MultipartBody.Part.createFormData("image", fileNameWithSuffix, requestBody)

        // The file name is sent a second time, as a plain-text title part.
        val title = file.name.toRequestBody()
        val response = createImgurService().uploadImage(clientId, filePart, title)

        if (response.isSuccessful) {
            factory.handleResponse(response, callback)
        } else {
            val code = response.code()
            // Status 500 is treated as an error and goes to onError. Status 417 reports a fixed
            // file-size message through onStatus. Any other code, for example 404, reports the
            // formatted text with 404 in the brackets through onStatus, flagged false.
            when (code) {
                500 -> {
                    val msg = String.format("upload fail ｜ code：【 %d 】", code)
                    callback.onError(Exception(msg))
                }

                417 -> {
                    callback.onStatus(code, "上傳失敗，檔案大小過大", false)
                }

                else -> {
                    val msg = String.format("upload fail ｜ code：【 %d 】", code)
                    callback.onStatus(code, msg, false)
                }
            }
        }
    }

}
