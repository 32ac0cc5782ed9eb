package app.songinfo

import androidx.lifecycle.MutableLiveData

/** Holds the state of a song's karaoke info, which StepRunner's last kind sets. */
interface SongInfoHolder {
    val state: MutableLiveData<Any?>
}
