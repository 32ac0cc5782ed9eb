/*
 * Fetches init configuration with a time-based signature, passes the data through v_2.L and parses
 * it into InitInfo with the services Gson.
 */
package app.startup2

import android.content.Context
import attributes.Services
import com.ixbevia.nextlibabc.data.api.model.ObjData
import com.ixbevia.nextlibabc.data.api.retrofit.init.InitApi
import com.ixbevia.nextlibabc.data.model.sub.InitInfo
import requests.initInfoPath
import jobs.v_2
import util.toHash

suspend fun Any.loadInitInfo(context: Context, services: Services): InitInfo? {
    var initInfo: InitInfo? = null
    val data: ObjData? = try {
        val api = services.initApi as InitApi
        val path = initInfoPath(context)
        val timestamp = "" + System.currentTimeMillis() / 1000
        val sign = timestamp.toHash()
        api.fuckData("https://init.service.example", path, sign)
    } catch (_: Exception) {
        null
    }
    // A failed request returns null, and a null data field makes the !! throw, which the catch
    // below turns into null after printing the stack trace.
    if (data != null) {
        initInfo = try {
            val json = v_2.L(data.data!!)
            services.gson.fromJson(json, InitInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    return initInfo
}
