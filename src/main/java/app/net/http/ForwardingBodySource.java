/*
 * Source wrapper that passes reads and close through to the wrapped source, adding one side effect
 * picked by the constructor used.
 */
package app.net.http;

import java.io.IOException;

// mode 0 closes the owner's snapshot together with the source; mode 1 records read failures on the owner
public final class ForwardingBodySource extends ol.m_2 {
    public final int mode;
    public final ResponsePayload owner;

    public ForwardingBodySource(ol.c0_2 source, SnapshotResponseBody owner) {
        super(source);
        this.mode = 0;
        this.owner = owner;
    }

    public ForwardingBodySource(rl.v_2 owner, ol.h_2 source) {
        super(source);
        this.mode = 1;
        this.owner = owner;
    }

    /**
     * In mode 1 an IOException from the wrapped read is stored on the owner before being rethrown,
     * so the owner keeps the last read failure; other exceptions pass through untouched.
     */
    @Override
    public final long S(ol.f_2 sink, long byteCount) {
        switch (this.mode) {
            case 1:
                try {
                    return super.S(sink, byteCount);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        ((rl.v_2) this.owner).e = (IOException) e;
                    }
                    throw e;
                }
            default:
                return super.S(sink, byteCount);
        }
    }

    @Override
    public final void close() throws IOException {
        // In mode 0 the owner's snapshot closes before the wrapped source; both casts rely on mode
        // matching the constructor that set owner.
        switch (this.mode) {
            case 0:
                ((SnapshotResponseBody) this.owner).snapshot.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }
}
