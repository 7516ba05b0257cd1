package workmodel

/** androidx.biometric's CryptoObject. */
typealias CryptoHolder = androidx.biometric.BiometricPrompt.CryptoObject
