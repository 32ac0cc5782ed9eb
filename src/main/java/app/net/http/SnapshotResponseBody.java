/*
 * Response body read from a cache snapshot, keeping content type and length as raw header strings
 * parsed only on request. The snapshot's body stream is wrapped in a mode-0 ForwardingBodySource,
 * so closing the body source also closes the snapshot.
 */
package app.net.http;

public final class SnapshotResponseBody extends ResponsePayload {
    public final cl.g_2 snapshot;
    public final ol.x_2 source;
    public final String contentTypeString;
    public final String contentLengthString;

    public SnapshotResponseBody(cl.g_2 snapshot, String contentTypeString, String contentLengthString) {

        this.snapshot = snapshot;
        this.contentTypeString = contentTypeString;
        this.contentLengthString = contentLengthString;

        // Element 1 of the snapshot's list is the body stream, so that list must hold at least two
        // entries.
        ol.c0_2 source = (ol.c0_2) this.snapshot.e.get(1);
        this.source = o3.i_2.i(new ForwardingBodySource(source, this));
    }

    /**
     * A null or non-numeric header gives -1: "512" gives 512, "12kb" gives -1.
     */
    @Override
    public final long contentLength() {
        long lengthValue = -1L;
        String length = this.contentLengthString;
        if (length != null) {
            byte[] bytes = bl.g_2.a;
            try {
                lengthValue = Long.parseLong(length);
            } catch (NumberFormatException e) {
                // unparsable lengths are reported as -1
            }
        }

        return lengthValue;
    }

    /**
     * Null when the header is absent or parsing throws IllegalArgumentException.
     */
    @Override
    public final MediaType contentType() {
        MediaType contentType = null;
        String type = this.contentTypeString;
        if (type != null) {
            try {
                contentType = bl.c_2.a(type);
            } catch (IllegalArgumentException e) {
                // unparsable types are reported as null
            }
        }

        return contentType;
    }

    @Override
    public final ol.h_2 source() {
        return this.source;
    }
}
