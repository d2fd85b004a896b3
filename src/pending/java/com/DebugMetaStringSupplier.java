/*
 * Builds a debug line of the form [type][device] meta    : followed by the metadata shown as a map
 * from each key name to its values. Key names are made from the ForwardingCall's raw key bytes,
 * and each name is then looked up again by comparing those bytes to collect its values. The map is
 * encoded by AlertStringResolver.DEFAULT through a codec from strings to nullable string lists.
 */
package com;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DebugMetaStringSupplier implements Function0 {
    public final AbstractEncoder session;
    public final DeviceInfo deviceInfo;
    public final ForwardingCall metadata;

    public DebugMetaStringSupplier(AbstractEncoder abstractEncoder, DeviceInfo deviceInfo, UserInfo userInfo, ForwardingCall forwardingCall) {
        this.session = abstractEncoder;
        this.deviceInfo = deviceInfo;
        this.metadata = forwardingCall;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("[");
        AbstractEncoder abstractEncoder = this.session;
        // A null session or device prints as the text null inside the brackets.
        StringBuilder append = sb.append(abstractEncoder != null ? abstractEncoder.getTypeName() : null).append("][");
        DeviceInfo deviceInfo = this.deviceInfo;
        StringBuilder append2 = append.append(deviceInfo != null ? deviceInfo.name : null).append("] meta    : ");
        AlertStringResolver alertStringResolver = AlertStringResolver.DEFAULT;
        ForwardingCall forwardingCall = this.metadata;
        Set keys;
        if (forwardingCall.isEmpty()) {
            keys = Collections.EMPTY_SET;
        } else {
            HashSet names = new HashSet<>(forwardingCall.size);
            for (int i = 0; i < forwardingCall.size; i++) {
                // Each key byte becomes one character whose high byte is 0, and duplicate names
                // collapse into one set entry whose order is unspecified.
                names.add(new String(forwardingCall.keyAt(i), 0));
            }
            keys = Collections.unmodifiableSet(names);
        }
        Iterable iterable = (Iterable) keys;
        int capacity;
        // Capacity comes from MapSizing.capacity for the key count, with a floor of 16.
        Map map = new LinkedHashMap<>((capacity = MapSizing.capacity(CollectionSizeHelper.sizeOrDefault(iterable, 10))) < 16 ? 16 : capacity);
        for (Object key : iterable) {
            String name = (String) key;
            ForwardingCall.AsciiMarshaller marshaller = ForwardingCall.ASCII_MARSHALLER;
            BitSet validChars = ((ForwardingCall.KeyBase) null).VALID_CHARS;
            // The key is rebuilt with the ASCII marshaller so that its bytes can be compared with
            // the stored raw keys.
            ForwardingCall.Key metadataKey = new ForwardingCall.Key<>(name, marshaller);
            // Values of the first entry whose key bytes match, or null when absent
            ForwardingCall.ValueIterable values = null;
            for (int i = 0; i < forwardingCall.size; i++) {
                if (Arrays.equals(metadataKey.bytes, forwardingCall.keyAt(i))) {
                    values = forwardingCall.new ValueIterable<>(metadataKey, i);
                    break;
                }
            }
            // A key with no matching entry maps to null, which the nullable list codec accepts.
            map.put(key, values != null ? CollectionsKt.f0(values) : null);
        }
        return append2.append(alertStringResolver.encode(new LinkedMapCodec<>(StringSerializer.INSTANCE, SerializerUtils.nullable(new ArrayListCodec<>(StringSerializer.INSTANCE))), map)).toString();
    }
}
