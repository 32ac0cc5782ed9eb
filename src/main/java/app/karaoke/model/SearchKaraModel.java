/*
 * Holds a search keyword alongside three raw, mutable result lists for songs, artists and
 * playlists. Only keyWord takes part in equals, hashCode and toString, so filling the lists
 * changes neither equality nor the hash.
 */
package app.karaoke.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderHelper;

public final class SearchKaraModel {
    public final String keyWord;
    public final ArrayList songs = new ArrayList();
    public final ArrayList artists = new ArrayList();
    public final ArrayList playlists = new ArrayList();

    public SearchKaraModel(String keyWord) {
        this.keyWord = keyWord;
    }

    public String toString() {
        return StringBuilderHelper.build(new StringBuilder("SearchKaraModel(keyWord="), this.keyWord, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchKaraModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyWord, ((SearchKaraModel) obj).keyWord)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String keyWord = this.keyWord;
        // keyWord is not null-checked in the constructor. A null keyword hashes to 0 and equals
        // another null keyword.
        return keyWord == null ? 0 : keyWord.hashCode();
    }
}
