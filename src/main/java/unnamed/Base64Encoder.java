package unnamed;

import android.util.Base64;

/**
 * Standard Base64 (with padding, on one line) of bytes.
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
