/*
 * Does message schema work by treating each message's field object, reached through a
 * FieldAccessor, as the value to hash, compare and merge. Hashing and equality look only at that
 * field object, so two messages whose field objects are equal count as equal. Merging combines the
 * field objects of both messages and stores the result in the first.
 */
package com;

import java.io.IOException;

/**
 * 알 수 없는 필드 스키마와 확장 스키마, 기본 인스턴스로 메시지를 다루는 스키마 구현.
 */
public final class ProtoMessageAdapter implements MessageSchema {
    public final ExtensionSchemaHolder extensionSchemaHolder;
    public final EventMarker eventMarker;
    /**
     * Reads and writes the field object that hashing, equality and merging work on.
     */
    public final FieldAccessor fieldAccessor;

    /**
     * The third argument becomes eventMarker, which newInstance uses as its template.
     */
    public ProtoMessageAdapter(FieldAccessor fieldAccessor,
                 ExtensionSchemaHolder extensionSchema, EventMarker messageInfo){
        this.fieldAccessor = fieldAccessor;
        this.extensionSchemaHolder=extensionSchema;
        this.eventMarker=messageInfo;
    }

    @Override
    public final void makeImmutable(Object message) {
        fieldAccessor.makeImmutable(message);
        extensionSchemaHolder.makeImmutable(message);
        throw null;
    }

    @Override
    public final int computeHash(GeneratedMessage message) {
        // Uses the same field object that areEqual compares, so equal messages hash alike.
        return fieldAccessor.getFields(message).hashCode();
    }

    // 바이트 배열에서 메시지를 읽어 들임
    @Override
    public final void parseFrom(Object message, byte[] data, int position, int limit, ExtensionRegistryLite extensionRegistry) throws IOException {
        GeneratedMessage generatedMessageLite = (GeneratedMessage) message;
        // 공유 기본 인스턴스 대신 수정 가능한 새 인스턴스를 둔다
        if (generatedMessageLite.unknownFields == UnknownFields.DEFAULT) {
            // A message that already has its own unknown-fields object keeps it.
            generatedMessageLite.unknownFields = UnknownFields.newInstance();
        }
        ExtendableProtoMessage extendableMessage = (ExtendableProtoMessage) message;
        throw null;
    }

    @Override
    public final boolean areEqual(GeneratedMessage first, GeneratedMessage second) {
        FieldAccessor fieldAccessor2 = this.fieldAccessor;
        if (!fieldAccessor2.getFields(first).equals(fieldAccessor2.getFields(second))) {
            return false;
        }
        return true;
    }

    @Override
    public final void merge(Object message, Object otherMessage) {
        Class cls = ProtoSchemaHelper.generatedMessageClass;
        FieldAccessor fieldAccessor = this.fieldAccessor;
        Object fields = fieldAccessor.getFields(message);
        Object otherFields = fieldAccessor.getFields(otherMessage);
        // The merged result replaces the field object of the first message.
        fieldAccessor.setFields(message, fieldAccessor.merge(fields, otherFields));
    }

    @Override
    public final GeneratedMessage newInstance() {
        EventMarker eventMarker = this.eventMarker;
        // When the template is itself a message, it supplies a new mutable instance.
        if (eventMarker instanceof GeneratedMessage) {
            return ((GeneratedMessage) eventMarker).newMutableInstance();
        } else {
            // 빌더를 만들어 그 인스턴스를 돌려준다
            GeneratedMessageOwner profile = (GeneratedMessageOwner) ((GeneratedMessage) eventMarker).dynamicMethod(5);
            if (!profile.instance.isMutable()) {
                return profile.instance;
            } else {
                GeneratedMessage defaultMessageInstance = profile.instance;
                defaultMessageInstance.getClass();
                SchemaRegistry.INSTANCE.schemaFor(defaultMessageInstance.getClass()).makeImmutable(defaultMessageInstance);
                defaultMessageInstance.markImmutable();
                return profile.instance;
            }
        }
    }

    @Override
    public final boolean isInitialized(Object message) {
        extensionSchemaHolder.getExtensions(message);
        throw null;
    }
}
