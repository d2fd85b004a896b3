/*
 * Abstracts opening a named asset and handing back its contents as an input stream.
 */
package com;

import java.io.InputStream;

public interface AssetStreamOpener {

    InputStream openAsset(String str);
}
