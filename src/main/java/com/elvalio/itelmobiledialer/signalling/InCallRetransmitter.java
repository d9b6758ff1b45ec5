/*
 * Resends one pending signalling packet on a background thread until a caller clears it or the
 * retries run out. enqueue stores the packet and its state under the monitor, starting the thread
 * on first use, and wakes the loop. run copies pending into sendBuffer, sends it through provider
 * and waits between attempts. clearIfState empties pending when the state matches. pending, state
 * and retryCount are shared between the calling threads and the loop.
 */
package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.util.ByteArray;

public final class InCallRetransmitter extends Thread {
    public enum State { DISCONNECT }

    /**
     * Set by the latest enqueue; clearIfState compares against it, and DISCONNECT shortens the
     * wait between resends and suppresses the failure callback.
     */
    public State state;
    public ByteArray sendBuffer;
    public volatile int retryCount;
    public boolean running;
    public ByteArray pending;
    public SIPProvider provider;

    /**
     * Only the packet queued under the given state is cleared; with another state the retries go
     * on.
     */
    public final void clearIfState(State state) {
        if (this.state == state) {
            this.pending.reset();
            this.retryCount = 0;
        }
    }

    public final void enqueue(ByteArray pkt, State state) {
        try {
            this.retryCount = 0;
            // The check is repeated inside the lock so two callers cannot both call start, which
            // throws IllegalThreadStateException on a thread already started.
            if (!this.isAlive()) {
                synchronized (this) {
                    if (!this.isAlive()) {
                        try {
                            this.running = true;
                            this.start();
                        } catch (Exception e) {
                        	e.printStackTrace();
                        }
                    }
                }
            }

            synchronized (this) {
                this.state = state;
                this.pending.copy(pkt);
                // Wakes run when it is parked in wait() or in a retry wait, so the new packet goes
                // out at once.
                this.notify();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        while (this.running) {
            try {
            	// resend until the pending packet is cleared or five retries are used up
            	if(!pending.isEmpty() && retryCount <=5){
            		sendBuffer.copy(pending);
            		provider.sendPacket(provider.socket, sendBuffer);

            		// With the <=5 test the packet is sent at most six times, for retryCount 0 to
            		// 5.
            		retryCount++;
            		synchronized (this) {
                		Math.pow(2, retryCount - 1);
                		// Waiting on the monitor lets enqueue's notify end the pause early;
                		// otherwise the wait is 2000 ms when the extension starts with "5", 200 ms
                		// for DISCONNECT and 1000 ms in all other cases.
                		if(SettingsHolder.getInstance().getCurrentSignalingExtension().startsWith("5"))
                			this.wait(2000);
                		else if(state == State.DISCONNECT)
                			this.wait(200);
                		else 
                			this.wait(1000);
                	}
            		continue;
            	}
            	
            	// After the last retry the failure is reported once, then the wait below parks the
            	// loop until enqueue resets retryCount.
            	if(retryCount >5 && state!=State.DISCONNECT){
            		provider.onRetransmissionFailed();
            	}
                
            	synchronized (this) {
                    if (pending.isEmpty() || retryCount > 5)
                        this.wait();
            	}
            } catch (InterruptedException e) {
            	e.printStackTrace();
            } 
        }
    }
}
