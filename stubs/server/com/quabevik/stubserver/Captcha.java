package com.quabevik.stubserver;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The captcha service's part (api/gt/code hands out a challenge). The app's captcha stand-in
 * answers a challenge with validate = md5(challenge) and seccode = validate + "|jordan"; a check
 * passes once per challenge that this server issued.
 */
public final class Captcha {
    public static final String GT = "quabevik-stand-in-gt";

    private final SecureRandom random = new SecureRandom();
    /** challenge -> the user name it was issued for. */
    private final Map<String, String> open = new HashMap<>();

    /** A new challenge for the user name (may be empty). */
    public String issue(String username) {
        String challenge = new BigInteger(128, random).toString(16);
        open.put(challenge, username == null ? "" : username);
        return challenge;
    }

    /** Uses up the challenge; false when it is unknown, used, or not answered as the service expects. */
    public boolean check(String challenge, String validate, String seccode) {
        if (challenge == null || !open.containsKey(challenge)) {
            return false;
        }
        open.remove(challenge);
        String expected = Accounts.md5(challenge);
        return expected.equals(validate) && (expected + "|jordan").equals(seccode);
    }
}
