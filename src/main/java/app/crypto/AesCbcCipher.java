/*
 * Prepares an AES/CBC cipher with no padding, a fixed IV and a fixed key built from the UTF-8
 * bytes of constant strings, and exposes all three through public fields.
 */
package app.crypto;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCbcCipher {

    public IvParameterSpec iv;
    public SecretKeySpec key;
    public Cipher cipher;

    public AesCbcCipher() {
        try {
            Charset charset = kotlin.text.Charsets.UTF_8;
            this.iv = new IvParameterSpec("hjklsdfg78903456".getBytes(charset));
            this.key = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(charset), "AES");
            // With NoPadding, any input given to this cipher must already be a multiple of the
            // 16-byte AES block.
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception cause) {
            // fields stay unset when the cipher cannot be created
        }
    }
}
