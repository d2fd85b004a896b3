/*
 * Builds an immutable URL from the scheme, host and port held in a Builder. The Builder renders
 * the text form, bracketing hosts that contain a colon and leaving out the port when it equals the
 * scheme's default. Url keeps that text together with the host and a resolved port, and bases
 * equality and hashing on the text alone.
 */
package com;

public final class Url {
    public final String host;
    public final int port;
    public final String url;

    public static final class Builder {
        public String scheme;
        public String host;
        public int port;

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.scheme);
            stringBuilder.append("://");
            // A colon in the host marks an IPv6 literal, which URL syntax requires in brackets;
            // for example, ::1 becomes [::1].
            boolean plainHost = this.host.indexOf(':') == -1;
            String host = this.host;
            if (plainHost) {
                stringBuilder.append(host);
            } else {
                stringBuilder.append('[');
                stringBuilder.append(host);
                stringBuilder.append(']');
            }
            int effectivePort;
            // A port of -1 means unset: http falls back to 80, https falls back to 443, and any
            // other scheme stays at -1.
            int i = this.port;
            if (i != -1) {
                effectivePort = i;
            } else {
                String scheme = this.scheme;
                if (scheme.equals("http")) {
                    effectivePort = 80;
                } else if (scheme.equals("https")) {
                    effectivePort = 443;
                } else {
                    effectivePort = -1;
                }
            }
            String scheme = this.scheme;
            int defaultPort = scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
            if (effectivePort != defaultPort) {
                stringBuilder.append(':');
                stringBuilder.append(effectivePort);
            }
            return stringBuilder.toString();
        }
    }

    public static int hexDigitValue(char ch) {
        // Returns the value of a hex digit in either case, or -1 for any other character; for
        // example, '7' gives 7, 'b' gives 11 and 'F' gives 15.
        if ('0' > ch || ch >= ':') {
            if ('a' <= ch && ch < 'g') {
                return (ch - 'a') + 10;
            }
            if ('A' <= ch && ch < 'G') {
                return (ch - 'A') + 10;
            }
            return -1;
        }
        return ch - '0';
    }

    public Url(Url.Builder builder) {
        String scheme = builder.scheme;
        this.host = builder.host;
        int i = builder.port;
        // Uses the same default-port rule as the Builder, so an unset http port is stored as 80.
        this.port = i == -1 ? scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1 : i;
        this.url = builder.toString();
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return this.url;
    }

    public final boolean equals(Object object) {
        return (object instanceof Url) && ((Url) object).url.equals(this.url);
    }
}
