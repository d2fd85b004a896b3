/*
 * Declares a marker interface whose one nested implementation adds no members.
 */
package com;

public interface ActionHandler4 {

    final class DefaultActionHandler implements ActionHandler4 {
    }
}
