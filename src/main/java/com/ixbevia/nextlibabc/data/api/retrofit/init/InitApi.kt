package com.ixbevia.nextlibabc.data.api.retrofit.init

import com.ixbevia.nextlibabc.data.api.model.ObjData
import com.ixbevia.nextlibabc.data.api.model.ObjTacking
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The SDK's start-up server calls. Each call names its server in baseUrl; path says what is asked
 * for and sign is the hash of the request time in seconds.
 */
interface InitApi {
    @GET
    suspend fun fuckData(@Url baseUrl: String, @Query("path") path: String, @Query("sign") sign: String?): ObjData

    @GET
    suspend fun trackingData(@Url baseUrl: String, @Query("path") path: String, @Query("sign") sign: String?): ObjTacking
}
