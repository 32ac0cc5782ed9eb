/*
 * Search result holder keyed by its keyword, with songs, artists and albums as lists that start
 * empty. Equality, hash code and string form use only the keyword. So two models with the same
 * keyword but different lists compare equal.
 */
package app.search;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchMusicModel {
    public final String keyWord;
    public final ArrayList songs;
    public final ArrayList artists;
    public final ArrayList albums;

    public SearchMusicModel(String keyWord) {
        this.keyWord = keyWord;
        songs = new ArrayList();
        artists = new ArrayList();
        albums = new ArrayList();
    }

    @Override
    public final String toString() {
        return "SearchMusicModel(keyWord=" + keyWord + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchMusicModel)) {
            return false;
        }
        SearchMusicModel other = (SearchMusicModel) o;
        if (!Intrinsics.areEqual(keyWord, other.keyWord)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String keyWord = this.keyWord;
        // A null keyword hashes to 0, consistent with equals, which treats two null keywords as
        // equal.
        return keyWord == null ? 0 : keyWord.hashCode();
    }
}
