/*
 * Message schema info built from an encoded info string. The leading characters decode to an int
 * of flags, and those flags answer the message-set format and syntax queries. The default instance
 * and the objects array are stored as given.
 */
package com;

public final class RawMessageInfo implements MessageInfo {
    public final ProtoMessage defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ResultValue result, String info, Object[] objects) {
        this.defaultInstance = result;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        char surrogateStart = '\ud800';
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Leading chars from 0xD800 up each carry 13 bits of the flags; the first lower char ends them.
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char nextChar = info.charAt(index);
            if (nextChar >= surrogateStart) {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = next;
                surrogateStart = '\ud800';
            } else {
                // The first char below 0xD800 supplies the top bits. For example, chars 0xE001
                // then 0x0002 give 1 | (2 << 13) = 16385.
                this.flags = (nextChar << shift) | value;
                return;
            }
        }
    }

    @Override
    public final boolean isMessageSetFormat() {
        // Bit 1 (value 2) marks the message-set format.
        return (this.flags & 2) == 2;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final Syntax getSyntax() {
        // Bit 0 means PROTO2 and takes precedence; otherwise bit 2 means EDITIONS, and anything
        // else is PROTO3. For example, flags 5 is PROTO2 and flags 4 is EDITIONS.
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return Syntax.PROTO2;
        }
        return (flags & 4) == 4 ? Syntax.EDITIONS : Syntax.PROTO3;
    }
}
