/*
 * Hands a JPEG byte buffer to native decoding through one shared instance.
 */
package com.norbenex.camera.util;

import java.nio.ByteBuffer;

public final class JpegDecoder {
    public static final JpegDecoder instance = new JpegDecoder();
    /**
     * Private, so instance stays the only object.
     */
    private JpegDecoder() {}

    // Implemented in native code.
    public final native long decode(ByteBuffer jpegBuffer);
}
