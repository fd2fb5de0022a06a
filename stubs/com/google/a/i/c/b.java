package com.google.a.i.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Stand-in for the byte matrix that e's mask penalty rules read: hands on to zxing's ByteMatrix.
 */
final class b {
    private final ByteMatrix matrix;

    b(ByteMatrix matrix) {
        this.matrix = matrix;
    }

    int a() {
        return matrix.getHeight();
    }

    int b() {
        return matrix.getWidth();
    }

    byte[][] c() {
        return matrix.getArray();
    }
}
