/*
 * Forwards a file and optional configuration and environment, both null by default, to
 * FileSourceBase.
 */
package com

import java.io.File

class FileSourceWithDefaults(file: File, mainConfiguration: File? = null, environment: String? = null) :
    FileSourceBase(file, mainConfiguration, environment)
