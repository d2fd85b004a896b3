/*
 * Generic marker interface with no methods, parameterized by a message type.
 */
package com;

public interface MessageParser<MessageType> {
}
