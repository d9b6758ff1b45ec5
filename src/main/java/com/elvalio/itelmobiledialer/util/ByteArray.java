package com.elvalio.itelmobiledialer.util;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

// Text/byte buffer for SIP messages: the content is arr[offset, offset + length).
public class ByteArray implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] arr;
    public int offset;
    public int length;

    public ByteArray() {
        this(2000);
    }

    public ByteArray(int capacity) {
        arr = new byte[capacity];
    }

    public ByteArray(String s) {
        this(s.getBytes(StandardCharsets.UTF_8).length + 16);
        append(s);
    }

    public ByteArray(ByteArray other) {
        this(other.length + 16);
        copy(other);
    }

    private void ensure(int extra) {
        int need = offset + length + extra;
        if (need > arr.length) {
            byte[] n = new byte[Math.max(need, arr.length * 2)];
            System.arraycopy(arr, 0, n, 0, arr.length);
            arr = n;
        }
    }

    public ByteArray append(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, arr, offset + length, len);
        length += len;
        return this;
    }

    public ByteArray append(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return append(b, 0, b.length);
    }

    public ByteArray append(ByteArray other) {
        return append(other.arr, other.offset, other.length);
    }

    // Appends the first n bytes of other; a negative n appends nothing.
    public ByteArray append(ByteArray other, int n) {
        return n <= 0 ? this : append(other.arr, other.offset, Math.min(n, other.length));
    }

    // Appends one byte.
    public ByteArray append(int b) {
        return appendByte(b);
    }

    public ByteArray appendByte(int b) {
        ensure(1);
        arr[offset + length++] = (byte) b;
        return this;
    }

    public void copy(ByteArray other) {
        offset = 0;
        length = 0;
        append(other);
    }

    public void copy(byte[] b) {
        offset = 0;
        length = 0;
        append(b, 0, b.length);
    }

    public void prepend(ByteArray head) {
        ensure(head.length);
        System.arraycopy(arr, offset, arr, offset + head.length, length);
        System.arraycopy(head.arr, head.offset, arr, offset, head.length);
        length += head.length;
    }

    // Drops the first n bytes.
    public void forward(int n) {
        n = Math.max(0, Math.min(n, length));
        offset += n;
        length -= n;
    }

    public void reset() {
        offset = 0;
        length = 0;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    public int getLength() {
        return length;
    }

    public byte[] getBytes() {
        byte[] b = new byte[length];
        System.arraycopy(arr, offset, b, 0, length);
        return b;
    }

    // Index of s in the content, or -1.
    public int iTelStrstr(String s) {
        return indexOf(s.getBytes(StandardCharsets.UTF_8), 0);
    }

    private int indexOf(byte[] key, int from) {
        outer:
        for (int i = from; i <= length - key.length; i++) {
            for (int j = 0; j < key.length; j++) {
                if (arr[offset + i + j] != key[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private boolean copyLine(int start, ByteArray out, int max) {
        int end = start;
        while (end < length && end - start < max && arr[offset + end] != '\r') {
            end++;
        }
        out.append(arr, offset + start, end - start);
        return true;
    }

    // Appends to out what follows key up to the next '\r' (at most max bytes); false if key is absent.
    public boolean getStrValueUptoSlashR(String key, ByteArray out, int max) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int i = indexOf(k, 0);
        return i >= 0 && copyLine(i + k.length, out, max);
    }

    // As getStrValueUptoSlashR, but the key itself is copied too.
    public boolean getStrUptoSlashR(String key, ByteArray out, int max) {
        int i = iTelStrstr(key);
        return i >= 0 && copyLine(i, out, max);
    }

    // Equal content.
    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArray && java.util.Arrays.equals(getBytes(), ((ByteArray) o).getBytes());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(getBytes());
    }

    @Override
    public String toString() {
        return new String(arr, offset, length, StandardCharsets.UTF_8);
    }
}
