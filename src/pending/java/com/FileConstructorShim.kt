/*
 * File source subclass that passes the file and the optional parent and name unchanged to
 * FileSourceBase.
 */
package com

import java.io.File

class FileConstructorShim(file: File, parent: File? = null, name: String? = null) :
    FileSourceBase(file, parent, name) {
}
