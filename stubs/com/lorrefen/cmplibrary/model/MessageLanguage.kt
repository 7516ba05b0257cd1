// Stand-in for the consent platform's (com.lorrefen, not served) message languages.
package com.lorrefen.cmplibrary.model

enum class MessageLanguage(val value: String) { ENGLISH("EN"), GERMAN("DE") }
