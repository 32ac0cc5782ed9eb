package app.net.http;

import sa.e_2;

public final class MediaType {
    public final String mediaType;
    public final String subtype;
    public final String[] parameters;

    public MediaType(String mediaType, String subtype, String charset, String[] parameters) {
        e_2.k(mediaType, "mediaType");
        this.mediaType = mediaType;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    /**
     * Equality and hash use only mediaType. Instances that differ in subtype or parameters
     * therefore compare equal and hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof MediaType && e_2.a(((MediaType) other).mediaType, this.mediaType);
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
