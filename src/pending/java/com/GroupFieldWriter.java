/*
 * Adapts a CodedOutput to FieldWriter and installs itself as the output's wrapper, so nested
 * schemas write back through this same adapter.
 */
package com;

import java.io.IOException;

public final class GroupFieldWriter implements FieldWriter {
    public final CodedOutput writer;

    public GroupFieldWriter(CodedOutput output) {
        Checks.checkNotNull(output, "output");
        this.writer = output;
        output.wrapper = this;
    }

    public final void writeGroup(int i, Object obj, MessageSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        CodedOutput output = this.writer;
        // Wire types 3 and 4 are the protobuf start-group and end-group tags; the message body is
        // written between them under the same field number.
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }
}
