/*
 * Names a Kotlin two-argument function type that takes a string and a map and returns Unit.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface EventCallback extends Function2<String, Map<String, ?>, Unit> {
}
