/*
 * EventHub listener subtype with no extra members, usable as a narrower type.
 */
package com;

public interface ViewEventListener extends EventHub.Listener {
}
