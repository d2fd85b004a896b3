/*
 * Interface that adds no members of its own to RuleList.
 */
package com;

public interface ExtendedMarker extends RuleList {
}
