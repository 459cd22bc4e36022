package com.torrovex.launcher.themepack.parser

/** The apply payload is not valid JSON or lacks a required field. */
class MalformedPayloadException(message: String, cause: Throwable?) : RuntimeException(message, cause)
