package mapper;

import android.content.ContentUris;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import app.db.QueueModelDb;
import app.db.SongModelDb;
import app.db.model.MidiModelDb;
import app.karaoke.model.MidiModel;

import com.braterio.karaoke.data.source.remote.model.sound.SoundCollectRemote;
import com.braterio.karaoke.data.source.remote.model.sound.SoundModelRemote;
import com.braterio.karaoke.data.source.remote.model.sound.Transcoding;
import com.braterio.karaoke.model.local.Song;

import java.util.ArrayList;
import java.util.List;

import model.CachedSoundGroup;

import music.MusicSource;

/**
 * Converts between the stored rows, the remote models and the app's models.
 */
public final class SongMapper {

    /**
     * A kara row as the karaoke screens use it.
     */
    public static MidiModel toModel(MidiModelDb entity) {
        return new MidiModel(entity.id, entity.title, entity.artist, entity.lyrics, entity.lyricsPreview,
                entity.distinctLyrics, entity.genre, entity.dateAdded, entity.album, entity.description, entity.favorite,
                entity.composer, entity.createdBy, entity.sourceUrl, entity.fileName, entity.duration, entity.views,
                entity.language);
    }

    /**
     * The session metadata of a song: media id (the song id), title, artist, album art URI (the
     * media store's album art of its album), media URI (its path), duration and track number.
     */
    public static MediaMetadataCompat toMetadata(Song song) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.getSongId()))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"), song.getAlbumId()).toString())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.getPath())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration())
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, song.getTrackNumber())
                .build();
    }

    /**
     * A favourite row (SongModelDb holds the favourite songs, so the song is loved).
     */
    public final Song songFromModel(SongModelDb entity) {
        return new Song(entity.cachedId, entity.songId, entity.name, entity.path, entity.duration, entity.albumId,
                entity.artistId, entity.albumName, entity.artistName, entity.musicSource, entity.thumb,
                entity.dateModified, entity.year, entity.trackNumber, true);
    }

    public final Song songFromQueue(QueueModelDb entity) {
        return new Song(entity.cachedId, entity.songId, entity.name, entity.path, entity.duration, entity.albumId,
                entity.artistId, entity.albumName, entity.artistName, entity.musicSource, entity.thumb,
                entity.dateModified, entity.year, entity.trackNumber, false);
    }

    /**
     * A new queue row; the database gives it its id.
     */
    public final QueueModelDb songToQueue(Song song) {
        return new QueueModelDb(song.getSongId(), song.getName(), song.getPath(), song.getDuration(), song.getAlbumId(),
                song.getArtistId(), song.getAlbumName(), song.getArtistName(), song.getMusicSource(), song.getThumb(),
                song.getDateModified(), song.getYear(), song.getTrackNumber());
    }

    /**
     * A favourite row for the song, keyed by the song's id.
     */
    public final SongModelDb mapToEntity(Song song) {
        SongModelDb entity = new SongModelDb(song.getSongId(), song.getName(), song.getPath(), song.getDuration(),
                song.getAlbumId(), song.getArtistId(), song.getAlbumName(), song.getArtistName(), song.getMusicSource(),
                song.getThumb(), song.getDateModified(), song.getYear(), song.getTrackNumber());
        entity.cachedId = song.getId();
        return entity;
    }

    /**
     * One page of a chart search as Cloud songs. path is the stream-info URL of the sound's
     * progressive transcoding (else its first one) and albumName carries the client id, which
     * SongPlayerService appends to path to ask for the stream URL. meta is the next page's URL.
     */
    public final CachedSoundGroup mapSoundGroup(SoundModelRemote response, String clientId) {
        List<Song> songs = new ArrayList<>();
        for (SoundCollectRemote sound : response.getCollection()) {
            List<Transcoding> transcodings = sound.getSoundMedia().getTranscodings();
            Transcoding chosen = transcodings.isEmpty() ? null : transcodings.get(0);
            for (Transcoding transcoding : transcodings) {
                if ("progressive".equals(transcoding.getFormat().getProtocol())) {
                    chosen = transcoding;
                    break;
                }
            }
            if (chosen == null) {
                continue;
            }
            songs.add(new Song(sound.getId(), sound.getId(), sound.getName(), chosen.getUrl(), sound.getDuration(), -1L,
                    -1L, clientId, null, MusicSource.Cloud, null, -1L, -1, -1, false));
        }
        return new CachedSoundGroup(songs, response.getNextUrl());
    }
}
