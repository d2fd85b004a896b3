/*
 * Plugin contract for a markdown renderer. It has hooks to configure the parser, theme, span
 * factories, visitor and configuration, to transform the raw markdown text before use, and to run
 * before and after rendering a node.
 */
package com;

import androidx.annotation.NonNull;

public interface MarkdownPlugin {

    public interface Configuration2 {
    }

    public interface Configurator<P extends MarkdownPlugin> {
        /**
         * Applies settings to a plugin of the declared type.
         */
        void apply(@NonNull P plugin);
    }

    void afterRender(@NonNull LinkedNode linkedNode, @NonNull ElementRenderer elementRenderer);

    void beforeRender(@NonNull LinkedNode linkedNode);

    void configure(@NonNull Configuration2 configuration);

    void configureConfiguration(@NonNull RenderContext.ConfigurationConfigurator configurationConfigurator);

    void configureParser(@NonNull ComponentRegistry.Builder builder);

    void configureSpansFactory(@NonNull SpansFactory spansFactory);

    void configureTheme(@NonNull BulletStyle.ThemeConfigurator themeConfigurator);

    void configureVisitor(@NonNull ElementRenderer.VisitorBuilder visitorBuilder);

    @NonNull
    String processMarkdown(@NonNull String str);
}
