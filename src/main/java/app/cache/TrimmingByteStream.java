/*
 * Byte buffer whose toString decodes the written bytes with its LineReader's charset, leaving off
 * one trailing carriage return.
 */
package app.cache;

import app.reader.LineReader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingByteStream extends ByteArrayOutputStream {

    public final LineReader charset;

    public TrimmingByteStream(LineReader charset, int i) {
        super(i);
        this.charset = charset;
    }

    @Override
    public final String toString() {
        byte[] buffer = this.buf;
        int count = this.count;
        // drop a trailing carriage return
        int length = (count <= 0 || buffer[count + -1] != 13) ? count : count - 1;
        try {
            return new String(this.buf, 0, length, this.charset.encoding.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
