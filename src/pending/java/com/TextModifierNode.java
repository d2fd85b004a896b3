/*
 * Compose modifier node that publishes its text field as the Text semantics property. The field is
 * read each time semantics are applied, so a change shows up on the next application.
 */
package com;

import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;

public final class TextModifierNode extends Modifier.Node implements SemanticsModifier {
    @NotNull
    public String text;

    @Override
    public final void applySemantics(@NotNull ScopeHolder scopeHolder) {
        String value = this.text;
        PropertyRef<Object>[] properties = BundleWriter.properties;
        AccessibilityKey key = SemanticsKeys.Text;
        PropertyRef<Object> property = BundleWriter.properties[14];
        scopeHolder.setProperty(key, value);
    }
}
