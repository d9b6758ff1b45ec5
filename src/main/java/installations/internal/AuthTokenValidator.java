/*
 * Decides whether an installation entry's auth token needs refreshing, treating a missing token,
 * or one with under an hour of lifetime left, as expired.
 */
package installations.internal;

import android.text.TextUtils;

import app.time.Clock;
import installations.local.InstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AuthTokenValidator {
    /**
     * 3600 seconds, added to the current time so a token counts as expired an hour early.
     */
    public static final long EXPIRATION_THRESHOLD_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static AuthTokenValidator instance;
    /**
     * Matches exactly 39 characters: a leading "A" followed by 38 letters, digits, underscores or
     * hyphens, anchored at both ends.
     */
    public static final Pattern VALID_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final Clock clock;

    public AuthTokenValidator(Clock clock) {
        this.clock = clock;
    }

    public final boolean isExpired(InstallationEntry entry) {
        // Example: created at 1000 s with expiresIn 3600 gives 4600; at now 1000 the test is 4600
        // < 4600, false, but at 1001 it is true. A null or empty token is expired regardless of
        // timestamps.
        return TextUtils.isEmpty(entry.authToken) || entry.tokenCreationSeconds + entry.expiresInSeconds < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRATION_THRESHOLD_SECONDS;
    }
}
