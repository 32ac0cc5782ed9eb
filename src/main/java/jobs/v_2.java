package jobs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Payload decoder of the start-up calls: init info and top apps come as base64 of their JSON.
 */
public final class v_2 {
    private v_2() {
    }

    public static String L(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
