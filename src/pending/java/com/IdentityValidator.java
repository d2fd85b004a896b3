/*
 * Singleton IntVerifier that accepts only 0 and 1. For example, 1 returns true, while 2 or -1
 * returns false.
 */
package com;

public final class IdentityValidator implements IntVerifier {
    public static final IdentityValidator INSTANCE;

    static {
        IdentityValidator identityValidator = new IdentityValidator();
        INSTANCE = identityValidator;
    }

    @Override
    public final boolean isInRange(int i) {
        boolean i2;
        // Zero and one each take a branch that yields true; every other value falls through to
        // false.
        if (i != 0) {
            if (i != 1) {
                i2 = false;
            } else {
                i2 = true;
            }
        } else {
            i2 = true;
        }
        return i2;
    }
}
