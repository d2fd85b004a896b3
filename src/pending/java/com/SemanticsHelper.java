/*
 * Static helpers for Compose semantics and list layout, plus a small instance that serves as value
 * provider, error handler and holder factory. getUncoveredSemanticsNodes starts with the root's
 * bounds as an uncovered region and hands it to collectUncoveredNodes. That method walks the tree
 * top-most child first, records each node with its visible bounds, and subtracts the bounds of
 * nodes that isPrunedNode accepts, so nodes underneath lose that area. reorderItems rebuilds a
 * list of lazy layout items in the order a searcher picks and positions them. The instance field
 * type selects which configured value provide returns.
 */
package com;

import android.graphics.Region;
import android.os.Trace;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SemanticsHelper implements ErrorHandler, ValueProvider, Retainable {
    public static final int FLAG_NONE;
    public static final int FLAG_HIDDEN = 0;
    public static final int FLAG_VISIBLE = 0;
    public static final int FLAG_LOCKED = 0;
    public static final int FLAG_PENDING = 0;
    public static final int FLAG_READY = 0;
    public static final int FLAG_CLOSED = 0;

    // Fallback bounds for fake nodes whose parent is not attached.
    @NotNull
    public static final BoundingBox ZERO_BOUNDS = new BoundingBox(0.0F, 0.0F, 10.0F, 10.0F);

    /**
     * Static lists of event names and reserved prefixes, filled once in the static block below.
     */
    public static final String[] AD_IMPRESSION_EVENTS;
    public static final String[] ECOMMERCE_EVENTS;

    @NotNull
    public static final String[] GA4_EVENTS;

    @NotNull
    public static final String[] GA_RESERVED_PREFIXES;

    static {
        FLAG_NONE = 0;
        AD_IMPRESSION_EVENTS = new String[]{"ad_impression"};
        GA_RESERVED_PREFIXES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"};
        GA4_EVENTS = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"};
        ECOMMERCE_EVENTS = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    }

    /**
     * Selects the provide branch: 19 through 22 each have their own source, and every other value
     * reads the default.
     */
    public final int type;

    public SemanticsHelper(int i) {
        this.type = i;
    }

    /**
     * Wraps the serializer in a SerializerWrapper and pairs it with the given string.
     */
    @NotNull
    public static final InlineDescriptor newBinding(@NotNull String s, @NotNull ValueSerializer serializer) {
        return new InlineDescriptor(s, new SerializerWrapper(serializer));
    }

    /**
     * Starts a restart group with a fixed key and renders the icon from the content's fields. When
     * restartComposer.W() returns non-null, its d field is set to an IconContentRestart holding
     * the same arguments. The flags passed on keep bits 4–6 of changed, moved to bits 7–9, and
     * always set bit 3; for example, changed 0x30 gives 0x188.
     */
    public static final void renderContent(@NotNull IconContent content, @NotNull androidx.compose.ui.d modifier, @NotNull IconSpec icon, androidx.compose.runtime.a composer, int changed) {
        androidx.compose.runtime.b restartComposer = composer.i(-1825163718);
        ContentStyle style = content.style;
        ContentColors colors = content.colors;
        IconRenderer.render(icon, content.label, modifier, style, colors, content.padding, content.enabled, restartComposer, changed << 3 & 0x380 | 8, 0);
        androidx.compose.runtime.f scope = restartComposer.W();
        if (scope != null) {
            scope.d = new IconContentRestart(content, modifier, icon, changed, 1);
        }
    }

    /**
     * Returns EmptyItemList when searcher is null, items is empty or indices has no entries.
     * Otherwise it asks the searcher for a segment of indices and builds the result in segment
     * order, reusing an item from items when one has that index and calling createItem for the
     * rest.
     */
    @NotNull
    public static final List reorderItems(SegmentSearcher searcher, int firstIndex, int lastIndex, @NotNull ArrayList items, @NotNull IndexList indices, int offsetBase, int endPadding, int layoutWidth, int layoutHeight, @NotNull Function1 createItem) {
        if (searcher != null && !items.isEmpty() && indices.size != 0) {
            IndexList segment = searcher.findSegment(firstIndex, lastIndex, indices);
            ArrayList result = new ArrayList<>();
            // matched collects, in items order, every item whose index appears in indices. It is
            // filled before any removal below, so it still holds items that are later taken out of
            // items.
            ArrayList matched = new ArrayList<>(items.size());
            int itemCount = items.size();
            for (int itemPos = 0; itemPos < itemCount; itemPos++) {
                Object item = items.get(itemPos);
                int index = ((LazyItem) item).getIndex();
                int[] values = indices.values;
                int count = indices.size;
                for (int valuePos = 0; valuePos < count; valuePos++) {
                    if (values[valuePos] == index) {
                        matched.add(item);
                        break;
                    }
                }
            }
            int[] segmentValues = segment.values;
            int segmentSize = segment.size;
            for (int segmentPos = 0; segmentPos < segmentSize; segmentPos++) {
                int itemIndex = segmentValues[segmentPos];
                // Linear search: found ends as the item's position in items, or -1 when no item
                // has this index.
                Iterator iterator = items.iterator();
                int found = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = -1;
                        break;
                    }
                    if (((LazyItem) iterator.next()).getIndex() == itemIndex) {
                        break;
                    }
                    found++;
                }
                // Reused items are removed from the caller's items list, so the list shrinks as
                // the loop runs, and a repeated index in the segment creates a new item.
                LazyItem item = found == -1 ? (LazyItem) createItem.invoke(Integer.valueOf(itemIndex)) : (LazyItem) items.remove(found);
                int mainAxisSize = item.getMainAxisSize();
                int currentOffset;
                if (found == -1) {
                    // A created item has no prior position, so Integer.MIN_VALUE is passed to
                    // computeOffset as its current offset.
                    currentOffset = Integer.MIN_VALUE;
                } else {
                    long packedOffset = item.getOffset(0);
                    // The packed offset holds one coordinate in each 32-bit half: vertical items
                    // use the low half and others the high half. Example: 0x0000000500000014 gives
                    // 20 when vertical and 5 otherwise.
                    currentOffset = (int) (item.isVertical() ? packedOffset & 0xffffffffL : packedOffset >> 32);
                }
                int offset = searcher.computeOffset(matched, itemIndex, mainAxisSize, currentOffset, offsetBase);
                item.markNonScrollable();
                item.position(offset, 0, layoutWidth, layoutHeight);
                result.add(item);
            }
            return result;
        }
        return EmptyItemList.INSTANCE;
    }

    @NotNull
    public static final ActionFlow createFlow(@NotNull DataSource source) {
        // Wraps the source in a DataOnlyFlow with a null second argument, then in an ActionFlow.
        return new ActionFlow<>(new DataOnlyFlow(source, null));
    }

    @NotNull
    public static final NodeMap getUncoveredSemanticsNodes(@NotNull SemanticsRootProvider owner) {
        // The trace section is closed in the finally block, so it ends on both return paths and on
        // exceptions.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        try {
            SemanticsNode root = owner.getRoot();
            LayoutNode layoutNode = root.c;
            // The tree is walked only when layoutNode.e() and layoutNode.b() are both true;
            // otherwise EmptyNodeMap.INSTANCE is returned.
            if (layoutNode.e() && layoutNode.b()) {
                NodeMap nodes = new NodeMap<>(48);
                RegionHolder uncovered = new RegionHolder();
                // The uncovered region starts as the root's integer rectangle, and one scratch
                // RegionHolder is shared by the whole walk for node bounds.
                uncovered.setRect(ComposerUpdater.toIntRect(root.g()));
                collectUncoveredNodes(uncovered, root, nodes, root, new RegionHolder());
                return nodes;
            }
            return EmptyNodeMap.INSTANCE;
        } finally {
            Trace.endSection();
        }
    }

    public static final void collectUncoveredNodes(RegionHolder uncovered, SemanticsNode root, NodeMap nodes, SemanticsNode node, RegionHolder nodeBounds) {
        Region region = uncovered.region;
        int rootId = root.g;
        LayoutNode layoutNode = node.c;
        int id = node.g;
        boolean attached = layoutNode.e();
        int useOwnBounds = 0;
        int notPlaced = attached && layoutNode.b() ? 0 : 1;
        // A node is visited only while some region remains uncovered, which the root always
        // passes, and only if both layout checks pass or node.e is set.
        if ((!region.isEmpty() || id == rootId) && (notPlaced == 0 || node.e)) {
            NodeProvider provider = node.f();
            BoundingBox box;
            // With no provider, the bounds come from layoutNode.E.c.Z1(). Otherwise they are
            // BoundingBox.ZERO when modifierNode.a_4.n is false, the findRoot(...).F result when
            // UNCLIPPED_BOUNDS is absent, and the coordinator's own Z1() when it is present.
            if (provider == null) {
                box = layoutNode.E.c.Z1();
            } else {
                androidx.compose.ui.d.c modifierNode = provider.createNode();
                if (SemanticsLookup.getOrNull(node.d, SemanticsActionKeys.UNCLIPPED_BOUNDS) != null) {
                    useOwnBounds = 1;
                }
                if (!modifierNode.a_4.n) {
                    box = BoundingBox.ZERO;
                } else if (useOwnBounds == 0) {
                    androidx.compose.ui.node.n coordinator = NodeKindHelper.requireCoordinator(modifierNode, 8);
                    box = LayoutCoordinatesUtil.findRoot(coordinator).F(coordinator, true);
                } else {
                    box = NodeKindHelper.requireCoordinator(modifierNode, 8).Z1();
                }
            }
            IntBounds rect = ComposerUpdater.toIntRect(box);
            nodeBounds.setRect(rect);
            // The root is stored under key -1 instead of its own id.
            if (id == rootId) {
                id = -1;
            }
            // op replaces nodeBounds' region with its intersection with the uncovered region and
            // returns whether anything is left.
            if (nodeBounds.region.op(region, Region.Op.INTERSECT)) {
                // The node is stored before recursing because the children reuse nodeBounds and
                // would overwrite it.
                nodes.put(id, new NodeWithBounds(node, nodeBounds.getRect()));
                List children = SemanticsNode.j(4, node);
                // Children are visited from the top-most one down.
                for (int index = children.size() - 1; -1 < index; index--) {
                    SemanticsConfiguration configuration = ((SemanticsNode) children.get(index)).k();
                    AccessibilityKey<Unit> skipMarker = SemanticsPropertyKeys.SKIP_MARKER;
                    if (!configuration.a.containsKey(skipMarker)) {
                        collectUncoveredNodes(uncovered, root, nodes, (SemanticsNode) children.get(index), nodeBounds);
                    }
                }
                // The node's full rectangle is subtracted only after its children, so the children
                // stay collected while nodes visited later lose this area.
                if (isPrunedNode(node)) {
                    region.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE);
                    return;
                }
            } else {
                // With no visible intersection, a node with node.e set is still stored. It uses
                // its parent's bounds when that parent's layout node passes e(), or ZERO_BOUNDS
                // otherwise.
                if (node.e) {
                    SemanticsNode parent = node.l();
                    LayoutNode parentLayout;
                    BoundingBox parentBox;
                    if (parent != null && (parentLayout = parent.c) != null && parentLayout.e()) {
                        parentBox = parent.g();
                    } else {
                        parentBox = ZERO_BOUNDS;
                    }
                    nodes.put(id, new NodeWithBounds(node, ComposerUpdater.toIntRect(parentBox)));
                    return;
                }
                // Otherwise only the root, already mapped to -1, is stored with its rectangle.
                if (id == -1) {
                    nodes.put(id, new NodeWithBounds(node, nodeBounds.getRect()));
                }
            }
        }
    }

    /**
     * Example: an identity hash of 255 gives "ff".
     */
    @NotNull
    public static final String identityHex(@NotNull Object object0) {
        return Integer.toHexString(System.identityHashCode(object0));
    }

    /**
     * True when the node is transparent or its configuration holds HIDDEN_MARKER or
     * INVISIBLE_MARKER; false only when none of these three applies.
     */
    public static final boolean hasNoInteraction(@NotNull SemanticsNode node) {
        boolean transparent = node.isTransparent$ui_release();
        SemanticsConfiguration config = node.d;
        if (!transparent) {
            AccessibilityKey<List<String>> description = SemanticsPropertyKeys.CONTENT_DESCRIPTION;
            AccessibilityKey<Unit> hidden = SemanticsPropertyKeys.HIDDEN_MARKER;
            if (!config.a.containsKey(hidden)) {
                AccessibilityKey<Unit> invisible = SemanticsPropertyKeys.INVISIBLE_MARKER;
                if (!config.a.containsKey(invisible)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * False for nodes that hasNoInteraction accepts. Otherwise true when config.c is set, or when
     * any key in the configuration's map is mergeable.
     */
    public static final boolean isPrunedNode(@NotNull SemanticsNode node) {
        if (!hasNoInteraction(node)) {
            SemanticsConfiguration config = node.d;
            if (!config.c) {
                PropertyMap map = config.a;
                Object[] keys = map.keys;
                Object[] values = map.values;
                long[] metadata = map.metadata;
                int lastGroup = metadata.length - 2;
                // Scans the map's metadata groups for any key marked as mergeable.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Each metadata long holds eight control bytes. This mask equals the
                        // constant only when every byte has its top bit set and its lowest bit
                        // clear, meaning no slot in the group is filled, so that group is skipped.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before the last scan eight slots and the last scans seven:
                            // with lastGroup 1, group 0 gives 8 and group 1 gives 8 - 1 = 7.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // A control byte below 0x80 marks a filled slot, whose key and
                                // value sit at group*8 + slot.
                                if ((0xffL & word) < 128L) {
                                    int position = (group << 3) + slot;
                                    Object key = keys[position];
                                    Object value = values[position];
                                    if (((AccessibilityKey) key).mergeable) {
                                        return true;
                                    }
                                }
                                word >>= 8;
                            }
                            // A short group is the last one, so the scan ends there without a
                            // match.
                            if (slotsInGroup != 8) {
                                return false;
                            }
                        }
                        if (group == lastGroup) {
                            return false;
                        }
                        group++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a DescribedContinuation's own toString. For other continuations it builds
     * toString@identity-hex, and if building that string throws, it falls back to
     * class-name@identity-hex, so a failing toString never escapes.
     */
    @NotNull
    public static final String describeObject(@NotNull TaskContinuation continuation) {
        if (continuation instanceof DescribedContinuation) {
            return ((DescribedContinuation) continuation).toString();
        }
        Object result;
        try {
            Result4.Companion companion = Result4.Companion;
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable throwable) {
            Result4.Companion companion = Result4.Companion;
            result = new Result4.Failure(throwable);
        }
        return (String) (Result4.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
    }

    @Override
    public Object provide() {
        // Cases 19 to 22 read specific configured values, and every other type reads
        // MeasurementConfig's default value.
        switch (this.type) {
            case 19: {
                List defaults = FlagDefaults.ALL;
                return ConsentFlags.SUPPLIER.get().value();
            }
            case 20:
                return ((ConfigEntry) ConfigRegistry.INSTANCE.holder.value).read();
            case 21: {
                List defaults = FlagDefaults.ALL;
                return MeasurementConfig.SUPPLIER.get().primaryValue();
            }
            case 22: {
                List defaults = FlagDefaults.ALL;
                return MeasurementConfig.SUPPLIER.get().secondaryValue();
            }
            default: {
                List defaults = FlagDefaults.ALL;
                return MeasurementConfig.SUPPLIER.get().defaultValue();
            }
        }
    }

    @Override
    public Object handle(@NotNull HandledException exception) throws HandledException {
        // Rethrows the given exception unchanged, so this handler never returns normally.
        throw exception;
    }

    @Override
    public Object create() {
        // Each call returns a new, separate holder.
        return new MutableHolder<>();
    }
}
