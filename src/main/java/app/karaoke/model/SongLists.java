/*
 * Holds five independent mutable lists, for songs, artists, genres, albums and playlists. Only
 * songs is typed, holding MidiModel.
 */
package app.karaoke.model;

import java.util.ArrayList;

public final class SongLists {

    public final ArrayList<MidiModel> songs = new ArrayList<>();
    public final ArrayList artists = new ArrayList();
    public final ArrayList genres = new ArrayList();
    public final ArrayList albums = new ArrayList();
    public final ArrayList playlists = new ArrayList();
}
