/*
 * Mutable holder with one public text field, which is null until assigned.
 */
package com;

public final class TextHolder {
    public String text;
}
