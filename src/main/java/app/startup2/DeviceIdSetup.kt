/*
 * Makes sure a device id exists in the ads preferences, then calls the tracking endpoint on the IO
 * dispatcher and stores under Key_Referer_state whether the response status was 10. A new id is
 * generated only when none is saved, and both branches then run the same tracking request.
 */
package app.startup2

import android.content.Context
import attributes.Services
import attributes.timeDivisor
import com.ixbevia.nextlibabc.data.api.model.ObjTacking
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import ads.AdsHelper
import requests.trackingPath
import kotlinx.coroutines.Dispatchers
import util.toHash
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.withContext

suspend fun Any.setupDeviceId(context: Context, services: Services) {
    val prefs = AdsHelper.getPrefs(context)
    val savedDeviceId = prefs.getString("key_device_id")
    if (savedDeviceId.isNullOrEmpty()) {
        // Adds a random offset in [0, 1,000,000) to the current millis before dividing by
        // timeDivisor(2, 10000).
        val timestamp = (System.currentTimeMillis() + Random().nextInt(1_000_000)) / timeDivisor(2, 10000)
        val uuid = UUID.randomUUID().toString()
        // Falls back to a plain UUID when hashing yields nothing
        val id = (timestamp.toString() + uuid).toHash() ?: UUID.randomUUID().toString()
        // The id is saved before the tracking call, so a failed request still leaves it stored for
        // the next run.
        if (id.length > 0) {
            prefs.putString2("key_device_id", id)
            withContext(Dispatchers.IO) {
                val response: ObjTacking? = try {
                    val api = services.initApi as InitApi
                    val path = trackingPath(context)
                    val now = (System.currentTimeMillis() / 1000).toString()
                    val sign = now.toHash()
                    api.trackingData("https://tracking.service.example", path, sign)
                } catch (_: Exception) {
                    null
                }
                response?.status == 10
            }.also {
                // Written after the IO block resumes, and apply persists it asynchronously.
                prefs.prefs.edit().putBoolean("Key_Referer_state", it).apply()
            }
        }
    } else {
        withContext(Dispatchers.IO) {
            val response: ObjTacking? = try {
                val api = services.initApi as InitApi
                val path = trackingPath(context)
                val now = (System.currentTimeMillis() / 1000).toString()
                val sign = now.toHash()
                api.trackingData("https://tracking.service.example", path, sign)
            } catch (_: Exception) {
                null
            }
            response?.status == 10
        }.also {
            prefs.prefs.edit().putBoolean("Key_Referer_state", it).apply()
        }
    }
}
