/*
 * Starts a multipart body with an empty part list and the default multipart media type.
 */
package app.net.http;

import java.util.ArrayList;
import java.util.UUID;

import sa.e_2;

public final class MultipartBuilder {
    public final ol.i_2 boundary;
    public final ArrayList parts;
    public MediaType bodyMediaType;

    public MultipartBuilder() {
        // The boundary comes from a random UUID, so each builder gets its own.
        String uuid = UUID.randomUUID().toString();
        e_2.i(uuid, "randomUUID().toString()");
        ol.i_2 constant = ol.i_2.f;
        this.boundary = il.j_2.g(uuid);
        this.bodyMediaType = MultipartContent.defaultMediaType;
        this.parts = new ArrayList();
    }
}
