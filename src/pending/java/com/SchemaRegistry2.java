/*
 * Caches one MessageSchema per message class and builds it on the first request. schemaFor picks
 * one of four builds. Enabled message info gives a ProtoMessageAdapter2 over either the full or
 * the lite schema pair, chosen by whether the class is a ResultValue. Otherwise
 * MessageSchemaBuilder.create assembles a schema from full or lite extractor, store, schema,
 * extension and map components. The static instance shares its schemaCache among all callers.
 */
package com;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry2 {
  public static final SchemaRegistry2 instance = new SchemaRegistry2();

  /**
   * Keyed by message Class; entries are only added through putIfAbsent, so the first schema stored
   * for a type is kept.
   */
  public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();

  public final SchemaFactory2 schemaFactory;

  public SchemaRegistry2() {
    this.schemaFactory = new SchemaFactory2();
  }

  /** Loads a thread-safe {@code Schema} for the given message type. */
  public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
    Checks.requireNonNull(messageType, "messageType");

    ConcurrentHashMap cache = schemaCache;
    MessageSchema<T> result = (MessageSchema<T>) cache.get(messageType);
    if (result == null) {
      SchemaFactory2 factory = schemaFactory;
      // Non-ResultValue classes must be subclasses of ProtoRegistries.generatedClass; when that
      // field is null the check is skipped.
      if (!ResultValue.class.isAssignableFrom(messageType)) {
        Class<?> generatedMessageClass = ProtoRegistries.generatedClass;
        if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
          throw new IllegalArgumentException(
              "Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
      }
      MessageInfo messageInfo = factory.infoFactory.createInfo(messageType);
      MessageSchema<T> schema;
      if (messageInfo.isEnabled()) {
        if (ResultValue.class.isAssignableFrom(messageType)) {
          ListSchema fullSchema = ProtoRegistries.fullSchema;
          ExtensionSchema2 extensionSchema = MessageFactories.extensionSchema;
          schema = new ProtoMessageAdapter2<>(fullSchema, extensionSchema, messageInfo.getPrototype());
        } else {
          LiteSchemaFactory liteSchema = ProtoRegistries.liteSchema;
          ExtensionSchemaLite liteExtension = MessageFactories.liteExtension;
          // Only the lite paths check for a missing extension schema; the full path passes
          // MessageFactories.extensionSchema as it is.
          if (liteExtension == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema = new ProtoMessageAdapter2<>(liteSchema, liteExtension, messageInfo.getPrototype());
        }
      } else if (ResultValue.class.isAssignableFrom(messageType)) {
        ResultUnwrapper fullExtractor = ExtractorHolder.fullExtractor;
        LegacySlotStore fullStore = SlotStores.fullStore;
        ListSchema fullSchema = ProtoRegistries.fullSchema;
        // Syntax ordinal 1 builds without an extension schema; every other syntax uses the shared
        // full one.
        ExtensionSchema2 extensionSchema =
            messageInfo.getSyntax().ordinal() != 1 ? MessageFactories.extensionSchema : null;
        MapFieldSchema fullMapSchema = MapFieldSchemas.fullMapSchema;
        if (!(messageInfo instanceof RawMessageInfo)) {
          // any other info type is rejected
          UnsupportedInfo unsupported = (UnsupportedInfo) messageInfo;
          throw null;
        }
        schema = MessageSchemaBuilder.create(
            (RawMessageInfo) messageInfo, fullExtractor, fullStore, fullSchema, extensionSchema, fullMapSchema);
      } else {
        ValueExtractor liteExtractor = ExtractorHolder.liteExtractor;
        SlotStore liteStore = SlotStores.liteStore;
        LiteSchemaFactory liteSchema = ProtoRegistries.liteSchema;
        ExtensionSchemaLite liteExtension;
        if (messageInfo.getSyntax().ordinal() != 1) {
          liteExtension = MessageFactories.liteExtension;
          if (liteExtension == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
        } else {
          liteExtension = null;
        }
        MapFieldSchemaLite liteMapSchema = MapFieldSchemas.liteMapSchema;
        if (!(messageInfo instanceof RawMessageInfo)) {
          // any other info type is rejected
          UnsupportedInfo unsupported = (UnsupportedInfo) messageInfo;
          throw null;
        }
        schema = MessageSchemaBuilder.create(
            (RawMessageInfo) messageInfo, liteExtractor, liteStore, liteSchema, liteExtension, liteMapSchema);
      }
      // Two threads missing at once may both build. putIfAbsent keeps whichever schema landed
      // first, and the other thread returns that stored schema and drops its own, so all callers
      // share one schema per type.
      MessageSchema<T> previous = (MessageSchema<T>) cache.putIfAbsent(messageType, schema);
      if (previous != null) {
        return previous;
      }
      return schema;
    }
    return result;
  }
}
