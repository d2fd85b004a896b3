/*
 * Decodes the protocol buffer binary wire format from a byte array. Every method takes a start
 * offset and returns the offset just past what it consumed. Decoded numbers and objects are
 * returned through the intValue, longValue and objectValue fields of the shared
 * ExtensionRegistryLite, so callers must read those fields right after each call, before the next
 * call overwrites them. Varints are little-endian groups of 7 bits, and a set high bit means
 * another byte follows. Length-delimited data is checked against the buffer or the limit before it
 * is sliced or parsed.
 */
package com;

import java.io.IOException;

public final class WireDecoder {

    public static int readBytes(byte[] buffer, int offset, ExtensionRegistryLite output)
            throws ProtocolException {
        // The length prefix is a varint. It must be non-negative and must fit in the bytes that
        // remain; otherwise negativeSize or truncatedInput is thrown.
        offset = readVarint32(buffer, offset, output);
        final int length = output.intValue;
        if (length >= 0) {
            if (length <= buffer.length - offset) {
                if (length == 0) {
                    // A length of zero produces the shared empty value and leaves the offset
                    // unchanged.
                    output.objectValue = IndexedSource.EMPTY_BYTES;
                } else {
                    output.objectValue = IndexedSource.slice(offset, length, buffer);
                    offset += length;
                }
            } else {
                throw ProtocolException.truncatedInput();
            }
        } else {
            throw ProtocolException.negativeSize();
        }
        return offset;
    }

    public static int readFixed32(byte[] data, int offset) {
        int b0 = data[offset] & 255;
        int b1 = data[offset + 1] & 255;
        int b2 = data[offset + 2] & 255;
        int b3 = data[offset + 3] & 255;
        // Reads four bytes in little-endian order, so the bytes 01 02 03 04 give 0x04030201.
        // Masking each byte with 255 prevents sign extension.
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    public static int readRepeatedMessage(
            MessageSchema schema,
            int tag,
            byte[] data,
            int offset,
            int limit,
            ProtoList list,
            ExtensionRegistryLite registry)
            throws IOException {
        // The first element is read without checking its tag, because the caller has already
        // consumed that tag.
        GeneratedMessage msg = schema.newInstance();
        offset = readMessage(msg, schema, data, offset, limit, registry);
        schema.makeImmutable(msg);
        registry.objectValue = msg;
        list.add(msg);

        while (offset < limit) {
            int tagOffset = readVarint32(data, offset, registry);
            // Reading continues only while the next tag matches. On a mismatch the loop breaks and
            // returns the offset before that tag, so the caller reads the tag again.
            if (tag != registry.intValue) {
                break;
            }

            msg = schema.newInstance();
            offset = readMessage(msg, schema, data, tagOffset, limit, registry);
            schema.makeImmutable(msg);
            registry.objectValue = msg;
            list.add(msg);
        }

        return offset;
    }

    public static int skipField(int tag, byte[] buffer, int offset, int limit, UnknownFields unknownFields, ExtensionRegistryLite output) throws ProtocolException {
        int valueOffset;
        int length;
        int endTag;
        int groupTag;
        UnknownFields group;
        // A tag holds the field number in its upper bits and the wire type in its low three bits.
        // For example, tag 26 is field 3 with wire type 2. Field number 0 is rejected.
        if (tag >>> 3 != 0) {
            switch(tag & 7) {
                case 0:
                    // Wire type 0 is a varint, decoded as 64 bits and stored as a long.
                    offset = readVarint64(buffer, offset, output);
                    unknownFields.addEntry(tag, output.longValue);
                    return offset;
                case 1:
                    unknownFields.addEntry(tag, readFixed64(buffer, offset));
                    // Wire type 1 is always eight bytes long and wire type 5 is always four bytes
                    // long. Neither read is checked against the limit.
                    return offset + 8;
                case 2:
                    valueOffset = readVarint32(buffer, offset, output);
                    length = output.intValue;
                    if (length < 0) {
                        throw ProtocolException.negativeSize();
                    }

                    if (length > buffer.length - valueOffset) {
                        throw ProtocolException.truncatedInput();
                    }

                    if (length == 0) {
                        unknownFields.addEntry(tag, IndexedSource.EMPTY_BYTES);
                    } else {
                        unknownFields.addEntry(tag, IndexedSource.slice(valueOffset, length, buffer));
                    }

                    return valueOffset + length;
                case 3:
                    // A group runs until the end tag carrying the same field number.
                    endTag = tag & -8 | 4;
                    group = UnknownFields.createMutable();
                    groupTag = 0;

                    while(offset < limit) {
                        offset = readVarint32(buffer, offset, output);
                        groupTag = output.intValue;
                        if (groupTag == endTag) {
                            break;
                        }

                        // Nested fields, including nested groups, are skipped into the group's own
                        // unknown field set by calling this method recursively.
                        offset = skipField(groupTag, buffer, offset, limit, group, output);
                    }

                    // The group is accepted only if the matching end tag was found within the
                    // limit. Running out of input before that point fails the parse.
                    if (offset <= limit && groupTag == endTag) {
                        unknownFields.addEntry(tag, group);
                        return offset;
                    }

                    throw new ProtocolException("Failed to parse the message.");
                case 4:
                    throw new ProtocolException("Protocol message contained an invalid tag (zero).");
                case 5:
                    unknownFields.addEntry(tag, readFixed32(buffer, offset));
                    return offset + 4;
                default:
                    throw new ProtocolException("Protocol message contained an invalid tag (zero).");
            }
        } else {
            throw new ProtocolException("Protocol message contained an invalid tag (zero).");
        }
    }

    public static int readVarint32(byte[] buffer, int offset, ExtensionRegistryLite output) {
        int b0 = buffer[offset++];
        // A non-negative byte means its high bit is clear, so a one-byte varint returns
        // immediately. Any longer varint goes to the slow path.
        if (b0 >= 0) {
            output.intValue = b0;
            return offset;
        }
        return readVarint32Slow(b0, buffer, offset, output);
    }

    /**
     * firstByte has already been read and is negative. Each further byte adds 7 bits. For example,
     * the bytes AC 02 give 44 | 2<<7 = 300.
     */
    public static int readVarint32Slow(int firstByte, byte[] buffer, int offset, ExtensionRegistryLite output) {
        int b1 = buffer[offset++];
        int accumulator = firstByte & 127;
        if (b1 >= 0) {
            output.intValue = accumulator | (b1 << 7);
            return offset;
        }
        accumulator |= (b1 & 127) << 7;
        int b2 = buffer[offset++];
        if (b2 >= 0) {
            output.intValue = accumulator | (b2 << 14);
            return offset;
        }
        accumulator |= (b2 & 127) << 14;
        int b3 = buffer[offset++];
        if (b3 >= 0) {
            output.intValue = accumulator | (b3 << 21);
            return offset;
        }
        accumulator |= (b3 & 127) << 21;
        int b4 = buffer[offset++];
        if (b4 >= 0) {
            // The fifth byte's bits shift past bit 31, so only its low bits land in the int.
            output.intValue = accumulator | (b4 << 28);
            return offset;
        }
        accumulator |= (b4 & 127) << 28;

        // Skip the remaining bytes of an over-long varint.
        while (true) {
            byte nextByte = buffer[offset++];
            if (nextByte >= 0) {
                // Bytes beyond the fifth are consumed but add nothing, so the int value is the low
                // 32 bits of a longer varint.
                output.intValue = accumulator;
                return offset;
            }
        }
    }

    public static int readPackedVarint32(
            int tag, byte[] buffer, int offset, int limit, ProtoList list, ExtensionRegistryLite output) {
        IntList intList = (IntList) list;
        // The first value is read directly. After that, each value is read only while the varint
        // before it equals tag, so every value after the first must be preceded by a copy of the
        // tag.
        offset = readVarint32(buffer, offset, output);
        intList.addInt(output.intValue);

        while (offset < limit) {
            int newOffset = readVarint32(buffer, offset, output);
            if (tag != output.intValue) {
                break;
            }

            offset = readVarint32(buffer, newOffset, output);
            intList.addInt(output.intValue);
        }

        return offset;
    }

    public static int readVarint64(byte[] data, int offset, ExtensionRegistryLite registry) {
        int i = offset + 1;
        // The byte is sign-extended to a long, so a negative value means the continuation bit is
        // set.
        long first = data[offset];
        if (first >= 0L) {
            registry.longValue = first;
            return i;
        } else {
            int next = offset + 2;
            byte b1 = data[i];
            long result = first & 127L | (long) (b1 & 127) << 7;
            int shift = 7;

            // Each continuation byte contributes its low 7 bits at the next shift of 7, and the
            // loop ends at the first byte whose high bit is clear. There is no limit check.
            while (b1 < 0) {
                b1 = data[next];
                shift += 7;
                result |= (long) (b1 & 127) << shift;
                next++;
            }

            registry.longValue = result;
            return next;
        }
    }

    public static int readMessage(
            Object message, MessageSchema schema, byte[] buffer, int offset, int limit, ExtensionRegistryLite output)
            throws IOException {
        // The length prefix is read inline: a non-negative first byte is the whole length, and a
        // negative one is passed to the slow varint path.
        int length = buffer[offset++];
        if (length < 0) {
            offset = readVarint32Slow(length, buffer, offset, output);
            length = output.intValue;
        }

        int end;
        // The message must end by limit. The schema parses exactly the bytes from offset up to
        // offset plus length, and the returned value is the end of the message.
        if (length >= 0 && length <= limit - offset) {
            end = offset + length;
            schema.parseInto(message, buffer, offset, end, output);
            output.objectValue = message;
            return end;
        } else {
            throw ProtocolException.truncatedInput();
        }
    }

    public static long readFixed64(byte[] data, int offset) {
        long b0 = data[offset];
        long b1 = data[offset + 1];
        long b2 = data[offset + 2];
        long b3 = data[offset + 3];
        long b4 = data[offset + 4];
        long b5 = data[offset + 5];
        long b6 = data[offset + 6];
        long b7 = data[offset + 7];
        // Reads eight bytes in little-endian order. Each byte is masked with 255L before shifting
        // so that sign extension cannot set higher bits.
        return (b0 & 255L) | (b1 & 255L) << 8 | (b2 & 255L) << 16 | (b3 & 255L) << 24 | (b4 & 255L) << 32 | (b5 & 255L) << 40 | (b6 & 255L) << 48 | (b7 & 255L) << 56;
    }
}
