/*
 * Message schema for types whose data is only unknown fields plus extensions. Merging, equality,
 * hashing, sizing, writing and parsing act on the unknown-field part through schema, and on
 * extensions through extensionSchema when hasExtensions is set. Parsing reads either plain fields
 * or message-set group items, each pairing a type id with a payload.
 */
package com;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

// Generic protobuf message handler - manages extensions
public final class ProtoMessageAdapter2<T> implements MessageSchema<T> {
  public final UnknownFieldsHandler<?, ?> schema;
  public final boolean hasExtensions;  // Whether this message type has extensions
  public final ExtensionHandler<?> extensionSchema;  // Extension schema for this message
  public final ProtoMessage messageType;  // Prototype/instance of the message

  public ProtoMessageAdapter2(final UnknownFieldsHandler<?, ?> schema, final ExtensionHandler<?> extensionSchema, final ProtoMessage messageType) {
    this.schema = schema;
    // Computed once from the prototype, so every later branch on hasExtensions uses this cached
    // answer.
    this.hasExtensions = extensionSchema.hasExtensions(messageType);
    this.extensionSchema = extensionSchema;
    this.messageType = messageType;
  }

  @Override
  public void mergeFrom(final T obj, final T obj2) {
    final Class<?> messageClass = SchemaHelpers.messageClass;
    final UnknownFieldsHandler<?, ?> schema = this.schema;
    ((UnknownFieldsHandler) schema).setToMessage(obj, schema.merge(schema.fromMessage(obj), schema.fromMessage(obj2)));
    // The unknown fields of obj2 are merged into obj first; extensions follow only for types that
    // have them.
    if (this.hasExtensions) {
      SchemaHelpers.mergeExtensions(this.extensionSchema, obj, obj2);
    }
  }

  @Override
  public void makeImmutable(final T t) {
    this.schema.makeImmutable(t);
    this.extensionSchema.makeImmutable(t);
  }

  @Override
  public boolean isInitialized(final T t) {
    this.extensionSchema.getExtensions(t).isInitialized();
    return true;
  }

  @Override
  public T newInstance() {
    final ProtoMessage messageType = this.messageType;
    if (messageType instanceof ResultValue) {
      return (T)((ResultValue)messageType).newMutableInstance();
    }
    // Other prototypes go through a builder, and buildPartial returns its result without checking
    // required fields.
    return (T)messageType.newBuilderForType().buildPartial();
  }

  @Override
  public boolean contentEquals(final ResultValue obj, final ResultValue obj2) {
    final boolean equal = this.schema.fromMessage(obj).equals(this.schema.fromMessage(obj2));
    if (!equal) {
      return false;
    }
    // Two messages are equal only when their unknown fields match and, for types with extensions,
    // their extension sets match too.
    return !this.hasExtensions || this.extensionSchema.getExtensions(obj).equals(this.extensionSchema.getExtensions(obj2));
  }

  @Override
  public int serializedSize(final AbstractProtoMessage message) {
    final UnknownFieldsHandler<?, ?> schema = this.schema;
    int size = ((UnknownFieldsHandler) schema).serializedSize(schema.fromMessage(message));
    if (this.hasExtensions) {
      final SortedEntryMap fields = this.extensionSchema.getExtensions(message).fields;
      for (int i = 0; i < fields.entryList.size(); ++i) {
        final Map.Entry entry = fields.entryAt(i);
        ExtensionFieldSet.messageSetEntrySize(entry);
        throw null;
      }
      final Iterator iterator = fields.overflowEntries().iterator();
      if (iterator.hasNext()) {
        final Map.Entry next = (Map.Entry) iterator.next();
        ExtensionFieldSet.messageSetEntrySize(next);
        throw null;
      }
    }
    return size;
  }

  @Override
  public int contentHashCode(final ResultValue obj) {
    final int hashCode = this.schema.fromMessage(obj).hashCode();
    if (this.hasExtensions) {
      // The extension hash is folded in with the factor 53: an unknown-field hash of 7 and an
      // extension hash of 3 give 7 * 53 + 3 = 374.
      return hashCode * 53 + this.extensionSchema.getExtensions(obj).fields.hashCode();
    }
    return hashCode;
  }

  @Override
  public void writeTo(final T t, final FieldWriter writer) throws IOException {
    final Iterator iterator = this.extensionSchema.getExtensions(t).extensionIterator();
    if (iterator.hasNext()) {
      ((ExtensionFieldSet.Descriptor)((Map.Entry)iterator.next()).getKey()).javaType();
      throw null;
    }
    final UnknownFieldsHandler<?, ?> schema = this.schema;
    ((UnknownFieldsHandler) schema).writeTo(schema.fromMessage(t), writer);
  }

  @Override
  public void parseFrom(final Object o, final FieldReader reader, final ExtensionRegistry registry) throws IOException {
    final UnknownFieldsHandler<?, ?> schema = this.schema;
    final UnknownFieldsBuilder builder = schema.builderFromMessage(o);
    final ExtensionHandler<?> extensionSchema = this.extensionSchema;
    final ExtensionFieldSet<?> extensions = extensionSchema.getMutableExtensions(o);
    try {
      // The loop ends when nextField reports Integer.MAX_VALUE, which is taken as end of input, or
      // when parseField returns false; the finally block still writes the builder back.
      while (reader.nextField() != Integer.MAX_VALUE) {
        if (!parseField(reader, registry, extensionSchema, extensions, schema, builder)) {
          return;
        }
      }
    }
    finally {
      ((UnknownFieldsHandler) schema).setBuilderToMessage(o, builder);
    }
  }

    /**
     * @return whether the tag was parsed, if not it's the end of the message or group.
     */
    public boolean parseField(final FieldReader reader, final ExtensionRegistry registry, final ExtensionHandler extensionHandler, final ExtensionFieldSet extensions, final UnknownFieldsHandler unknownFields, final Object builder) throws IOException {
        // Tags follow the protobuf wire rule of field number shifted left by 3, OR'd with the wire
        // type, and the checks below take them apart.
        final int tag = reader.tag;
        final ProtoMessage messageType = this.messageType;
        if (tag != 11) {
            // Wire type 2 is length-delimited, and the field number is tag >>> 3, so tag 42 looks
            // up extension number 5.
            if ((tag & 0x7) == 0x2) {
                final ResultValue.Extension extension = extensionHandler.findExtension(registry, messageType, tag >>> 3);
                if (extension != null) {
                    extensionHandler.parseLengthDelimitedItem(extension);
                    throw null;
                }
                return unknownFields.mergeOneFieldFrom(builder, reader, 0);
            }
            // Other wire types are skipped; a false result from skipField marks the end of the
            // enclosing message or group.
            return reader.skipField();
        }
        else {
            // Tag 11 is field 1 with wire type 3, the start of a message-set item; the type id and
            // the payload may arrive in either order.
            ByteSequence payload = null;
            int typeId = 0;
            ResultValue.Extension extension = null;
            while (reader.nextField() != Integer.MAX_VALUE) {
                final int itemTag = reader.tag;
                // Tag 16 is field 2 as a varint, which is the item's type id, and it is used at
                // once to look up the extension.
                if (itemTag == 16) {
                    reader.requireWireType(0);
                    typeId = reader.input.readUInt32();
                    extension = extensionHandler.findExtension(registry, messageType, typeId);
                }
                else {
                    if (itemTag == 26) {
                        if (extension != null) {
                            extensionHandler.parseLengthDelimitedItem(extension);
                            throw null;
                        }
                        // Tag 26 is field 3, length-delimited, and the raw payload is kept until
                        // the item closes.
                        payload = reader.readBytes();
                    }
                    else {
                        // Any other field inside the item is skipped, and the loop stops when
                        // skipField reaches the group end.
                        if (!reader.skipField()) {
                            break;
                        }
                        continue;
                    }
                    continue;
                }
            }
            // Tag 12 is field 1 with wire type 4, the end-group tag that must close the item
            // opened by tag 11.
            if (reader.tag == 12) {
                if (payload != null) {
                    if (extension != null) {
                        extensionHandler.parseMessageSetItem(extension);
                        throw null;
                    }
                    // A payload with no matching extension is stored as a length-delimited unknown
                    // field under typeId; an item without a payload adds nothing.
                    unknownFields.addLengthDelimited(builder, typeId, payload);
                }
                return true;
            }
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
        }
    }
}
