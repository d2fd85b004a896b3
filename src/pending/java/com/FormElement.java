/*
 * Serializable contract for a node in a named element tree with argument pairs and children.
 * Implementations match or evaluate the node against an EvaluationContext, report completeness and
 * reset.
 */
package com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface FormElement extends Serializable {
    boolean contains(@NotNull FormElement formElement);

    @NotNull
    List<Pair<String, Object>> getArguments();

    @NotNull
    ArrayList<FormElement> getChildren();

    @NotNull
    String getName();

    @NotNull
    ElementType2 getTree();

    boolean isComplete();

    boolean matches(@NotNull EvaluationContext context);

    void reset();

    boolean evaluate(@NotNull EvaluationContext context, @NotNull Map<String, String> map);
}
