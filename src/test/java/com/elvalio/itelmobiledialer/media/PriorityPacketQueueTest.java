package com.elvalio.itelmobiledialer.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;

import app.media.rtp.AudioPacket;

/** The jitter queue that incoming RTP audio passes through before playback. */
@RunWith(AppTestRunner.class)
public class PriorityPacketQueueTest {

    private static AudioPacket packet(int sequence) {
        AudioPacket p = new AudioPacket(160);
        p.sequence = sequence;
        return p;
    }

    @Test
    public void packetsLeaveInSequenceOrderAndAFullQueueDropsTheHead() {
        PriorityPacketQueue queue = new PriorityPacketQueue(3, 160, 1);
        queue.enqueue(packet(12));
        queue.enqueue(packet(10));
        queue.enqueue(packet(11));
        assertTrue(queue.isFull());

        queue.enqueue(packet(13));

        assertEquals(11, queue.dequeue().sequence);
        assertEquals(12, queue.dequeue().sequence);
        assertEquals(13, queue.dequeue().sequence);
        assertTrue(queue.isEmpty());
    }

    @Test
    public void aRepeatedSequenceIsCaughtUntilItsSlotIsReused() {
        PriorityPacketQueue queue = new PriorityPacketQueue(16, 160, 2);
        assertTrue(queue.isUniqueSequence(5));
        assertFalse(queue.isUniqueSequence(5));
        assertTrue(queue.isUniqueSequence(21));
        assertTrue(queue.isUniqueSequence(5));
    }
}
