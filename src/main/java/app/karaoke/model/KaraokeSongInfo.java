/*
 * Wraps one MidiModel together with a raw, mutable list of entries. Equality and hashCode come
 * from midiModel alone, using MidiModel's field-by-field comparison, so the contents of entries
 * never affect either.
 */
package app.karaoke.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KaraokeSongInfo {
    public final MidiModel midiModel;
    public final ArrayList entries = new ArrayList();

    public KaraokeSongInfo(MidiModel midiModel) {
        this.midiModel = midiModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KaraokeSongInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.midiModel, ((KaraokeSongInfo) obj).midiModel)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.midiModel.hashCode();
    }

    public String toString() {
        return "KaraokeSongInfo(midiModel=" + this.midiModel + ")";
    }
}
