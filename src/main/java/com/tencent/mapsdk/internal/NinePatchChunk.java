/*
 * Reads a serialized nine-patch chunk from a byte array in the platform's native byte order. The
 * layout is a flag byte, three count bytes, header ints, the padding rectangle, and then the x
 * divisions, y divisions and colors as ints. The counts size the arrays that readInts then fills
 * in that order.
 */
package com.tencent.mapsdk.internal;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NinePatchChunk {
    public static final int ABSENT = 0;
    public static final int PRESENT = 1;
    public int[] colors;
    public int[] xDivs;
    public int[] yDivs;
    public final Rect padding = new Rect();

    private static NinePatchChunk deserialize(byte[] buffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer).order(ByteOrder.nativeOrder());
        // A zero first byte means no chunk, and null is returned before anything else is read.
        if (byteBuffer.get() == 0) {
            return null;
        }
        NinePatchChunk ninePatchChunk = new NinePatchChunk();
        // Each count is one signed byte, so a value above 127 reads as negative and array creation
        // throws.
        ninePatchChunk.xDivs = new int[byteBuffer.get()];
        ninePatchChunk.yDivs = new int[byteBuffer.get()];
        ninePatchChunk.colors = new int[byteBuffer.get()];
        // Division counts must be nonzero and even: 2 passes, while 0 or 3 throw. The color count
        // is not checked.
        checkDivCount(ninePatchChunk.xDivs.length);
        checkDivCount(ninePatchChunk.yDivs.length);
        // two header ints that are not used
        byteBuffer.getInt();
        byteBuffer.getInt();
        // The padding fields are read as left, right, top, bottom, which is not the field order of
        // Rect.
        ninePatchChunk.padding.left = byteBuffer.getInt();
        ninePatchChunk.padding.right = byteBuffer.getInt();
        ninePatchChunk.padding.top = byteBuffer.getInt();
        ninePatchChunk.padding.bottom = byteBuffer.getInt();
        // One more int sits between the padding and the division arrays and is skipped.
        byteBuffer.getInt();
        readInts(ninePatchChunk.xDivs, byteBuffer);
        readInts(ninePatchChunk.yDivs, byteBuffer);
        readInts(ninePatchChunk.colors, byteBuffer);
        return ninePatchChunk;
    }

    private static void checkDivCount(int length) {
        if (length == 0 || (length & 1) != 0) {
            throw new RuntimeException("invalid nine-patch: " + length);
        }
    }

    /**
     * Fills the array in place. Each element moves the buffer on by four bytes, and a short buffer
     * throws BufferUnderflowException.
     */
    private static void readInts(int[] ints, ByteBuffer buffer) {
        int length = ints.length;
        for (int i = 0; i < length; i++) {
            ints[i] = buffer.getInt();
        }
    }
}
