/*
 * Prints an Any-style protobuf message as JSON through the printer's output. It first checks that
 * the descriptor has a string type_url field and a bytes value field. It then resolves the URL to
 * a message type through the type registry and parses the value bytes into that type. A special
 * writer registered under the type's name gets the value wrapped in an object with "@type" and
 * "value" keys. Any other type is handed to printFields together with the URL.
 */
package com;

import com.google.protobuf.S;
import com.google.protobuf.c;
import com.google.protobuf.e;
import com.google.protobuf.h0;
import com.google.protobuf.k0;
import com.google.protobuf.r;
import com.google.protobuf.w;
import com.google.protobuf.w$a;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class AnyJsonWriter implements JsonFormatter.Printer.ValueWriter {
    @Override
    public final void write(JsonFormatter.Printer printer, k0 message) throws IOException {
        String blank = printer.blankOrSpace;
        String newline = printer.blankOrNewLine;
        JsonFormatter.Output output = printer.output;
        // A message equal to e.f_3 prints as an empty object, and none of the field checks run for
        // it.
        if (e.f_3.equals(message)) {
            output.print("{}");
            return;
        }
        r.a descriptor = message.x();
        r.f typeUrlField = descriptor.m("type_url");
        r.f valueField = descriptor.m("value");
        // Both fields must exist with the expected kinds, or the message is rejected with an S
        // exception.
        if (typeUrlField == null || valueField == null || typeUrlField.h != r.f.c.STRING
                || valueField.h != r.f.c.BYTES) {
            throw new S("Invalid Any type.");
        }
        String typeUrl = (String) message.a(typeUrlField);
        r.a type = printer.typeRegistry.find(typeUrl);
        if (type == null) {
            printer.fallbackRegistry.getClass();
            int marker = JsonFormatter.MARKER;
            // A URL with no slash splits into one part and is rejected. For example, "a.b/pkg.Msg"
            // yields "pkg.Msg" as the name to look up, while "x/" also splits to one part because
            // trailing empty strings are dropped.
            String[] split = typeUrl.split("/");
            if (split.length != 1) {
                String typeName = split[split.length - 1];
                type = (r.a) Collections.EMPTY_MAP.get(typeName);
                if (type == null) {
                    throw new S("Cannot find type for url: ".concat(typeUrl));
                }
            } else {
                throw new S("Invalid type url found: ".concat(typeUrl));
            }
        }
        ByteData content = (ByteData) message.a(valueField);
        w defaultInstance = w.i(type);
        // Parses the raw value bytes into a new message built from the resolved type's default
        // instance.
        h0 contentMessage = (h0) new w$a(defaultInstance).e(content, c.a_4);
        HashMap writers = JsonFormatter.Printer.WRITERS;
        int marker2 = JsonFormatter.MARKER;
        // The type name is taken from the last URL segment again, this time as the key into
        // WRITERS for a special writer.
        String[] split2 = typeUrl.split("/");
        if (split2.length != 1) {
            JsonFormatter.Printer.ValueWriter writer =
                    (JsonFormatter.Printer.ValueWriter) writers.get(split2[split2.length - 1]);
            if (writer != null) {
                // Special writers print only the inner value, so the wrapping braces, the
                // indentation and the "@type" key are emitted here around their output.
                output.print("{" + newline);
                output.indent();
                output.print("\"@type\":" + blank + printer.stringEncoder.encode(typeUrl) + "," + newline);
                output.print("\"value\":" + blank);
                writer.write(printer, contentMessage);
                output.print(newline);
                output.outdent();
                output.print("}");
                return;
            }
            // Types without a special writer have their fields printed directly, and the URL is
            // passed along with the parsed message.
            printer.printFields(contentMessage, typeUrl);
            return;
        }
        throw new S("Invalid type url found: ".concat(typeUrl));
    }
}
