// ExoPlayer's ColorInfo (exoplayer-core is not on the class path): its parcel form, and R8's short name a for
// isoColorPrimariesToColorSpace.
package com.google.android.exoplayer2.video;

public final class ColorInfo {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    /** Reads a ColorInfo written to a parcel: space, range, transfer, then the HDR info if present. */
    public ColorInfo(android.os.Parcel parcel) {
        colorSpace = parcel.readInt();
        colorRange = parcel.readInt();
        colorTransfer = parcel.readInt();
        hdrStaticInfo = parcel.readInt() != 0 ? parcel.createByteArray() : null;
    }

    /** ISO/IEC 23091-2 colour primaries to C.COLOR_SPACE_*: 1 BT709, 6 BT601, 9 BT2020, -1 unknown. */
    public static int a(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }
}
