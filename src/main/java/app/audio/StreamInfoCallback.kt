package app.audio

import com.braterio.karaoke.data.source.remote.model.sound.SoundPlayModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to SongPlayerService's stream-info request for a cloud song: the stream's URL is loaded
 * like a local path; no URL, or a failed call, ends in the error state (7).
 */
class StreamInfoCallback(private val player: SongPlayerService) : Callback<SoundPlayModel> {
    override fun onResponse(call: Call<SoundPlayModel>, response: Response<SoundPlayModel>) {
        val url = response.body()?.url
        if (url.isNullOrBlank()) {
            player.updateState(7)
        } else {
            player.loadSource(url)
        }
    }

    override fun onFailure(call: Call<SoundPlayModel>, t: Throwable) {
        player.updateState(7)
    }
}
