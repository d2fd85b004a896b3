/*
 * Casts the input to ResultValue and returns what its extractFromResults() produces.
 */
package com;

public final class ResultUnwrapper implements ValueExtractor {
    @Override
    public final ResultValue extractResult(Object raw) {
        return ((ResultValue) raw).extractFromResults();
    }
}
