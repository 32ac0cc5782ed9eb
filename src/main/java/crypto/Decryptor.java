/*
 * Turns a Base64 string, URL-safe or standard, into trimmed plaintext using the key, IV and cipher
 * held by a CipherHolder. decrypt normalises the alphabet, decrypts, decodes UTF-8 and strips
 * characters at or below space from both ends. Any failure is rethrown as a plain Exception.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import kotlin.text.StringsKt;

import strings.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Decryptor {
    public final CipherHolder holder;

    public Decryptor(CipherHolder cipherHolder) {
        this.holder = cipherHolder;
    }

    public final String decrypt(String data) throws Exception {
        Intrinsics.checkNotNullParameter(data, "data");
        // Maps the URL-safe characters '-' and '_' to '+' and '/' so the default Base64 decoder
        // accepts either alphabet.
        String normalized = StringsKt.replace(StringsKt.replace(data, '-', '+', false), '_', '/', false);
        Cipher cipher = this.holder.cipher;
        if (!(normalized.length() == 0)) {
            try {
                Intrinsics.checkNotNull(cipher);
                // Mode 2 is Cipher.DECRYPT_MODE; initialising again on every call resets the
                // shared cipher, so nothing from an earlier call carries over.
                cipher.init(2, this.holder.keySpec, this.holder.ivSpec);
                byte[] decryptedBytes = cipher.doFinal(Base64.decode(normalized, 0));
                Intrinsics.checkNotNull(decryptedBytes);
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charset, "forName(\"UTF-8\")");
                String decrypted = new String(decryptedBytes, charset);
                // Trims leading and trailing characters up to and including the space character.
                int length = decrypted.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= length) {
                    boolean isWhitespace = Intrinsics.compare((int) decrypted.charAt(!startFound ? start : length), 32) <= 0;
                    if (startFound) {
                        if (!isWhitespace) {
                            break;
                        }
                        length--;
                    } else if (isWhitespace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                // Example: for a space, 'a', 'b' and a NUL character, start stops at 1 and length
                // drops from 3 to 2, giving "ab"; an all-blank result pushes start to length + 1
                // and returns an empty string.
                return decrypted.subSequence(start, length + 1).toString();
            } catch (Exception e) {
                // The message keeps the cause's text and the normalised input, but the caught
                // exception is not attached as the cause.
                throw new Exception(StringBuilderHelper.concat("[decrypt] ", e.getMessage(), " {", normalized, "}"));
            }
        }
        throw new Exception("Empty string");
    }
}
