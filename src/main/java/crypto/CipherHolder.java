/*
 * Builds a fixed AES key and IV from constant strings encoded as UTF-8, plus an AES/CBC/NoPadding
 * Cipher; Decryptor reads all three through the public fields and re-initialises the cipher for
 * each decryption.
 */
package crypto;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class CipherHolder {
    public final IvParameterSpec ivSpec;
    public final SecretKeySpec keySpec;
    public Cipher cipher = null;

    public CipherHolder() {
        Charset charset = Charsets.UTF_8;
        String str = "IV_PLACEHOLDER__";
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        this.ivSpec = new IvParameterSpec(bytes);
        byte[] bytes2 = "KEY_PLACEHOLDER_".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
        this.keySpec = new SecretKeySpec(bytes2, "AES");
        try {
            // If the provider lacks this transformation, the exception is swallowed and cipher
            // stays null, so the failure only surfaces when Decryptor calls checkNotNull on it.
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception unused) {
        }
    }
}
