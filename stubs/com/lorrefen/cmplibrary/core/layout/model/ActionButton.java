// Stand-in for the consent library's (not served) native-layout button model, as far as the app names it.
package com.lorrefen.cmplibrary.core.layout.model;

public class ActionButton {
}
