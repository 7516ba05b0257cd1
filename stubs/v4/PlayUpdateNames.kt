// Play's in-app update stand-ins (see AppUpdateInfo.java) under the R8 names Kotlin callers use.
package v4

typealias a_2 = AppUpdateInfo
typealias e_2 = AppUpdateManager
typealias j_2 = AppUpdateOptions
