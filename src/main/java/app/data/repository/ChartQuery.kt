package app.data.repository

import app.annotation.LocalizedText
import app.prefs.PrefsStore
import com.braterio.karaoke.data.source.remote.model.chart.ChartDataRemote
import com.braterio.karaoke.model.remote.ChartAllDataModel
import com.braterio.karaoke.model.remote.ChartCateModel
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import state.NotLoadedState
import state.LoadedState

/**
 * Gson that reads the JSON names the models give with LocalizedText, and field names elsewhere.
 */
internal val localizedGson: Gson = GsonBuilder()
    .setFieldNamingStrategy(FieldNamingStrategy { field ->
        field.getAnnotation(LocalizedText::class.java)?.value ?: field.name
    })
    .create()

/**
 * Emits the chart configuration as LoadedState(ChartAllDataModel): the copy cached in Kara_pref
 * under "ChartAllDataModel" when there is one, else the server's, which comes encrypted
 * (EncryptDataResponse), is decrypted with the Decryptor and cached. A failed fetch or decryption
 * emits NotLoadedState(null).
 */
internal suspend fun FlowCollector<Any>.chartQuery(factory: RemoteRepositoryFactory) {
    val key = ChartAllDataModel::class.java.simpleName
    val cached = PrefsStore.getString2(factory.karaPreference, key)
    if (cached.isNotEmpty()) {
        emit(LoadedState(localizedGson.fromJson(cached, ChartAllDataModel::class.java)))
        return
    }
    val model = try {
        val json = factory.encodeApiTool.decrypt(factory.apiService.getChart().data)
        val remote = localizedGson.fromJson(json, ChartDataRemote::class.java)
        val model = ChartAllDataModel(remote.searchUrl, remote.nextUrl, remote.urlPlay, remote.clientId)
        remote.data?.forEach { model.data.add(ChartCateModel(it.title, it.key, it.cateId, it.thumb)) }
        model
    } catch (e: Exception) {
        null
    }
    if (model == null) {
        emit(NotLoadedState(null))
        return
    }
    factory.karaPreference.putString(key, localizedGson.toJson(model))
    emit(LoadedState(model))
}
