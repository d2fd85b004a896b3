/*
 * Empty abstract cloneable builder base, self-typed over its message and builder types.
 */
package com;

public abstract class MessageLiteBuilder<MessageType extends mw3<MessageType, BuilderType>, BuilderType extends MessageLiteBuilder<MessageType, BuilderType>> implements Cloneable, zy3 {
}
