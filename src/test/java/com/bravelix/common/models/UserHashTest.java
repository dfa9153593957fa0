/*
 * Recomputes the PIN hash by hand and compares it with UserKt.getHash, then checks that the hash
 * stays the same for the same input and changes when the PIN or the nonce changes. The nonce comes
 * from the app's string resources.
 */
package com.bravelix.common.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import ke.co.mtiba.member.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The PIN hash that offline login stores and the lock screen compares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserHashTest {

    /**
     * Read from the app's string resources, so the test hashes with the same nonce the app has.
     */
    private final String nonce = RuntimeEnvironment.getApplication().getString(R.string.system_nonce);

    @Test
    public void hashIsSha256OfPinPhoneAndNonce() throws Exception {
        // The input is the PIN, then the phone, then the nonce, joined in that order and encoded
        // as UTF-8.
        byte[] digest = MessageDigest.getInstance(User.ALGORITHM)
                .digest(("1234" + "0712345678" + nonce).getBytes(StandardCharsets.UTF_8));

        // The expected value decodes the raw digest bytes as UTF-8, so getHash must return the
        // digest in that same form, not as hex or Base64.
        assertEquals(new String(digest, StandardCharsets.UTF_8), UserKt.getHash(new User("0712345678", "1234"), nonce));
    }

    @Test
    public void hashTellsPinsAndNoncesApart() {
        String stored = UserKt.getHash(new User("0712345678", "1234"), nonce);

        assertEquals(stored, UserKt.getHash(new User("0712345678", "1234"), nonce));
        // Only the last PIN digit differs, and the hash must still change.
        assertNotEquals(stored, UserKt.getHash(new User("0712345678", "1235"), nonce));
        // The same PIN and phone with a nonce one character longer must give a different hash.
        assertNotEquals(stored, UserKt.getHash(new User("0712345678", "1234"), nonce + "x"));
    }
}
