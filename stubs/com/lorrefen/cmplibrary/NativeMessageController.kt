// Stand-in for the consent platform's (com.lorrefen, not served) native message controller; the stand-in never sends one.
package com.lorrefen.cmplibrary

interface NativeMessageController
