// Stand-in for the consent platform's (com.lorrefen, not served) tracking-permission status; Android has no such prompt.
package com.lorrefen.mobile_core.models

enum class SPIDFAStatus {
    Unknown, Accepted, Denied, Unavailable;

    companion object {
        fun current(): SPIDFAStatus = Unavailable
    }
}
