/*
 * Builds a MarkdownRenderer from the added plugins in two passes. First a PluginRegistry is given
 * every plugin to configure. Then each plugin in the registry's processed list receives parser,
 * theme, render-configuration, visitor and span-factory builders to fill in. Theme defaults scaled
 * by screen density are set before the plugins run, so plugins can override them. Render-context
 * components that are still missing afterwards get default implementations.
 */
package com;

import coil.ComponentRegistry;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class MarkdownBuilder {

    public final ArrayList plugins;

    public final Context context;

    public final boolean enabled;

    public MarkdownBuilder(@NonNull Context context) {
        this.plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        // enabled is always true and is passed to the renderer that build creates.
        this.enabled = true;
        this.context = context;
    }

    @NonNull
    public final MarkdownRenderer build() {
        final ArrayList plugins = this.plugins;
        // An empty plugin list is rejected before any registry or builder work is done.
        if (plugins.isEmpty()) {
            throw new IllegalStateException(
                    "No plugins were added to this builder. Use #usePlugin method to add them");
        }

        // apply plugins to builder
        final PluginRegistry registry = new PluginRegistry(plugins);
        final Iterator it = plugins.iterator();
        while (it.hasNext()) {
            final MarkdownPlugin plugin = (MarkdownPlugin) it.next();
            // The later loop iterates the registry's processed list rather than this list, so the
            // processed list decides which plugins reach the builders and in what order.
            registry.configure(plugin);
        }

        final ComponentRegistry.Builder componentBuilder = new ComponentRegistry.Builder();
        final Context context = this.context;
        final float density = context.getResources()
                .getDisplayMetrics().density;

        final BulletStyle.Builder bulletBuilder = new BulletStyle.Builder();
        // Adding 0.5 before truncating rounds the dp value to the nearest pixel. For example, 1 dp
        // at density 2.625 gives (int) 3.125 = 3.
        int i = (int) (8 * density + 0.5f);
        bulletBuilder.codeMargin = i;
        i = (int) (24 * density + 0.5f);
        bulletBuilder.blockMargin = i;
        final int quoteWidth = (int) (4 * density + 0.5f);
        bulletBuilder.quoteWidth = quoteWidth;
        // The 1 dp value is shared by list stroke width and heading break height, while thematic
        // break height reuses the 4 dp quote width.
        i = (int) (1 * density + 0.5f);
        bulletBuilder.listStrokeWidth = i;
        bulletBuilder.headingBreakHeight = i;
        bulletBuilder.thematicBreakHeight = quoteWidth;


        final RenderContext.Builder renderBuilder = new RenderContext.Builder();
        final NodeRenderer.Builder nodeRendererBuilder = new NodeRenderer.Builder();
        final ProviderMap.Builder providerMapBuilder = new ProviderMap.Builder();

        final ArrayList configured = registry.processed;
        final Iterator it3 = configured.iterator();
        // Every plugin receives all five builders in the same order, so a later plugin can
        // overwrite values set by an earlier one.
        while (it3.hasNext()) {
            final MarkdownPlugin plugin = (MarkdownPlugin) it3.next();
            plugin.configureParser(componentBuilder);
            plugin.configureTheme(bulletBuilder);
            plugin.configureConfiguration(renderBuilder);
            plugin.configureVisitor(nodeRendererBuilder);
            plugin.configureSpansFactory(providerMapBuilder);
        }


        // The theme and the span map are fixed only after every plugin has run, and the span map
        // is wrapped as unmodifiable.
        final BulletStyle theme = new BulletStyle(bulletBuilder);
        final ProviderMap spansFactory = new ProviderMap(Collections
                .unmodifiableMap(providerMapBuilder.providers));

        // fill in defaults for everything the plugins left unset
        {
            renderBuilder.theme = theme;
            renderBuilder.spansFactory = spansFactory;
            {
                // Each default is applied only where no plugin supplied a value, so a value set by
                // a plugin is never replaced.
                if (renderBuilder.drawableLoader == null) {
                    renderBuilder.drawableLoader = new DrawableLoaderCallback(8);
                }
                if (renderBuilder.syntaxHighlight == null) {
                    renderBuilder.syntaxHighlight = new EmptyHighlighter();
                }
                if (renderBuilder.linkResolver == null) {
                    renderBuilder.linkResolver = new DefaultLinkResolver();
                }
                if (renderBuilder.destinationProcessor == null) {
                    renderBuilder.destinationProcessor = new DestinationProcessors.Identity();
                }
                if (renderBuilder.sizeResolver == null) {
                    renderBuilder.sizeResolver = new SizeResolverCallback(19);
                }
            }
        }


        // The parser, configuration and visitor are built from the finished builders, and the
        // visitor also receives the configuration.
        final ComponentRegistry parser = new ComponentRegistry(componentBuilder);

        final RenderContext configuration = new RenderContext(renderBuilder);

        final VisitorFactory visitor = new VisitorFactory(nodeRendererBuilder, configuration);

        // The renderer keeps an unmodifiable view of the processed plugin list.
        return new MarkdownRenderer(parser, visitor, Collections.unmodifiableList(configured), enabled);
    }
}
