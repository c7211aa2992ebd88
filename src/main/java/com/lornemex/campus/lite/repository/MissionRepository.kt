/*
 * Sends the requests of the "pro finish" tutorial mission and the favorite feature trial through a
 * MissionService made from the injected Retrofit. Each call passes Analytics.currentTime, as a
 * string, as its first argument and is enqueued without blocking. A dedicated Callback class per
 * call sends transport failures to ResultCallback.onError and HTTP responses to
 * ServiceFactory.handleResponseWithData, together with a Gson JSON string. fetchProFinish is the
 * only call without a caller-built bean; it sends the track id that UserTypeUtil holds at that
 * moment.
 */
package com.lornemex.campus.lite.repository

import com.lornemex.campus.lite.api.MissionService
import com.lornemex.campus.lite.data.Analytics
import com.lornemex.campus.lite.model.api.request.CompleteProFinishBean
import com.lornemex.campus.lite.model.api.request.FavoriteFeatureTrialBean
import com.lornemex.campus.lite.model.api.request.UpdateProFinishBean
import com.lornemex.campus.lite.model.api.response.ProFinishResponse
import com.lornemex.campus.lite.model.api.tools.UserTypeUtil

import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson

// 任務 Repository
class MissionRepository(
    private val factory: ServiceFactory,
    private val retrofit: Retrofit
) {

    private fun missionService(): MissionService = retrofit.create(MissionService::class.java)

    /**
     * The track id is read on each call rather than kept, so a user type change between calls is
     * reflected in the next fetch.
     */
    fun fetchProFinish(callback: ResultCallback<ProFinishResponse>) {
        val trackId = UserTypeUtil.getTrackId()
        missionService().getProFinishTutorial(Analytics.currentTime.toString(), trackId)
            .enqueue(ProFinishCallback(callback, this))
    }

    /**
     * The caller's bean is sent unchanged and kept by the callback for serializing when the
     * response arrives.
     */
    fun favoriteFeatureTrial(favoriteFeatureTrialBean: FavoriteFeatureTrialBean, callback: ResultCallback<Any>) {
        missionService().applyTrial(Analytics.currentTime.toString(), favoriteFeatureTrialBean)
            .enqueue(FavoriteFeatureTrialCallback(callback, this, favoriteFeatureTrialBean))
    }

    /**
     * The result is untyped (Any), unlike updateProFinish, which returns a ProFinishResponse on
     * the same tutorial data.
     */
    fun completeProFinish(completeProFinishBean: CompleteProFinishBean, callback: ResultCallback<Any>) {
        missionService().completeTutorial(Analytics.currentTime.toString(), completeProFinishBean)
            .enqueue(CompleteProFinishCallback(callback, this, completeProFinishBean))
    }

    /**
     * Sends the caller's UpdateProFinishBean and delivers a typed ProFinishResponse, so a caller
     * can refresh its tutorial state from the reply without calling fetchProFinish again.
     */
    fun updateProFinish(updateProFinishBean: UpdateProFinishBean, callback: ResultCallback<ProFinishResponse>) {
        missionService().updateTutorial(Analytics.currentTime.toString(), updateProFinishBean)
            .enqueue(UpdateProFinishCallback(callback, this, updateProFinishBean))
    }

    /**
     * The only callback here with no request bean; what it passes to handleResponseWithData does
     * not depend on the request.
     */
    private class ProFinishCallback(
        private val callback: ResultCallback<ProFinishResponse>,
        private val repository: MissionRepository
    ) : Callback<ProFinishResponse> {
        override fun onResponse(call: Call<ProFinishResponse>, response: Response<ProFinishResponse>) {
            repository.factory.handleResponseWithData(
                response, callback, Gson().toJson("")
            )
        }

        override fun onFailure(call: Call<ProFinishResponse>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class FavoriteFeatureTrialCallback(
        private val callback: ResultCallback<Any>,
        private val repository: MissionRepository,
        private val bean: FavoriteFeatureTrialBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback, Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    private class CompleteProFinishCallback(
        private val callback: ResultCallback<Any>,
        private val repository: MissionRepository,
        private val bean: CompleteProFinishBean
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            repository.factory.handleResponseWithData(
                response, callback, Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Same routing as the other callbacks, but typed to ProFinishResponse so
     * handleResponseWithData can pass the parsed body on to callback.
     */
    private class UpdateProFinishCallback(
        private val callback: ResultCallback<ProFinishResponse>,
        private val repository: MissionRepository,
        private val bean: UpdateProFinishBean
    ) : Callback<ProFinishResponse> {
        override fun onResponse(call: Call<ProFinishResponse>, response: Response<ProFinishResponse>) {
            repository.factory.handleResponseWithData(
                response, callback, Gson().toJson(bean)
            )
        }

        override fun onFailure(call: Call<ProFinishResponse>, t: Throwable) {
            callback.onError(t)
        }
    }
}
