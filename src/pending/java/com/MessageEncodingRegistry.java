/*
 * Immutable registry that maps message-encoding names to decompressor entries, each marked as
 * advertised or not, plus a precomputed US-ASCII header that lists the advertised names.
 * Registries are built by chaining: each constructor call copies a base registry's entries and
 * adds one codec. DEFAULT therefore starts empty, adds Gzip as advertised, then adds Identity as
 * not advertised. The header bytes are derived once, at construction.
 */
package com;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageEncodingRegistry {
    /**
     * Shared joiner that puts a comma between names when encodedHeader is built; the header format
     * depends on names never containing a comma.
     */
    public static final SeparatorJoiner joiner = new SeparatorJoiner(String.valueOf(','));
    public final Map<String, DecompressorEntry> decompressors;
    public final byte[] encodedHeader;

    public static final MessageEncodingRegistry DEFAULT;

    static {
        MessageEncodingRegistry noDecompressor = new MessageEncodingRegistry();
        MessageCodec.Gzip gzipCompressor = new MessageCodec.Gzip();
        MessageEncodingRegistry noDecompressor2WithGzip =
                new MessageEncodingRegistry(gzipCompressor, true, noDecompressor);
        MessageCodec.Identity identityCodec = MessageCodec.Identity.INSTANCE;
        // The result holds the Gzip and Identity entries, and the header lists only the Gzip
        // codec's name, because Identity is not advertised.
        DEFAULT = new MessageEncodingRegistry(identityCodec, false, noDecompressor2WithGzip);
    }

    // Empty registry without any decompressors.
    public MessageEncodingRegistry() {
        decompressors = new LinkedHashMap<>(0);
        encodedHeader = new byte[0];
    }

    // Copies the base registry and adds or replaces the entry for the given codec.
    public MessageEncodingRegistry(MessageCodec d, boolean advertised,
                                    MessageEncodingRegistry baseDecompressors) {
        String s = d.getName();
        // Rejects names that contain a comma, because a comma would split one name into two in the
        // joined header.
        CommonUtils.checkArgumentMessage("Comma is currently not allowed in message encoding",
                !s.contains(","));

        int sameEntries = baseDecompressors.decompressors.size();
        // One more slot when the encoding is not yet registered.
        if(!baseDecompressors.decompressors.containsKey(d.getName())){
            sameEntries += 1;
        }
        Map decompressorsMap = new LinkedHashMap(sameEntries);
        // A base entry with the same name is skipped so the new codec replaces it, and the put
        // below places the new entry after all remaining entries in insertion order.
        for (DecompressorEntry e : baseDecompressors.decompressors.values()) {
            String previousMessageEncoding = e.decompressor.getName();
            if(!previousMessageEncoding.equals(s)){
                decompressorsMap.put(previousMessageEncoding, new DecompressorEntry(e.decompressor,
                        e.inHeader));
            }
        }
        decompressorsMap.put(s, new DecompressorEntry(d, advertised));
        decompressors = Collections.unmodifiableMap(decompressorsMap);

        // Collects only the names whose entry is advertised; because a HashSet is used, the header
        // order does not follow map insertion order.
        HashSet bSet = new HashSet(decompressors.size());
        Iterator<Map.Entry<String,DecompressorEntry>> it = decompressors.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String,DecompressorEntry> entry = it.next();
            if(entry.getValue().inHeader) {
                bSet.add(entry.getKey());
            }
        }
        Iterable<String> set = Collections.unmodifiableSet(bSet);

        // Comma-separated list of the advertised encodings.
        StringBuilder builder = new StringBuilder();
        joiner.appendTo(builder, set.iterator());

        // An empty advertised set gives an empty byte array; two advertised names a and b give the
        // bytes of a,b in set order.
        encodedHeader = builder.toString().getBytes(Charset.forName("US-ASCII"));
    }

    /**
     * Pairs a decompressor with whether its name goes into the encoded header; the decompressor
     * goes through CommonUtils.checkNotNullMessage before it is stored.
     */
    public static final class DecompressorEntry {
        public final StreamSource decompressor;
        public final boolean inHeader;

        public DecompressorEntry(StreamSource decompressor, boolean inHeader) {
            CommonUtils.checkNotNullMessage(decompressor, "decompressor");
            this.decompressor = decompressor;
            this.inHeader = inHeader;
        }
    }
}
