/*
 * Renders parsed markup by routing tags to handlers looked up by tag name. connectTo first
 * dispatches each closed inline tag queued on the parser to its handler and empties that queue,
 * then climbs from the parser's current block to the root and renders the root's children through
 * a block renderer. It ends by resetting the parser's block and inline queue so the next run
 * starts from an empty tree. Builder records a handler under every tag name it declares, keeping
 * the first handler registered for a name.
 */
package com;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NamedHandlerRouter extends RendererBase {

    public final Map<String, HtmlTagHandler> handlers;

    public NamedHandlerRouter(@NonNull Map map) {
        super(11);
        this.handlers = map;
    }

    @Override
    public final void connectTo(@NonNull RenderVisitor visitor, @NonNull TagParser parser) {
        ArrayList arrayList = parser.inlineTags;
        if (arrayList.size() > 0) {
            // The queue is read through an unmodifiable view, so the iteration itself cannot alter
            // it.
            Iterator it = Collections.unmodifiableList(arrayList).iterator();
            while (it.hasNext()) {
                Tag.Inline tag = (Tag.Inline) it.next();
                // Tags still open are skipped yet cleared with the rest below, so this path never
                // dispatches them.
                if (tag.isClosed()) {
                    HtmlTagHandler handler = findEntry(tag.name());
                    // Names with no registered handler are passed over without error.
                    if (handler != null) {
                        handler.handle(visitor, this, tag);
                    }
                }
            }
            arrayList.clear();
        } else {
            // With no queued inline tags nothing is dispatched.
            Iterator it2 = Collections.EMPTY_LIST.iterator();
            while (it2.hasNext()) {
                Tag.Inline tag2 = (Tag.Inline) it2.next();
                if (tag2.isClosed()) {
                    HtmlTagHandler handler2 = findEntry(tag2.name());
                    if (handler2 != null) {
                        handler2.handle(visitor, this, tag2);
                    }
                }
            }
        }
        BlockTagRenderer renderer = new BlockTagRenderer(this, visitor);
        TagImpl.Block stack = parser.currentBlock;
        // walk up to the root block before rendering its children
        while (true) {
            // A current block nested two deep climbs two parents first, so the whole tree is
            // rendered rather than only the open block.
            TagImpl.Block parent = stack.parent;
            if (parent != null) {
                stack = parent;
            } else {
                List<Tag.Block> children = stack.children();
                if (children.size() > 0) {
                    renderer.render(children);
                } else {
                    renderer.render(Collections.EMPTY_LIST);
                }
                // A fresh root block with an empty name, 0 and no attributes replaces the tree
                // just rendered.
                parser.currentBlock = new TagImpl.Block("", 0, Collections.EMPTY_MAP, null);
                parser.inlineTags.clear();
                parser.currentBlock = new TagImpl.Block("", 0, Collections.EMPTY_MAP, null);
                return;
            }
        }
    }

    @Override
    public final HtmlTagHandler findEntry(@NonNull String str) {
        // Unknown names give null, which connectTo treats as no handler.
        return handlers.get(str);
    }


    public static final class Builder {
        public final HashMap handlers;
        public boolean enabled;

        public final void register(@NonNull HtmlTagHandler handler) {
            for (String str : handler.supportedTags()) {
                HashMap hashMap = handlers;
                // The containsKey check makes the first registration win; a later handler claiming
                // the same tag is ignored.
                if (!hashMap.containsKey(str)) {
                    hashMap.put(str, handler);
                }
            }
        }

        public Builder() {
            // Initial capacity 2 only sizes the table; more tags still fit.
            handlers = new HashMap(2);
        }
    }
}
