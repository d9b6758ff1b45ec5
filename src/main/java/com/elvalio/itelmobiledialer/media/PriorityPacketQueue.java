/*
 * Buffers audio packets in a java.util.PriorityQueue, ordered by the comparator given at
 * construction and capped at len packets. enqueue adds a packet, first dropping the head when the
 * cap is reached, and wakes a consumer blocked in dequeue once the jitter threshold is met.
 * dequeue polls the head. isUniqueSequence filters duplicates through a table indexed by seq %
 * len.
 */
package com.elvalio.itelmobiledialer.media;

import androidx.room.util.c_2;

import logging.AppLog;

import java.io.Serializable;
import java.util.PriorityQueue;

import app.media.rtp.AudioPacket;

public class PriorityPacketQueue implements Serializable {

    private static final long serialVersionUID = -7652859439130948553L;
    private int size;
    private int[] seqList;
    private PriorityQueue<AudioPacket> queue;
    private int jitter;
    private boolean waiting;

    public PriorityPacketQueue(int len, int datalen) {
        this.size = len;
        this.seqList = new int[size];

        // len sets both the initial capacity and the cap checked by isFull.
        this.queue = new PriorityQueue<>(this.size, new c_2(23));
        this.jitter = 1; // Default jitter buffer size
        this.waiting = false;
    }

    public PriorityPacketQueue(int len, int datalen, int jitterBufferSize) {
        this.size = len;
        this.seqList = new int[size];
        this.queue = new PriorityQueue<>(this.size, new c_2(24));

        this.jitter = jitterBufferSize;
        this.waiting = false;

        AppLog.instance.info("initializing queue with size: " + size + " and jitter: " + jitter, new Object[0]);
    }

    /**
     * Behaves exactly like enqueue; where the packet lands depends on the comparator, not on which
     * method was called.
     */
    public synchronized void addToTail(AudioPacket packet) {
        enqueue(packet);
    }

    /**
     * Waits once when empty; if the queue is still empty afterwards, poll returns null.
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
        return queue.poll();
    }

    public synchronized void enqueue(AudioPacket packet) {

        // The threshold is checked before the add. With jitter 3, a waiting consumer is woken when
        // a fourth packet arrives at a queue holding 3.
        if ((waiting) && (!isEmpty()) && (shouldNotify(jitter))) {
            waiting = false;
            notify();
        }

        // At the cap, the head, which dequeue would have returned next, is dropped to make room.
        if (isFull()) {
            queue.remove();
        }
        queue.add(packet);
    }

    public int getSize(){
        return queue.size();
    }

    public boolean isEmpty() {
        return (queue.size() == 0);
    }

    public boolean isFull() {
        return queue.size() >= size;
    }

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
     * Unlike PacketQueue.reset, this also discards every queued packet.
     */
    public void reset() {
        for (int i = 0; i < seqList.length; i++) {
            seqList[i] = 0;
        }
        queue.clear();
    }

    public boolean shouldNotify(int jitter) {
        return (queue.size() >= jitter);
    }
}
