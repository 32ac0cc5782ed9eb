/*
 * Value type for a media type string whose identity is only that string.
 */
package app.net.http;

import kotlin.jvm.internal.Intrinsics;

public final class MediaType {
    public final String mediaType;
    public final String subtype;
    public final String[] parameters;

    public MediaType(String mediaType, String subtype, String charset, String[] parameters) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaType = mediaType;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    /**
     * Equality and hashCode use only mediaType, so instances with the same string but different
     * subtype or parameters compare equal; toString returns that same string.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof MediaType && Intrinsics.areEqual(((MediaType) other).mediaType, this.mediaType);
    }

    @Override
    public final int hashCode() {
        return this.mediaType.hashCode();
    }

    @Override
    public final String toString() {
        return this.mediaType;
    }
}
