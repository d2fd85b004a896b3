/*
 * Turns markdown text into a SpannableStringBuilder in stages. Each plugin may rewrite the source
 * first. The result is then split into lines and fed one at a time to a LineParser. After that the
 * active block is finalized, inline content is parsed for every block handler, and registry
 * interceptors may supply a different document. Plugins see that document before and after a
 * NodeRenderer walks it, and the text and pending spans the renderer collects are joined at the
 * end. An optional flag returns the raw input when rendering produces nothing.
 */
package com;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MarkdownRenderer extends MarkdownProcessor {
    public final ComponentRegistry config;
    public final List<MarkdownPlugin> plugins;
    public final boolean keepSourceWhenEmpty;
    public final RenderSetup theme;

    public MarkdownRenderer(@NonNull ComponentRegistry componentRegistry,
                           @NonNull RenderSetup renderSetup,
                           @NonNull List<MarkdownPlugin> plugins,
                           boolean z) {
        this.config = componentRegistry;
        this.theme = renderSetup;
        this.plugins = plugins;
        this.keepSourceWhenEmpty = z;
    }

    @Override
    @NonNull
    public final SpannableStringBuilder render(@NonNull String str) {
        List<MarkdownPlugin> list = this.plugins;
        Iterator<MarkdownPlugin> it = list.iterator();
        String str2 = str;
        // Plugins run in list order, each one receiving the previous plugin's output; a null from
        // a plugin triggers the exception below.
        while (it.hasNext()) {
            str2 = it.next().processMarkdown(str2);
        }
        if (str2 == null) {
            throw new NullPointerException("input must not be null");
        }
        int lineEnd;
        ComponentRegistry registry = this.config;
        LineParser parser = new LineParser(registry.providers, registry.scopes,
                registry.registry);
        // i marks the start of the current line, and each pass scans forward from it for the next
        // CR or LF.
        int i = 0;
        while (true) {
            int length = str2.length();
            int i2 = -1;
            for (int i3 = i; i3 < length; i3++) {
                char ch = str2.charAt(i3);
                if (ch == '\n' || ch == '\r') {
                    i2 = i3;
                    break;
                }
            }
            lineEnd = i2;
            // No further line break was found, so the remainder is the last line and the finishing
            // stages follow.
            if (lineEnd == -1) {
                // The tail is parsed only when it is non-empty: for "a\n" i becomes 2, which
                // equals the length, so no empty extra line is sent, and an empty input parses
                // nothing.
                if (str2.length() > 0 && (i == 0 || i < str2.length())) {
                    parser.parseLine(str2.substring(i));
                }
                parser.finalizeBlock(parser.activeBlock);
                GradientStops gradientStops = new GradientStops(parser.delimiterProcessors, parser.linkDefinitions);
                ((InlineFactory) parser.inlineFactory).getClass();
                InlineProcessor inlineProcessor = new InlineProcessor(gradientStops);
                Iterator it2 = parser.blockHandlers.iterator();
                while (it2.hasNext()) {
                    ((BlockHandler) it2.next()).parseInlines(inlineProcessor);
                }
                DocumentNode document = parser.documentParser.document;
                // With no interceptors the parser's own document is rendered; otherwise the value
                // from the last interceptor is used.
                Iterator it3 = ((ArrayList) registry.interceptors).iterator();
                while (it3.hasNext()) {
                    document = ((DispatcherProvider2) it3.next()).getScope();
                }
                // beforeRender receives the document after interceptors have run and before any
                // node is visited.
                for (MarkdownPlugin plugin : list) {
                    plugin.beforeRender(document);
                }
                RenderSetup setup = this.theme;
                NodeRenderer.Builder builder = setup.rendererBuilder;
                RenderContext renderContext = setup.context;
                Block block = new Block();
                DecimalFormatter formatter = new DecimalFormatter(9);
                // The renderer map is wrapped read-only, so no renderer can be added through the
                // view the NodeRenderer holds.
                NodeRenderer nodeRenderer = new NodeRenderer(renderContext, block, new StyledTextBuilder(),
                        Collections.unmodifiableMap(builder.renderers), formatter);
                document.accept(nodeRenderer);
                // afterRender also receives the renderer, so a plugin can still change its builder
                // before the spans are applied below.
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    ((MarkdownPlugin) it4.next()).afterRender(document, nodeRenderer);
                }
                StyledTextBuilder textBuilder = nodeRenderer.builder;
                // Spans are applied only after every plugin has finished, in the order they were
                // collected, each with its own start, end and flags.
                SpannableStringBuilder spannableStringBuilder = new StyledTextBuilder.StyledText(textBuilder.text);
                Iterator it5 = textBuilder.spans.iterator();
                while (it5.hasNext()) {
                    StyledTextBuilder.PendingSpan span = (StyledTextBuilder.PendingSpan) it5.next();
                    spannableStringBuilder.setSpan(span.what, span.start, span.end, span.flags);
                }
                // The fallback uses the original str, not the plugin-rewritten text, and only when
                // the flag is set and str itself is non-empty.
                if (TextUtils.isEmpty(spannableStringBuilder) && this.keepSourceWhenEmpty && !TextUtils.isEmpty(str)) {
                    return new SpannableStringBuilder(str);
                }
                return spannableStringBuilder;
            }
            parser.parseLine(str2.substring(i, lineEnd));
            i = lineEnd + 1;
            // CRLF counts as a single break: for "a\r\nb" the first line ends at index 1 and i
            // becomes 2, and because index 1 holds CR and index 2 holds LF, i moves on to 3.
            if (i < str2.length() && str2.charAt(lineEnd) == '\r' &&
                    str2.charAt(i) == '\n') {
                i = lineEnd + 2;
            }
        }
    }
}
