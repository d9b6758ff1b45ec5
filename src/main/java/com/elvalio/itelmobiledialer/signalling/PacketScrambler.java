package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.protocol.builder.ByteUtils;

import java.security.SecureRandom;
import java.util.Random;

public abstract class PacketScrambler {
    public static final Random random = new SecureRandom();

    public static int unscramble(byte[] data, int offset, byte[] key, int length, int saltLength) {
        // Any invalid argument returns -1 and leaves data untouched.
        if (data == null || key == null || offset < 0 || length <= 0 || saltLength <= 0 || offset >= length || saltLength >= length || offset + length > data.length) return -1;

        try {
            int newLen = length - saltLength;
            byte[] dt = new byte[saltLength];

            // The salt is copied out first because the loop overwrites data from offset onward.
            System.arraycopy(data, offset, dt, 0, saltLength);
            for (int idx = 0; idx < newLen; ++idx) {
                // XOR with salt and then subtract the key inverts scramble's add-then-XOR; each
                // read index offset+saltLength+idx lies ahead of the write index, so no input byte
                // is overwritten before it is read.
                data[idx + offset] = (byte) (data[offset + saltLength + idx] ^ dt[idx % saltLength]);
                data[idx + offset] = (byte) (data[idx + offset] - key[idx % key.length]);
            }
            // Returns the end of the plain payload, e.g. offset 0, length 20, saltLength 5 gives
            // 15.
            return offset + newLen;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int wrapWithHeader(int offset, int length, byte[] data, byte[] key) {
        int attempts = 0;
        // nextInt(250) gives 0 to 249, so saltLength is 5 to 254.
        int bound = random.nextInt(250);
        int saltLength = bound + 5;
        byte[] salt = ByteUtils.randomBytes(saltLength);
        int ret = scramble(data, offset, length, key, salt, saltLength);
        if (ret <= 0) return -1;

        // two distinct positions inside the salt (after its first two bytes) carry the salt length
        bound += 3;
        // With bound raised by 3 the position is 2 to saltLength-1, e.g. saltLength 10 gives 2 to
        // 9, so it stays inside the salt and skips bytes 0 and 1.
        byte a = (byte) (random.nextInt(bound) + 2 & 0xff);
        byte b = a;

        // Up to 100 redraws look for a second, different position; -1 if none is found.
        for (; a == b && attempts < 100; attempts += 1) {
            b = (byte) (random.nextInt(bound) + 2 & 0xff);
        }
        if(a == b)
            return -1;

        // The four salt bytes about to be overwritten are saved right after the scrambled payload,
        // so data needs four bytes beyond offset+saltLength+length.
        data[ret] = data[offset];
        data[ret + 1] = data[offset + 1];
        data[ret + 2] = data[offset + (a & 0xff)];
        data[ret + 3] = data[offset + (b & 0xff)];
        data[offset] = a;
        data[offset + 1] = b;
        data[offset + (a & 0xff)] = (byte) (saltLength >> 8 & 0xff);
        data[offset + (b & 0xff)] = (byte) (saltLength & 0xff);
        // The result is offset + saltLength + length + 4.
        ret += 4;
        // The positions are stored XORed with the bytes then at offset+2 and offset+3, so a reader
        // XORs with those bytes to recover a and b.
        data[offset] = (byte) (data[offset + 2] ^ data[offset]);
        data[offset + 1] = (byte) (data[offset + 3] ^ data[offset + 1]);
        return ret;
    }

    public static int scramble(byte[] data, int offset, int length, byte[] key, byte[] salt, int saltLength) {
        if (data == null || key == null || salt == null || saltLength > salt.length || offset < 0 || length <= 0 || saltLength <= 0 || offset + length + saltLength > data.length)
            return -1;

        // Runs backwards because the target range overlaps the source shifted right by saltLength;
        // going forward would read bytes already overwritten.
        for (int idx = length - 1; idx >= 0; --idx) {
            data[idx + saltLength + offset] = (byte) ((data[idx + offset] + key[idx % key.length] & 0xff));
            data[idx + saltLength + offset] = (byte) (((int) data[idx + saltLength + offset]) ^ salt[idx % saltLength]);
        }

        for (int idx = 0; idx < saltLength; ++idx) {
            data[idx + offset] = salt[idx];
        }

        // Returns the end of the scrambled data, e.g. offset 0, saltLength 5, length 20 gives 25.
        offset += saltLength + length;
        return offset;
    }
}
