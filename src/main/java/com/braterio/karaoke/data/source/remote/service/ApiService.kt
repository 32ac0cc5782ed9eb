package com.braterio.karaoke.data.source.remote.service

import com.braterio.karaoke.data.source.remote.model.sound.SoundModelRemote
import com.braterio.karaoke.data.source.remote.model.sound.SoundPlayModel
import com.braterio.karaoke.model.remote.encrypted.EncryptDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The karaoke app's remote calls. search and getInfo take a full URL built from the chart
 * configuration.
 */
interface ApiService {
    /**
     * The chart configuration, encrypted (see crypto.Decryptor), from the app's API host.
     */
    @GET("chart")
    suspend fun getChart(): EncryptDataResponse

    /**
     * One page of a sound search (the configuration's search URL, or a next-page URL).
     */
    @GET
    suspend fun search(@Url url: String): SoundModelRemote

    /**
     * The stream info of a Cloud song: its path with the client id as a query.
     */
    @GET
    fun getInfo(@Url url: String): Call<SoundPlayModel>
}
