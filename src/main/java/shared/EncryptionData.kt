package shared

/** ExoPlayer's TrackOutput.CryptoData. */
class EncryptionData(
    @JvmField val cryptoMode: Int,
    @JvmField val encryptionKey: ByteArray,
    @JvmField val encryptedBlocks: Int,
    @JvmField val clearBlocks: Int
)
