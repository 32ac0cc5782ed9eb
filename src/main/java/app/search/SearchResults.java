/*
 * Groups search results into six mutable lists, songs, artists, albums, playlists, videos and
 * genres, each created empty along with the object.
 */
package app.search;

import java.util.ArrayList;

public final class SearchResults {
    public final ArrayList songs             = new ArrayList();
    public final ArrayList artists           = new ArrayList();
    public final ArrayList albums            = new ArrayList();
    public final ArrayList playlists         = new ArrayList();
    public final ArrayList videos            = new ArrayList();
    public final ArrayList genres            = new ArrayList();
}
