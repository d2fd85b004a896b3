/*
 * Holds one shared java.util.logging Logger registered as okio.Okio.
 */
package com;

import java.util.logging.Logger;

public final class OkioLogging {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
