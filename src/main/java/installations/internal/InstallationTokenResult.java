/*
 * Immutable value holding an auth token with its expiration and creation timestamps, compared by
 * all three fields. Equality, hashing and text output all read the same three fields, so two
 * results built from identical values are interchangeable as map keys.
 */
package installations.internal;

import app.ads2.ConcatHelper;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    /** The creation timestamp of the token. */
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    /**
     * this.token is dereferenced directly, so a result built with a null token throws
     * NullPointerException here.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
            return this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp;
        }
        return false;
    }

    public final int hashCode() {
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by XOR of its high and low 32 bits, e.g. 0x1_00000002
        // folds to 3, then mixed with the token hash through repeated multiply by 1000003 and XOR.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ ((int) ((creation >>> 32) ^ creation));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        // The builder, the creation timestamp and the closing brace are handed to
        // ConcatHelper.concat to finish the text.
        return ConcatHelper.concat(sb, this.tokenCreationTimestamp, "}");
    }
}
