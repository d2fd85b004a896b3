/*
 * Key builder that validates each name and prepends a fixed prefix followed by an underscore.
 */
package com;

import java.util.regex.Pattern;

/** Builds prefixed keys from names made only of letters and digits. */
public final class ResourceLoader implements KeyProvider {

  public static final Pattern validKeyPattern = Pattern.compile("^[\\p{L}\\p{N}]+$");
  public final String prefix;

  public ResourceLoader(final String namespacePrefix) {
    this.prefix = namespacePrefix.concat("_");
  }

  public final String buildKey(Object key) {
    String strKey = key.toString();
    if (!validKeyPattern.matcher(strKey).matches()) {
      throw new IllegalArgumentException(MiscUtils.concat("Invalid key: ", strKey));
    }
    // With prefix "app", key "home1" yields "app_home1". Key "home-1" throws, because the hyphen
    // is neither a letter nor a digit.
    return prefix + key;
  }
}
