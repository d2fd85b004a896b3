/*
 * Declares one method that returns a ModelPair.
 */
package com;

public interface ComponentProvider2 {
    ModelPair getComponent();
}
