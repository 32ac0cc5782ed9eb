/*
 * Serves a sound group from a JSON cache kept in preferences, or fetches one from the API, maps it
 * and updates that cache. The cache key is the CachedSoundGroup simple name alone, so without
 * forceUpdate the cached group is emitted whatever the query is. Any failure in fetching, mapping
 * or saving emits FailureState(null).
 */
package app.data.repository

import app.prefs.PrefsStore
import model.CachedSoundGroup
import state.FailureState
import state.SuccessState
import com.google.gson.Gson
import com.braterio.karaoke.data.source.remote.model.sound.SoundModelRemote
import kotlinx.coroutines.flow.FlowCollector

// remote sounds
suspend fun RemoteRepositoryFactory.RemoteSoundSearch(
    query: String,
    key: String,
    forceUpdate: Boolean,
    flow: FlowCollector<Any>
) {
    val jsonCache = PrefsStore.getString2(karaPreference, CachedSoundGroup::class.java.simpleName)
    val cachedGroup: CachedSoundGroup? = if (jsonCache.length > 0) {
        Gson().fromJson(jsonCache, CachedSoundGroup::class.java)
    } else null

    // Serve the cached group unless a refresh is forced
    if (!forceUpdate && cachedGroup != null) {
        flow.emit(SuccessState(cachedGroup))
        return
    }

    // Fetch API response

    val response = try {
        // The catch turns both a thrown call and a response of another type into null.
        apiService.search(query) as SoundModelRemote
    } catch (e: Exception) {
        null
    }
    if (response == null) {
        flow.emit(FailureState(null))
        return
    }
    // Map the response
    val newGroup = try {
        dataMapper.mapSoundGroup(response, key)
    } catch (e: Exception) {
        flow.emit(FailureState(null))
        return

    }
    // Update cache
    try {
        if (cachedGroup != null) {
            cachedGroup.meta = newGroup.meta
            // The fresh items are appended to the stored ones, while only newGroup is emitted
            // below.
            cachedGroup.items.addAll(newGroup.items)

            karaPreference.putString(
                CachedSoundGroup::class.java.simpleName,
                Gson().toJson(cachedGroup)
            )
        } else {

            karaPreference.putString(
                CachedSoundGroup::class.java.simpleName,
                Gson().toJson(newGroup)
            )
        }
        flow.emit(SuccessState(newGroup))
    } catch (e: Exception) {
        flow.emit(FailureState(null))
    }
}
