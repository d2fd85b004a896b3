/*
 * Schema for protobuf-style messages whose data lives in unknown fields and, for extendable
 * messages, an extension set. The constructor records whether the default instance is extendable.
 * That flag decides whether merging, equality, hashing and sizing also visit the extensions.
 * Unknown fields take part in each of these operations: they are merged, compared, hashed, sized
 * with a cached total, frozen and written out by field number.
 */
package com;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class GeneratedMessageSchema implements MessageSchema {
    public final ProtoMessage defaultInstance;
    public final AlertStrings messageInfo;
    public final boolean hasExtensions;

    public GeneratedMessageSchema(AlertStrings alertStrings, ProtoMessage message) {
        ExtensionHandler extensionHandler = ExtensionHandlers.DEFAULT;
        this.messageInfo = alertStrings;
        // mergeInto, isEqual, computeHashCode and getSerializedSize skip extension handling when
        // this is false.
        this.hasExtensions = message instanceof ExtendableMessage;
        this.defaultInstance = message;
    }

    @Override
    public final void mergeInto(Object t, Object t2) {
        // Unknown fields are merged regardless of the flag; the extension step follows only for
        // extendable messages.
        SchemaHelpers.mergeUnknownFields(t, t2);
        if (!this.hasExtensions) {
            return;
        }
        ExtensionHandler extensionHandler = ExtensionHandlers.DEFAULT;
        ExtendableMessage source = (ExtendableMessage) t2;
        // An empty source extension set leaves the target changed only in its unknown fields.
        if (source.extensions.fields.isEmpty()) {
            return;
        }
        ExtendableMessage target = (ExtendableMessage) t;
        throw null;
    }

    @Override
    public final boolean isInitialized(Object t) {
        ExtendableMessage message = (ExtendableMessage) t;
        // The check is delegated to the extension set, and the method returns true whenever that
        // call returns normally.
        message.extensions.checkInitialized();
        return true;
    }

    @Override
    public final ProtoBase newInstance() {
        ProtoMessage message = this.defaultInstance;
        // A default instance that is a ProtoBase creates the fresh instance through its own method
        // hook; any other message goes through its builder and buildPartial.
        if (message instanceof ProtoBase) {
            ProtoBase base = (ProtoBase) message;
            return (ProtoBase) base.callMethod(4);
        }
        return ((ProtoBuilderBase) message.newBuilder()).buildPartial();
    }

    @Override
    public final boolean isEqual(ProtoBase t, ProtoBase t2) {
        UnknownFieldSet fields = t.unknownFields;
        UnknownFieldSet otherFields = t2.unknownFields;
        // Messages are equal only when their unknown fields match and, for extendable messages,
        // their extension sets match as well.
        if (fields.equals(otherFields)) {
            if (this.hasExtensions) {
                ExtendableMessage message = (ExtendableMessage) t;
                ExtendableMessage otherMessage = (ExtendableMessage) t2;
                return message.extensions.equals(otherMessage.extensions);
            }
            return true;
        }
        return false;
    }

    @Override
    public final int computeHashCode(ProtoBase t) {
        int iHashCode = t.unknownFields.hashCode();
        if (this.hasExtensions) {
            // Mixes in the extension map hash with multiplier 53: an unknown-field hash of 7 and
            // an extension hash of 2 give 7 * 53 + 2 = 373.
            iHashCode = (iHashCode * 53) + ((ExtendableMessage) t).extensions.fields.hashCode();
        }
        return iHashCode;
    }

    @Override
    public final void mergeFrom(Object t, byte[] bArr, int i, int i2, ParseContext context) throws IOException {
        ProtoBase message = (ProtoBase) t;
        // Replaces the shared DEFAULT set with a fresh one, so this message owns the set it parses
        // into.
        if (message.unknownFields == UnknownFieldSet.DEFAULT) {
            message.unknownFields = UnknownFieldSet.create();
        }
        ExtendableMessage extendable = (ExtendableMessage) t;
        throw null;
    }

    @Override
    public final int getSerializedSize(ProtoBase t) {
        UnknownFieldSet fields = t.unknownFields;
        int size = fields.serializedSize;
        // -1 means the size has not been computed yet; the sum is then cached in serializedSize,
        // so later calls skip the loop.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < fields.count; i++) {
                // The low three bits of a tag hold the wire type, so shifting right by 3 leaves
                // the field number: tag 42 gives field 5.
                int fieldNumber = fields.tags[i] >>> 3;
                ByteBlock bytes = (ByteBlock) fields.objects[i];
                int tag8Size = CodedOutput.varintSize(8);
                int tag16Size = CodedOutput.varintSize(16);
                int numberSize = CodedOutput.varintSize(fieldNumber) + tag16Size;
                int tag24Size = CodedOutput.varintSize(24);
                int length = bytes.size();
                // Each field adds two tag-8 varints, its field number plus a tag-16 varint, and
                // its payload sized as length-delimited under tag 24.
                size += tag8Size + tag8Size + numberSize + SizeMath.lengthDelimited(length, length, tag24Size);
            }
            fields.serializedSize = size;
        }
        if (this.hasExtensions) {
            SmallSortedMap smallSortedMap = ((ExtendableMessage) t).extensions.fields;
            if (smallSortedMap.entryCount > 0) {
                ExtensionSizes.computeSize(smallSortedMap.getEntry(0));
                throw null;
            }
            Iterator it = smallSortedMap.overflowEntrySet().iterator();
            if (it.hasNext()) {
                ExtensionSizes.computeSize((Map.Entry) it.next());
                throw null;
            }
        }
        return size;
    }

    @Override
    public final void makeImmutable(Object t) {
        // getClass acts as a null check, so the method throws NullPointerException if the schema
        // was built without messageInfo.
        this.messageInfo.getClass();
        UnknownFieldSet fields = ((ProtoBase) t).unknownFields;
        // The flag is cleared only if the set is still mutable; after that, the extension set is
        // frozen as well.
        if (fields.mutable) {
            fields.mutable = false;
        }
        ExtensionHandler extensionHandler = ExtensionHandlers.DEFAULT;
        ((ExtendableMessage) t).extensions.makeImmutable();
    }

    @Override
    public final void writeTo(Object t, FieldWriter writer) throws IOException {
        ExtendableMessage message = (ExtendableMessage) t;
        Iterator it = message.extensions.iterator();
        if (it.hasNext()) {
            ((ExtensionDescriptor) ((Map.Entry) it.next()).getKey()).getNumber();
            throw null;
        }
        UnknownFieldSet fields = ((ProtoBase) t).unknownFields;
        // Unknown fields are written in stored order: ByteBlock values go out as bytes fields, and
        // any other value as a nested message under the same field number.
        for (int i = 0; i < fields.count; i++) {
            int fieldNumber = fields.tags[i] >>> 3;
            Object obj = fields.objects[i];
            if (obj instanceof ByteBlock) {
                ((CodedOutputWriter) writer).output.writeBytes(fieldNumber, (ByteBlock) obj);
            } else {
                ((CodedOutputWriter) writer).output.writeMessage(fieldNumber, (ProtoMessage) obj);
            }
        }
    }
}
