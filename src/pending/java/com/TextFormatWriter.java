/*
 * Renders a ProtoBase message as indented text by reflecting over its accessor methods.
 * appendMessage collects set, has and get methods, decides which properties to print, and hands
 * each value to appendField. appendField writes one "name: value" line, or a nested brace block
 * for messages and map entries, and calls appendMessage again for nested messages with the indent
 * increased by two. appendIndent writes leading spaces by copying from a shared 80-space buffer.
 * The buffer is filled once and only read afterward.
 */
package com;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatWriter {
    /**
     * Indents are copied from this buffer in chunks of at most 80, so an indent of any depth needs
     * no new allocation.
     */
    public static final char[] INDENT_SPACES;

    static {
        char[] cArr = new char[80];
        INDENT_SPACES = cArr;
        Arrays.fill(cArr, ' ');
    }

    /**
     * i is the indent in spaces, and str is the camel-case field name. A List writes one line per
     * element under the same name. A Map writes each entry as its own key/value block, also under
     * that name.
     */
    public static void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                appendField(sb, i, str, element);
            }
            return;
        }
        if (!(obj instanceof Map)) {
            sb.append('\n');
            appendIndent(i, sb);
            // Converts the name to snake case. "fooBar" becomes "foo_bar", and "URL" becomes
            // "u_r_l". An empty name is written as is.
            if (!str.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char cCharAt2 = str.charAt(i2);
                    if (Character.isUpperCase(cCharAt2)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(cCharAt2));
                }
                str = sb2.toString();
            }
            sb.append(str);
            // Strings are encoded with CharsetHolder.CHARSET, escaped as bytes, and quoted, the
            // same way as ByteString values.
            if (obj instanceof String) {
                sb.append(": \"");
                String str2 = (String) obj;
                LiteralByteString literalByteString = ByteString.b;
                sb.append(TextEscaper.escape(new LiteralByteString(str2.getBytes(CharsetHolder.CHARSET))));
                sb.append('\"');
                return;
            }
            if (obj instanceof ByteString) {
                sb.append(": \"");
                sb.append(TextEscaper.escape((ByteString) obj));
                sb.append('\"');
                return;
            }
            // The nested fields are indented by i + 2. The closing brace returns to indent i on
            // its own line.
            if (obj instanceof ProtoBase) {
                sb.append(" {");
                appendMessage((ProtoBase) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            }
            if (obj instanceof Map.Entry) {
                int i3 = i + 2;
                sb.append(" {");
                Map.Entry entry = (Map.Entry) obj;
                appendField(sb, i3, "key", entry.getKey());
                appendField(sb, i3, "value", entry.getValue());
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            }
            // Any other value is written with its toString, for example "count: 5".
            sb.append(": ");
            sb.append(obj);
            return;
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) obj).entrySet()) {
            appendField(sb, i, str, entry2);
        }
    }

    public static void appendIndent(int i, StringBuilder sb) {
        int count;
        // An indent of 170 is written as chunks of 80, 80 and 10. Zero or a negative indent writes
        // nothing.
        for (; i > 0; i -= count) {
            count = 80;
            if (i <= 80) {
                count = i;
            }
            sb.append(INDENT_SPACES, 0, count);
        }
    }

    /**
     * Getters are kept in a TreeMap, so properties print in alphabetical order of getter name,
     * followed by unknown fields. Setter names count regardless of visibility or parameters. has
     * and get methods must be public and take no arguments.
     */
    public static void appendMessage(ProtoBase message, StringBuilder sb, int i) {
        HashSet setters = new HashSet<>();
        HashMap hazzers = new HashMap<>();
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        int i1 = 0;
        for (Method method : declaredMethods) {
            // Names shorter than three characters are skipped. A bare "get", "has" or "set" passes
            // and yields an empty property name.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String str = ((String) entry.getKey()).substring(3);
            // A getter such as "getTagsList" that returns java.util.List prints each element under
            // "tags". OrBuilderList getters and a bare "getList" are excluded. A non-List return
            // type falls through to the checks below.
            if (str.endsWith("List") && !str.endsWith("OrBuilderList") && !str.equals("List")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(sb, i, str.substring(0, str.length() - 4), ProtoBase.invokeGetter(getter, message));
                    continue;
                }
            }
            // A getter such as "getLabelsMap" prints under "labels" only if it returns
            // java.util.Map, is public and is not @Deprecated.
            if (str.endsWith("Map") && !str.equals("Map")) {
                Method getter = (Method) entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    appendField(sb, i, str.substring(0, str.length() - 3), ProtoBase.invokeGetter(getter, message));
                    continue;
                }
            }
            // A property prints only if a matching setter exists. When "getName" also exists,
            // "getNameBytes" is skipped, so with getName and getNameBytes only "name" appears.
            if (setters.contains("set".concat(str)) && (!str.endsWith("Bytes")
                    || !getters.containsKey("get".concat(String.valueOf(str.substring(0, str.length() - 5)))))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hazzers.get("has".concat(str));
                if (getter != null) {
                    Object obj = ProtoBase.invokeGetter(getter, message);
                    // Without a has-method, fields holding their default value are skipped.
                    checkDefault: {
                        if (hasMethod == null) {
                            // Raw-bit comparisons mean +0.0 is treated as a default and skipped,
                            // while -0.0 is printed.
                            if (obj instanceof Boolean) {
                                if (!(Boolean) obj) {
                                    continue;
                                }
                            } else if (obj instanceof Integer) {
                                if (((Integer) obj).intValue() == 0) {
                                    continue;
                                }
                            } else if (obj instanceof Float) {
                                if (Float.floatToRawIntBits(((Float) obj).floatValue()) == 0) {
                                    continue;
                                }
                            } else if (obj instanceof Double) {
                                if (Double.doubleToRawLongBits(((Double) obj).doubleValue()) == 0L) {
                                    continue;
                                }
                            } else {
                                boolean equals;
                                if (obj instanceof String) {
                                    equals = obj.equals("");
                                } else {
                                    if (!(obj instanceof ByteString)) {
                                        if (obj instanceof ProtoMessage ? obj == ((ProtoMessage) obj).defaultInstance()
                                                : obj instanceof Enum && ((Enum) obj).ordinal() == 0) {
                                            continue;
                                        }
                                        break checkDefault;
                                    }
                                    equals = obj.equals(ByteString.b);
                                }
                                if (equals) {
                                    continue;
                                }
                            }
                        } else if (!(Boolean) ProtoBase.invokeGetter(hasMethod, message)) {
                            continue;
                        }
                    }
                    appendField(sb, i, str, obj);
                }
            }
        }
        if (message instanceof ExtendableProto) {
            Iterator iterator = ((ExtendableProto) message).extensions.iterator();
            if (iterator.hasNext()) {
                ExtensionDescriptor key = (ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey();
                throw null;
            }
        }
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // The field number is the wire tag without its three type bits.
            for (; i1 < unknownFields.count; i1++) {
                // Unknown fields follow the known ones in stored order, named by field number. For
                // example, tag 26 prints as field "3".
                appendField(sb, i, String.valueOf(unknownFields.tags[i1] >>> 3), unknownFields.values[i1]);
            }
        }
    }
}
