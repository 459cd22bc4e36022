package com.torrovex.launcher.themepack.parser

/** The apply payload names a version this launcher does not apply. */
class UnsupportedVersionException(message: String) : RuntimeException(message)
