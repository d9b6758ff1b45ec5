/*
 * Buffers audio packets in a fixed ring of pre-allocated AudioPacket slots, with firstIndex as the
 * read position and lastIndex as the write position. A producer calls enqueue to claim the next
 * slot and fills it in place. A consumer calls dequeue, which blocks while the ring is empty and
 * is woken once enough packets have arrived to meet the jitter threshold. One slot always stays
 * unused so that equal indexes mean empty, leaving room for len - 1 packets.
 */
package com.elvalio.itelmobiledialer.media;

import java.io.Serializable;

import app.media.rtp.AudioPacket;

public class PacketQueue implements Serializable {

    private static final long serialVersionUID = -7652859439130948553L;
    private int size;
    private int[] seqList;
    private AudioPacket[] queue;
    private int lastIndex;
    private int firstIndex;
    private int jitter;
    private boolean waiting;

    /**
     * Both constructors fill every slot with an AudioPacket built from datalen, so enqueue can
     * hand out slots without allocating; this one uses a jitter threshold of 1.
     */
    public PacketQueue(int len, int datalen) {
        this.size = len;
        this.seqList = new int[size];
        this.queue = new AudioPacket[size];

        for (int i = 0; i < size; i++) {
            queue[i] = new AudioPacket(datalen);
        }

        this.lastIndex = 0;
        this.firstIndex = 0;
        this.jitter = 1; // Default jitter buffer size
        this.waiting = false;
    }

    public PacketQueue(int len, int datalen, int jitterBufferSize) {
        this.size = len;
        this.seqList = new int[size];
        this.queue = new AudioPacket[size];

        for (int i = 0; i < size; i++) {
            queue[i] = new AudioPacket(datalen);
        }

        this.lastIndex = 0;
        this.firstIndex = 0;
        this.jitter = jitterBufferSize;
        this.waiting = false;
    }

    /**
     * Steps firstIndex back one place and stores the given packet there, so it becomes the next
     * one dequeued; the stored reference replaces the pre-allocated slot object. A waiting
     * consumer is woken here without the jitter check that enqueue applies.
     */
    public synchronized void addToTail(AudioPacket packet) {
        firstIndex = (firstIndex - 1 + size) % size;

        if ((waiting) && (!isEmpty())) {
            waiting = false;
            notify();
        }

        queue[firstIndex] = packet;
    }

    /**
     * Steps lastIndex back one, dropping the slot most recently returned by enqueue.
     */
    public synchronized void deleteLast() {
        lastIndex = (lastIndex - 1 + size) % size;
    }

    /**
     * When empty, waits once for a notify from enqueue or addToTail; an interrupt is printed and
     * the read goes ahead.
     */
    public synchronized AudioPacket dequeue() {
        if (isEmpty()) {
            waiting = true;
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        AudioPacket p = queue[firstIndex];
        firstIndex = (firstIndex + 1) % size;

        return p;
    }

    /**
     * When full, the oldest packet is dropped by advancing firstIndex before the write slot is
     * claimed. Example with size 4: firstIndex 0 and lastIndex 3 is full, so firstIndex becomes 1,
     * slot 3 is returned and lastIndex wraps to 0.
     */
    public synchronized AudioPacket enqueue() {
        if (isFull()) {
            firstIndex = (firstIndex + 1) % size;
        }

        AudioPacket slot = queue[lastIndex];
        lastIndex = (lastIndex + 1) % size;

        // Wakes the consumer only once the queued count reaches the jitter threshold.
        if ((waiting) && (!isEmpty()) && (shouldNotify(jitter))) {
            waiting = false;
            notify();
        }

        return slot;
    }

    public boolean isEmpty() {
        return (lastIndex == firstIndex);
    }

    /**
     * Full means size - 1 packets. With size 4, lastIndex 3 and firstIndex 0 give diff 3;
     * lastIndex 1 and firstIndex 2 give diff -1.
     */
    public boolean isFull() {
        int diff = lastIndex - firstIndex;
        return ((diff == -1) || ((diff) == (size - 1)));
    }

    /**
     * Buckets sequences by seq % size and remembers the last one seen per bucket. With size 8, 17
     * and 9 share bucket 1: the calls 17, 17 give false on the second call, but 17, 9, 17 give
     * true each time. Slots start at 0, so a first sequence of 0 is reported as already seen.
     */
    public boolean isUniqueSequence(int seq) {

        int idx = seq % size;
        if (seqList[idx] == seq) {
            return false;
        } else {
            seqList[idx] = seq;
            return true;
        }
    }

    /**
     * Makes one pass of adjacent swaps by sequence over the occupied slots, wrapping past the
     * array end. This moves the largest sequence to the newest position but can leave the rest out
     * of order. Sequences 3,1,2 become 1,2,3, while 3,2,1 become 2,1,3. An empty ring skips the
     * loop.
     */
    public synchronized void reorder() {
        int start = firstIndex;
        while (((lastIndex > firstIndex) && (start < (lastIndex - 1)))
                || ((lastIndex < firstIndex) && (start < lastIndex + size - 1))) {
            int currIndex = start % size;
            int nextIndex = (start + 1) % size;
            if (queue[currIndex].sequence > queue[nextIndex].sequence) {
                AudioPacket temp = queue[currIndex];
                queue[currIndex] = queue[nextIndex];
                queue[nextIndex] = temp;
            }

            start++;
        }
    }

    /**
     * Clears only the duplicate table; queued packets and both indexes stay as they are.
     */
    public void reset() {
        for (int i = 0; i < seqList.length; i++) {
            seqList[i] = 0;
        }
    }

    /**
     * Counts queued packets across the wrap: size 8, firstIndex 6 and lastIndex 2 give (2 - 6 + 8)
     * % 8 = 4.
     */
    public boolean shouldNotify(int jitter) {
        int current_jitter = (lastIndex - firstIndex + size) % size;
        return (current_jitter >= jitter);
    }
}
