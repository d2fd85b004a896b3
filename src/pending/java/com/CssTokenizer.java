package com;

import java.util.regex.Pattern;

/**
 * Helper to tokenize CSS.
 */
public final class CssTokenizer {

  /**
   * Matches a voice tag such as [voice="name"] and captures the name.
   */
  public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

  /**
   * Matches a size "d" or "d.d" plus px, em, or %.
   */
  public static final Pattern SIZE_PATTERN =
      Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final BitBuffer input = new BitBuffer();
  public final StringBuilder buffer = new StringBuilder();;

  /** Removes the first token from {@code input} and returns it. */
  
  public static String readToken(BitBuffer input, StringBuilder buffer) {
    skipWhitespaceAndComments(input);
    if (input.bytesLeft() == 0) {
      return null;
    }
    String token = readIdentifier(input, buffer);
    return "".equals(token)
        ? "" + (char) input.readUnsignedByte()
        : token;
  }

  public static void skipWhitespaceAndComments(BitBuffer input) {
    boolean foundSomething = true;
    while (input.bytesLeft() > 0 && foundSomething) {
      foundSomething = false;
      int offset = input.position;
      byte[] data = input.data;
      // String whitespace
      char currentChar = (char) data[offset];
      if (currentChar == '\t' || currentChar == '\n' || currentChar == '\f'
          || currentChar == '\r' || currentChar == ' ') {
        foundSomething = true;
        input.skipBytes(1);
      } else if ((offset + 1 < input.limit)
          && data[offset] == '/' && data[offset + 1] == '*') {
        // ... and block comments (don't handle nested properly).
        foundSomething = true;
        offset += 2;
        while (offset + 1 < input.limit
            && !((char) data[offset] == '*' && (char) data[offset + 1] == '/')) {
          offset++;
        }
        if (offset + 1 < input.limit) {
          offset += 2;
        } else {
          // An unterminated comment runs to the end of the input
          offset = input.limit;
        }
        input.skipBytes(offset - input.position);
      }
    }
  }

  /**
   * Reads the longest run of letters, digits, '#', '-', '.' and '_'; it may return an empty string
   * and then consumes nothing.
   */
  public static String readIdentifier(BitBuffer input, StringBuilder buffer) {
    boolean foundSomething = true;
    // The shared buffer is cleared here, so the returned string is the only copy that lasts.
    buffer.setLength(0);
    int offset = input.position;
    int limit = input.limit;

    while (offset < limit && foundSomething) {
      foundSomething = false;
      char c = (char) input.data[offset];
      if ((c >= 'A' && c <= 'Z')
          || (c >= 'a' && c <= 'z')
          || (c >= '0' && c <= '9')
          || c == '#'
          || c == '-'
          || c == '.'
          || c == '_') {
        foundSomething = true;
        offset++;
        buffer.append(c);
      }
    }
    input.skipBytes(offset - input.position);
    return buffer.toString();
  }
}
