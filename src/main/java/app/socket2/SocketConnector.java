package app.socket2;

import logging.AppLog;
import app.socket.bypass.BypassSocketA;
import app.socket.bypass.BypassSocketB;
import app.socket.bypass.SslSocketWrapper;
import app.socket.bypass.TlsRecordSocket;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Background thread that opens sockets to the media servers and hands each connected one to its
 * owner's queue. The constructor fixes the mode, which decides both the owner's type and the kind
 * of socket built, and run dispatches on it.
 */
public final class SocketConnector extends Thread {
    // Selects the owner type and the kind of socket the run loop creates
    public final int mode;
    public final Object owner;
    /**
     * Each run branch sets this true before its loop, and the loop ends only once another thread
     * sets it false.
     */
    public boolean running = false;
    /**
     * Starts true and nothing in this class clears it, so the loop keeps waiting until the owner
     * sets it false and calls wakeUp.
     */
    public boolean paused = true;
    /**
     * Cleared by wakeUp. It is set again after each queued socket when social bypass is off, so
     * then one wakeUp yields one socket.
     */
    public boolean waiting = true;
    /**
     * nextSlot picks the sendTimes entry as nextSlot % socketCount, and addressIndex picks the
     * server as addressIndex % address count. Both only grow.
     */
    public int nextSlot, addressIndex;

    public SocketConnector(ChannelSender507 owner_) {
        super("SocketProviderTCPMedia");
        mode = 0;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        // The thread starts inside the constructor. With paused and waiting both true, it blocks
        // in wait on its first pass. Every constructor below follows the same pattern.
        this.start();
    }

    public SocketConnector(ChannelSender505 owner_) {
        super("SocketProviderSSH-Media");
        mode = 3;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }

    public SocketConnector(RelaySender owner_) {
        super("SocketProviderTCPMedia");
        mode = 5;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }


    public SocketConnector(SocketManager owner_) {
        super("SocketProviderTLS");
        mode = 1;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }

    public SocketConnector(SocketManager2 owner_) {
        super("SocketProviderTLS");
        mode = 6;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }

    /**
     * The char argument only selects this overload for mode 4, and its value is never read. The
     * byte argument below likewise only selects mode 2.
     */
    public SocketConnector(SocketManager owner_, char param) {
        super("SocketProviderTLS");
        mode = 4;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }

    public SocketConnector(SocketManager owner_, byte param) {
        super("SocketProviderRTMP");
        mode = 2;
        owner = owner_;
        this.nextSlot = 0;
        this.addressIndex = 0;
        this.running = true;
        this.paused = true;
        this.start();
    }

    /**
     * Loop for mode 5, where owner is always a RelaySender. Calling it in any other mode fails the
     * cast.
     */
    private void connectLoop() {
        running = true;
        nextSlot = 0;

        while (running) {
            // Besides the pause and wake flags, it also waits when there are no server addresses
            // or the owner's queue has no room, so no socket is opened that could not be queued.
            if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0 || ((RelaySender) this.owner).socketQueue.remainingCapacity() == 0) {
                synchronized (this) {
                    try {
                        // Wait is entered at most once per pass. After a notify the pass goes on
                        // to a connect attempt, and the conditions are checked again only on the
                        // next pass. An interrupt is printed and ignored, so it does not end the
                        // thread.
                        wait();
                    } catch (InterruptedException localInterruptedException5) {
                        localInterruptedException5.printStackTrace();
                    }
                }
            }

            try {
                // Checked again because a notify can arrive while the address list is empty. The
                // 100 ms sleep then keeps the loop from spinning.
                if (SIPProvider.mediaServerAddresses.size() > 0) {
                    long timeBeforeConnect = System.currentTimeMillis();
                    Socket socketToSend = new Socket();

                    // With no server selected and social bypass off, only the first address is
                    // used. Otherwise addresses rotate; for example, 3 addresses and addressIndex
                    // 7 give index 1.
                    if (((RelaySender) this.owner).provider.selectedServerIndex == -1) {
                        if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                            socketToSend.connect(SIPProvider.mediaServerAddresses.get(0), 1000);
                        } else {
                            socketToSend.connect(SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size()), 1000);
                        }
                    } else {
                        socketToSend.connect(SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size()), 1000);
                    }
                    // 60 s read timeout after a 1 s connect timeout. TCP_NODELAY sends small media
                    // writes without Nagle delay.
                    socketToSend.setSoTimeout(60000);
                    socketToSend.setTcpNoDelay(true);

                    if (socketToSend.isConnected()) {
                        // The slot is taken before the put; for example, socketCount 4 and
                        // nextSlot 6 give slot 2. Its send time is stamped once the socket is
                        // queued.
                        int slotIndex = nextSlot % (((RelaySender) this.owner).socketCount);
                        ((RelaySender) this.owner).socketQueue.put(socketToSend);
                        ((RelaySender) this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                        // With bypass off, it stops after this socket until the next wakeUp, and
                        // nextSlot stays 0. With bypass on, it keeps opening sockets, each to the
                        // next address and the next slot.
                        if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                            this.waiting = true;
                        } else {
                            nextSlot++;
                        }
                        this.addressIndex += 1;
                    }
                } else {
                    Thread.sleep(100L);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                // A failed connect or setup moves on to the next address, so the same server is
                // not tried on the next pass.
                this.addressIndex += 1;
            }
        }
    }

    /**
     * Clears waiting before notifying, so a thread not yet inside wait sees the flag and skips
     * waiting. paused is left as is, so a paused thread makes one connect attempt and then waits
     * again. All modes do the same.
     */
    public final void wakeUp() {
        switch (mode) {
            case 0:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            case 1:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            case 2:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            case 3:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            case 4:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            case 5:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
            default:
                this.waiting = false;
                synchronized (this) {
                    notify();
                }
                break;
        }
    }

    /**
     * Each mode repeats the loop of connectLoop with its own owner type, socket class, connect
     * timeout and acceptance test. The notes on connectLoop apply to each.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                running = true;
                nextSlot = 0;
                Socket socketToSend;

                while (running) {
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0 || ((ChannelSender507) this.owner).socketQueue.remainingCapacity() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {
                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        if (SIPProvider.mediaServerAddresses.size() > 0) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            socketToSend = new Socket();

                            if (((ChannelSender507) this.owner).provider.selectedServerIndex == -1) {

                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    socketToSend.connect(SIPProvider.mediaServerAddresses.get(0), 1000);
                                } else {
                                    socketToSend.connect(SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size()), 1000);
                                }
                            } else {
                                socketToSend.connect(SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size()), 1000);
                            }
                            socketToSend.setSoTimeout(60000);
                            socketToSend.setTcpNoDelay(true);

                            // The socket is queued only if it is connected and the g_2.t check
                            // also passes. Otherwise it is not queued and addressIndex is not
                            // advanced, so the next pass tries the same address again.
                            if (socketToSend.isConnected() && com.bumptech.glide.g_2.t(socketToSend)) {
                                int slotIndex = nextSlot % (((ChannelSender507) this.owner).socketCount);
                                ((ChannelSender507) this.owner).socketQueue.put(socketToSend);
                                ((ChannelSender507) this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    this.waiting = true;
                                } else {
                                    nextSlot++;
                                }
                                this.addressIndex += 1;
                            }
                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.addressIndex += 1;
                    }
                }
                break;
            case 1:
                running = true;
                nextSlot = 0;

                while (running) {
                    // Unlike modes 0 and 5, this wait condition does not look at the queue's
                    // capacity.
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {

                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        if (SIPProvider.mediaServerAddresses.size() > 0) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            TlsRecordSocket tlsRecordSocket = new TlsRecordSocket();
                            InetSocketAddress addr;
                            if (((SocketManager)this.owner).provider.selectedServerIndex == -1) {
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    addr = SIPProvider.mediaServerAddresses.get(0);
                                } else {
                                    addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                                }
                            } else {
                                addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                            }

                            tlsRecordSocket.connectWithTimeout(addr, 1000);
                            tlsRecordSocket.setTimeout(60000);
                            tlsRecordSocket.socket.setTcpNoDelay(true);
                            // Queued only when handshakeComplete is set after connectWithTimeout.
                            // Otherwise addressIndex stays, and the same address is tried again.
                            if (tlsRecordSocket.handshakeComplete) {
                                int slotIndex = nextSlot % (((SocketManager)this.owner).socketCount);
                                ((SocketManager)this.owner).queue.put(tlsRecordSocket);
                                ((SocketManager)this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    this.waiting = true;
                                } else {
                                    nextSlot++;
                                }
                                this.addressIndex += 1;

                            }
                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.addressIndex += 1;
                    }
                }
                break;
            case 2:
                running = true;
                nextSlot = 0;

                while (running) {
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {

                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        if (SIPProvider.mediaServerAddresses.size() > 0) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            BypassSocketA bypassSocketA = new BypassSocketA();
                            InetSocketAddress addr;
                            if (((SocketManager)this.owner).provider.selectedServerIndex == -1) {
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    addr = SIPProvider.mediaServerAddresses.get(0);
                                } else {
                                    addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                                }
                            } else {
                                addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                            }

                            // This mode allows 2 s to connect instead of 1 s, and the socket is
                            // queued only when its connected flag is set.
                            bypassSocketA.connect(addr, 2000);
                            bypassSocketA.socket.setSoTimeout(60000);
                            bypassSocketA.socket.setTcpNoDelay(true);
                            if (bypassSocketA.connected) {

                                int slotIndex = nextSlot % ((SocketManager)this.owner).socketCount;
                                ((SocketManager)this.owner).queue.put(bypassSocketA);
                                ((SocketManager)this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    this.waiting = true;
                                } else {
                                    nextSlot++;
                                }
                                this.addressIndex++;


                            }
                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.addressIndex += 1;
                    }
                }
                break;
            case 3:
                running = true;
                nextSlot = 0;

                while (running) {
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {
                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        // Once the handshake is done, new sockets are only opened when social bypass is enabled
                        if (SIPProvider.mediaServerAddresses.size() > 0 && (!((ChannelSender505) this.owner).handshakeDone || SettingsHolder.getInstance().enableSocialBypass == 1)) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            Socket s = new Socket();
                            InetSocketAddress sa;
                            if(((ChannelSender505)this.owner).provider.selectedServerIndex == -1){

                                if(!(SettingsHolder.getInstance().enableSocialBypass==1)){
                                    sa = SIPProvider.mediaServerAddresses.get(0);
                                }else{
                                    sa = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                                }
                            }else{
                                sa= SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                            }
                            // 20 s connect timeout for this mode, far longer than the others.
                            s.connect(sa, 20000);
                            s.setSoTimeout(60000);
                            s.setTcpNoDelay(true);
                            if (s.isConnected()) {
                                int slotIndex = nextSlot % (((ChannelSender505)this.owner).socketCount);
                                ((ChannelSender505)this.owner).handshakeDone = ((ChannelSender505)this.owner).handshaker.performHandshake(s);
                                if (((ChannelSender505)this.owner).handshakeDone) {
                                    AppLog.logger.info("Media Handshaking successful. isHandshakingDone:  %s", ((ChannelSender505)this.owner).handshakeDone);
                                }else{
                                    AppLog.logger.info("Media Handshaking failed. isHandshakingDone:  %s", ((ChannelSender505)this.owner).handshakeDone);
                                }
                                ((ChannelSender505)this.owner).socketQueue.put(s);
                                ((ChannelSender505)this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                if (!(SettingsHolder.getInstance().enableSocialBypass==1)) this.waiting = true;
                                else nextSlot++;
                                this.addressIndex += 1;
                            }

                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        addressIndex += 1;
                    }

                }
                break;

            case 4:
                running = true;
                nextSlot = 0;

                while (running) {
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {

                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        if (SIPProvider.mediaServerAddresses.size() > 0) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            BypassSocketB bypassSocketB = new BypassSocketB();
                            InetSocketAddress addr;
                            if (((SocketManager)this.owner).provider.selectedServerIndex == -1) {
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    addr = SIPProvider.mediaServerAddresses.get(0);
                                } else {
                                    addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                                }
                            } else {
                                addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                            }

                            bypassSocketB.connect(addr, 1000);
                            bypassSocketB.socket.setSoTimeout(60000);
                            bypassSocketB.socket.setTcpNoDelay(true);
                            if (bypassSocketB.socket.isConnected()) {
                                // Sends the first configured media domain. An empty list throws
                                // here, and the catch below treats that like a failed connect and
                                // moves to the next address.
                                String sent = SettingsHolder.getInstance().duMediaDomain.get(0);
                                int response = bypassSocketB.sendHandshake(sent);
                                // Queued only when the handshake completed and the response is
                                // positive. Otherwise nothing is queued and addressIndex stays, so
                                // the next pass tries the same address again.
                                if (bypassSocketB.handshakeComplete && response > 0) {

                                    int slotIndex = nextSlot % ((SocketManager)this.owner).socketCount;
                                    ((SocketManager)this.owner).queue.put(bypassSocketB);
                                    ((SocketManager)this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                    // Same bypass rule as the other modes, with the branches in
                                    // the opposite order.
                                    if (SettingsHolder.getInstance().enableSocialBypass == 1) nextSlot++;
                                    else this.waiting = true;
                                    this.addressIndex++;
                                } else {
                                    AppLog.logger.warn("Handshaking pending");
                                }
                            }

                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.addressIndex += 1;
                    }
                }
                break;
            case 5:
                connectLoop();
                break;
            default:
                running = true;
                nextSlot = 0;

                while (running) {
                    if (paused || waiting || SIPProvider.mediaServerAddresses.size() == 0) {
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException localInterruptedException5) {

                                localInterruptedException5.printStackTrace();
                            }
                        }
                    }

                    try {
                        if (SIPProvider.mediaServerAddresses.size() > 0) {
                            long timeBeforeConnect = System.currentTimeMillis();
                            SslSocketWrapper sslSocketWrapper = new SslSocketWrapper();
                            InetSocketAddress addr;
                            if (((SocketManager2)this.owner).sipProvider.selectedServerIndex == -1) {
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    addr = SIPProvider.mediaServerAddresses.get(0);
                                } else {
                                    addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                                }
                            } else {
                                addr = SIPProvider.mediaServerAddresses.get(addressIndex % SIPProvider.mediaServerAddresses.size());
                            }


                            // This connect takes no timeout argument, unlike the other modes.
                            sslSocketWrapper.connect(addr);
                            sslSocketWrapper.socket.setSoTimeout(60000);
                            sslSocketWrapper.socket.setTcpNoDelay(true);
                            if (sslSocketWrapper.socket.isConnected()) {
                                AppLog.logger.info("MediaSocketManagerTLS New socket Connected to : " + sslSocketWrapper.socket.getRemoteSocketAddress());

                                int slotIndex = nextSlot % (((SocketManager2)this.owner).socketCount);
                                ((SocketManager2)this.owner).socketQueue.put(sslSocketWrapper);
                                ((SocketManager2)this.owner).sendTimes[slotIndex] = System.currentTimeMillis();
                                if (!(SettingsHolder.getInstance().enableSocialBypass == 1)) {
                                    this.waiting = true;
                                } else {
                                    nextSlot++;
                                }
                                this.addressIndex += 1;
                            }

                        } else {
                            Thread.sleep(100L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.addressIndex += 1;
                    }
                }
                break;
        }
    }
}
