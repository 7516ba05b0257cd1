// Stand-in for the consent platform's (com.lorrefen, not served) native message; the stand-in never sends one.
package com.lorrefen.cmplibrary.core.nativemessage

class MessageStructure
