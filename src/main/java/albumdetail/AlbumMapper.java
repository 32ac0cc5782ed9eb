/*
 * A single Function1 class whose id picks one of twenty-five mappings; the mappings are exposed as
 * shared constants and derive view values from DataState, Boolean or String input. DataState
 * mappers read the payload only from a LoadedState, casting it to Album, Artist, Genre,
 * SearchMusicModel, List or KaraokeSongInfo, and return null or false for other states. Flag
 * mappers test for ResourceLoading, NotLoadedState or LoadedState. Boolean mappers give an alpha
 * or the flag itself, and ids 23 and 24 return their input after a non-null check.
 */
package albumdetail;

import com.braterio.karaoke.model.local.Album;
import com.braterio.karaoke.model.local.Artist;
import com.braterio.karaoke.model.local.Genre;
import com.braterio.karaoke.model.local.Song;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.karaoke.model.KaraokeSongInfo;

import kotlin.jvm.internal.Lambda;


import app.search.SearchMusicModel;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;
import state.ResourceLoading;

public final class AlbumMapper extends Lambda implements Function1 {
    /**
     * Ids 0 to 18 and 24 take a DataState, 19 to 22 a Boolean and 23 a String. Ids 11, 13, 15 and
     * 17 make IS_LOADING's test and ids 12 and 16 IS_EMPTY_OR_FAILED's.
     */
    public static final AlbumMapper ALBUM_FIRST_SONG = new AlbumMapper(0);
    /**
     * Reads the name of an Artist payload, exactly as ARTIST_TITLE does.
     */
    public static final AlbumMapper ALBUM_ARTIST_NAME = new AlbumMapper(1);
    public static final AlbumMapper ARTIST_TITLE = new AlbumMapper(2);
    public static final AlbumMapper ARTIST_FIRST_SONG = new AlbumMapper(3);
    public static final AlbumMapper IS_EMPTY_OR_FAILED = new AlbumMapper(4);
    public static final AlbumMapper IS_LOADING = new AlbumMapper(5);
    public static final AlbumMapper IS_LOADED = new AlbumMapper(6);
    /**
     * GENRE_NAME and GENRE_TITLE run identical code and return the same Genre name.
     */
    public static final AlbumMapper GENRE_NAME = new AlbumMapper(7);
    public static final AlbumMapper GENRE_TITLE = new AlbumMapper(8);
    public static final AlbumMapper GENRE_FIRST_SONG = new AlbumMapper(9);
    public static final AlbumMapper IS_SEARCH_EMPTY_OR_FAILED = new AlbumMapper(10);
    public static final AlbumMapper SONG_IS_LOADING = new AlbumMapper(11);
    public static final AlbumMapper ALBUM_IS_EMPTY_OR_FAILED = new AlbumMapper(12);
    public static final AlbumMapper ARTIST_IS_LOADING = new AlbumMapper(13);
    /**
     * Id 14 treats a loaded empty list like a failure, so a successful load with no rows reads as
     * empty.
     */
    public static final AlbumMapper IS_EMPTY_LIST_OR_FAILED = new AlbumMapper(14);
    public static final AlbumMapper PLAYLIST_IS_LOADING = new AlbumMapper(15);
    public static final AlbumMapper PLAYLIST_IS_EMPTY_OR_FAILED = new AlbumMapper(16);
    public static final AlbumMapper FAVORITE_IS_LOADING = new AlbumMapper(17);
    /**
     * Id 18 yields the favorite value from a loaded KaraokeSongInfo, not a loading flag.
     */
    public static final AlbumMapper IS_FAVORITE = new AlbumMapper(18);
    /**
     * Ids 19 to 22 need a non-null Boolean; a null throws NullPointerException from the Kotlin
     * check.
     */
    public static final AlbumMapper ALPHA_FOR_ENABLED = new AlbumMapper(19);
    public static final AlbumMapper ENABLED_FLAG = new AlbumMapper(20);
    public static final AlbumMapper PASS_THROUGH_TEXT = new AlbumMapper(21);
    public static final AlbumMapper PASS_THROUGH_ITEM = new AlbumMapper(22);
    public static final AlbumMapper PASS_THROUGH_CLASS = new AlbumMapper(23);
    public static final AlbumMapper PASS_THROUGH_CACHE = new AlbumMapper(24);
    /**
     * Fixed at construction and read only by the switch in invoke; the constants use 0 to 24.
     */
    public final int id;

    /**
     * Null unless the event is a LoadedState holding an Album; then the first track is returned,
     * so at least one track is expected.
     */
    private final Song getAlbumFirstSong(DataState event) {
        Song song = null;
        // Any event other than LoadedState, null included, leaves song null.
        if (event instanceof LoadedState) {
            Album album = (Album) ((LoadedState) event).data;
            // Casts the payload to Album, so any other payload type throws ClassCastException, and
            // an empty track list throws IndexOutOfBoundsException.
            song = (Song) album.getTracks().get(0);
        }
        return song;
    }
    /**
     * Reads the name of an Artist carried by a LoadedState; null for any other event.
     */
    private final String getAlbumArtistName(DataState event) {
        String name = null;
        if (event instanceof LoadedState) {
            // A payload that is not an Artist throws ClassCastException.
            name = ((Artist) ((LoadedState) event).data).getName();
        }
        return name;
    }
    /**
     * Identical to getAlbumArtistName: an Artist's name from a LoadedState, and null otherwise.
     */
    private final String getArtistTitle(DataState event) {
        String name = null;
        if (event instanceof LoadedState) {
            name = ((Artist) ((LoadedState) event).data).getName();
        }
        return name;
    }
    /**
     * First song of an Artist carried by a LoadedState; expects a non-empty song list.
     */
    private final Song getArtistFirstSong(DataState event) {
        Song song = null;
        if (event instanceof LoadedState) {
            Artist artist = (Artist) ((LoadedState) event).data;
            // get(0) on an empty song list throws IndexOutOfBoundsException rather than returning
            // null.
            song = (Song) artist.getSongs().get(0);
        }
        return song;
    }
    /**
     * True only for NotLoadedState; null gives false.
     */
    private final Boolean isEmptyOrFailed(DataState event) {
        // Null is answered before the type test, so the boxed result is never null.
        if (event == null) {
            return false;
        }
        return event instanceof NotLoadedState;
    }
    /**
     * True only for ResourceLoading; null gives false.
     */
    private final Boolean isLoading(DataState event) {
        if (event == null) {
            return false;
        }
        return event instanceof ResourceLoading;
    }
    /**
     * True only for LoadedState, whatever its payload; null gives false.
     */
    private final Boolean isLoaded(DataState event) {
        if (event == null) {
            return false;
        }
        return event instanceof LoadedState;
    }
    /**
     * Name of a Genre carried by a LoadedState; null otherwise.
     */
    private final String getGenreName(DataState event) {
        String name = null;
        if (event instanceof LoadedState) {
            name = ((Genre) ((LoadedState) event).data).getName();
        }
        return name;
    }
    /**
     * Same code as getGenreName: a Genre's name from a LoadedState, and null otherwise.
     */
    private final String getGenreTitle(DataState event) {
        String name = null;
        if (event instanceof LoadedState) {
            name = ((Genre) ((LoadedState) event).data).getName();
        }
        return name;
    }
    /**
     * First song of a Genre carried by a LoadedState; expects a non-empty song list.
     */
    private final Song getGenreFirstSong(DataState event) {
        Song song = null;
        if (event instanceof LoadedState) {
            Genre genre = (Genre) ((LoadedState) event).data;
            // An empty Genre song list makes get(0) throw IndexOutOfBoundsException.
            song = (Song) genre.getSongs().get(0);
        }
        return song;
    }
    /**
     * For a LoadedState holding a SearchMusicModel, true only when songs, artists and albums are
     * all empty. NotLoadedState also gives true; null and other events give false.
     */
    private final Boolean isSearchEmptyOrFailed(DataState event) {
        // Starts false, so a loaded search with any result, or a loading state, reports not empty.
        boolean empty = false;
        if (event instanceof LoadedState) {
            SearchMusicModel searchModel = (SearchMusicModel) ((LoadedState) event).data;
            List songs = searchModel.songs;
            // Each list is read only when the previous one is empty; for example, one song with no
            // artists and no albums gives false.
            if (songs.isEmpty()) {
                // Casts the same payload again to read the artist and album lists.
                SearchMusicModel model = (SearchMusicModel) ((LoadedState) event).data;
                List artists = model.artists;
                if (artists.isEmpty()) {
                    List albums = model.albums;
                    if (albums.isEmpty()) {
                        empty = true;
                    }
                }
            }
        } else {
            // Null falls here and gives false, since instanceof on null is false.
            empty = (event instanceof NotLoadedState);
        }
        return empty;
    }
    /**
     * Has no explicit null check, yet null still gives false because instanceof on null is false.
     */
    private final Boolean isSongLoading(DataState event) {
        return (event instanceof ResourceLoading);
    }
    /**
     * Same test as isEmptyOrFailed: true only for NotLoadedState.
     */
    private final Boolean isAlbumEmptyOrFailed(DataState event) {
        if (event == null) {
            return false;
        }
        return (event instanceof NotLoadedState);
    }
    /**
     * Same test as isLoading: true only for ResourceLoading, and false for null.
     */
    private final Boolean isArtistLoading(DataState event) {
        if (event == null) {
            return false;
        }
        return (event instanceof ResourceLoading);
    }
    /**
     * True when the LoadedState carries an empty list or the event is NotLoadedState; null and
     * other events give false.
     */
    private final Boolean isEmptyListOrFailed(DataState event) {
        // Starts false, so null and states other than LoadedState or NotLoadedState report false.
        boolean empty = false;
        if (event != null) {
            if (event instanceof LoadedState) {
                // The payload is cast to List, so a LoadedState with another payload type throws
                // ClassCastException; an empty list gives true, and a list of two gives false.
                List value = (List) ((LoadedState) event).data;
                empty = value.isEmpty();
            } else {
                empty = (event instanceof NotLoadedState);
            }
        }
        return empty;
    }
    /**
     * Same ResourceLoading test as isLoading, with null giving false.
     */
    private final Boolean isPlaylistLoading(DataState event) {
        if (event == null) {
            return false;
        }
        return (event instanceof ResourceLoading);
    }
    /**
     * Same NotLoadedState test as isEmptyOrFailed.
     */
    private final Boolean isPlaylistEmptyOrFailed(DataState event) {
        if (event == null) {
            return false;
        }
        return (event instanceof NotLoadedState);
    }
    /**
     * Same ResourceLoading test as isLoading.
     */
    private final Boolean isFavoriteLoading(DataState event) {
        if (event == null) {
            return false;
        }
        return (event instanceof ResourceLoading);
    }
    /**
     * For a LoadedState holding KaraokeSongInfo, returns its midiModel favorite flag; otherwise
     * FALSE.
     */
    private final Boolean isFavorite(DataState event) {
        Boolean favorite = Boolean.FALSE;
        if (event instanceof LoadedState) {
            KaraokeSongInfo value1 = (KaraokeSongInfo) ((LoadedState) event).data;
            // A payload of another type throws ClassCastException.
            favorite = value1.midiModel.favorite;
        }
        return favorite;
    }
    /**
     * Maps true to full opacity 1.0 and false to 0.4; invoke boxes the float as a Float.
     */
    private final float alphaForEnabled(Boolean event) {
        // checkNotNullExpressionValue throws NullPointerException for a null flag before unboxing.
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event.booleanValue() ? 1.0f : 0.4f;
    }
    /**
     * This mapper and the next two return the Boolean unchanged; they differ only in name.
     */
    private final Boolean isEnabledFlag(Boolean event) {
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event;
    }
    private final Boolean passThroughText(Boolean event) {
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event;
    }
    private final Boolean passThroughItem(Boolean event) {
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event;
    }
    /**
     * Returns the String unchanged; a null throws NullPointerException from the Kotlin check.
     */
    private final String passThroughClass(String event) {
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event;
    }
    /**
     * Returns the DataState unchanged; unlike ids 0 to 18, a null is rejected here with
     * NullPointerException.
     */
    private final DataState passThroughCache(DataState event) {
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return event;
    }
    /**
     * The argument is cast to the type its id expects, so a mismatched value throws
     * ClassCastException. Id 24 and any higher id pass the event through.
     */
    public Object invoke(Object m) {
        switch (id) {
            case 0: {
                DataState event = (DataState) m;
                return this.getAlbumFirstSong(event);
            }
            case 1: {
                DataState event = (DataState) m;
                return this.getAlbumArtistName(event);
            }
            case 2: {
                DataState event = (DataState) m;
                return this.getArtistTitle(event);
            }
            case 3: {
                DataState event = (DataState) m;
                return this.getArtistFirstSong(event);
            }
            case 4: {
                DataState event = (DataState) m;
                return this.isEmptyOrFailed(event);
            }
            case 5: {
                DataState event = (DataState) m;
                return this.isLoading(event);
            }
            case 6: {
                DataState event = (DataState) m;
                return this.isLoaded(event);
            }
            case 7: {
                DataState event = (DataState) m;
                return this.getGenreName(event);
            }
            case 8: {
                DataState event = (DataState) m;
                return this.getGenreTitle(event);
            }
            case 9: {
                DataState event = (DataState) m;
                return this.getGenreFirstSong(event);
            }
            case 10: {
                DataState event = (DataState) m;
                return this.isSearchEmptyOrFailed(event);
            }
            case 11: {
                DataState event = (DataState) m;
                return this.isSongLoading(event);
            }
            case 12: {
                DataState event = (DataState) m;
                return this.isAlbumEmptyOrFailed(event);
            }
            case 13: {
                DataState event = (DataState) m;
                return this.isArtistLoading(event);
            }
            case 14: {
                DataState event = (DataState) m;
                return this.isEmptyListOrFailed(event);
            }
            case 15: {
                DataState event = (DataState) m;
                return this.isPlaylistLoading(event);
            }
            case 16: {
                DataState event = (DataState) m;
                return this.isPlaylistEmptyOrFailed(event);
            }
            case 17: {
                DataState event = (DataState) m;
                return this.isFavoriteLoading(event);
            }
            case 18: {
                DataState event = (DataState) m;
                return this.isFavorite(event);
            }
            case 19: {
                Boolean event = (Boolean) m;
                return this.alphaForEnabled(event);
            }
            case 20: {
                Boolean event = (Boolean) m;
                return this.isEnabledFlag(event);
            }
            case 21: {
                Boolean event = (Boolean) m;
                return this.passThroughText(event);
            }
            case 22: {
                Boolean event = (Boolean) m;
                return this.passThroughItem(event);
            }
            case 23: {
                String event = (String) m;
                return this.passThroughClass(event);
            }
            // Negative ids land here as well, not only ids above 24.
            default:
            case 24: {
                DataState event = (DataState) m;
                return this.passThroughCache(event);
            }
        }
    }

    public AlbumMapper(int id) {
        // super(1) declares an arity of one argument for Kotlin's Lambda.
        super(1);
        this.id = id;
    }
}
