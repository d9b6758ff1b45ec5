package com.elvalio.itelmobiledialer.signalling;

import app.bridge.MultiAdapterListener;
import android.content.Context;

import com.elvalio.itelmobiledialer.newMessaging.Message;
import com.elvalio.itelmobiledialer.newMessaging.MessageQueueProcessor;
import com.elvalio.itelmobiledialer.protocol.builder.OffsetDecoder30;
import com.elvalio.itelmobiledialer.protocol.builder.PacketReverseCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketRotateCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketSwapCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PayloadDecoder119;
import com.elvalio.itelmobiledialer.protocol.builder.PayloadDecoder124;
import com.elvalio.itelmobiledialer.protocol.builder.PrefixedHeaderBuilder;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.CallNotifier;
import com.elvalio.itelmobiledialer.util.CallState;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.Md5Hex;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;

import app.flags.ConfigKey;
import app.media.TaskRunner;
import app.media.rtp.RtpPacketProcessor;
import app.net.PacketReader;
import app.service.ConnectionThread;
import app.socket.bypass.TlsRecordSocket;
import app.socket2.MediaSocketManager;
import dao.GroupDao;
import dao.SmsLogDao;
import entity.GroupEntry;
import entity.SmsLog;
import history.MessageInfo;
import logging.AppLog;
import sip.recv.UdpReceiveThread;
import sip.recv.UdpReceiverThread;
import messaging.MessageItem;
import phonebook.PhonebookDatabase;
import phonebook.RecordConfig;

// The app's SIP user agent. ServiceActionRunnable (kind 5) creates it and fills its fields.
public class SIPProvider implements Runnable {
    private static final SecureRandom random = new SecureRandom();

    public static volatile boolean initialized, registered, imRegistered, started, serviceRunning;
    public static volatile boolean registrationActive, pauseBlocked, rateQueryEnabled, providerFlag;
    public static volatile boolean featureFlag, statusFlag, skipDelay, smsSignup, mediaFlag;
    public static volatile boolean debugEnabled, useDnsEncoding, useAlternateDecoder, signallingDomainMx;
    public static volatile CallState callState = CallState.READY;
    public static volatile int codecType;
    public static volatile long receivedPayloadBytes;
    public static volatile String balance = "", currency = "";
    public static volatile InetSocketAddress serverAddress, remoteAddress, proxyAddress, tlsServerAddress;
    public static volatile ByteArray localIp = new ByteArray(50);
    public static final ArrayList<InetSocketAddress> mediaServerAddresses = new ArrayList<>();
    public static final ArrayList<InetSocketAddress> bypassServerAddresses = new ArrayList<>();

    public DialerService dialerService;
    public Context appContext;
    public SettingsHolder settingsHolder;
    public SmsSession smsSession;
    public MessageQueueProcessor messageProcessor;
    public RegistrationThread registrationThread;
    public UdpReceiverThread receiver;
    // Resends a BYE until the switch answers it.
    public InCallRetransmitter retransmitter;
    public Thread sipThread;
    public DatagramSocket socket, mediaSocket;
    public final MediaSender mediaSender = new MediaSender();
    public MessageHandler messageHandler = this::storeSms;
    public TlsRecordSocket tlsSocket;
    public MediaSocketManager mediaSocketManager, signallingSocketManager;
    public PacketReader packetReader;
    public PhonebookDatabase phonebookDatabase;
    public volatile boolean stopped, registering, callInProgress, authFailed, rateReceived, destroyed;
    public volatile boolean loggedIn, nativeCallActive, rbtPlaying, playbackPaused, localPlayback, pinValid;
    public int dialMode, incomingCallMode, headerMode, paddingMode, mediaEncodeIndex = -1, bypassServerMatched;
    public int pendingRegisterCount, cseq, inviteCseq, registerExpires, retryCount, pendingCallCount, packetCount;
    public int authAttempts, callAttempts, balanceState, selectedServerIndex, protocolVersion, audioMode, transportMode;
    public long lastPacketTime, creationTime;
    public String instanceId, userAgent, defaultTag, balanceText, statusText, lastError;
    public ByteArray outgoingMessage, incomingMessage, userName, password, operatorCode, phoneNumber, displayName;
    public ByteArray dialedNumber, callId, callerId, imei, localTag, deviceId, fromUser, fromUri, fromIp, fromTag;
    public ByteArray toUser, toUri, toIp, toTag, contactUser, contactUri, contactIp, contactTag, viaUser, viaUri;
    public ByteArray viaIp, viaBranch, clientNonce, realm, localPort, receiveBuffer, authorizationHeader;
    public ByteArray proxyAuthorizationHeader, nonce, opaque, digestResponse, messageBody, balanceBuffer;
    public ByteArray payloadBuffer, encryptionKey, decryptionKey, keyMaterial, primaryServer, secondaryServer;
    public ByteArray primaryProxy, secondaryProxy, sendBuffer, ratePrefix;
    public Object pendingRequest, inviteTransaction, reInviteTransaction, byeTransaction, cancelTransaction;
    public Object ackTransaction, registerTransaction, unregisterTransaction, optionsTransaction, messageTransaction;
    public Object infoTransaction, referTransaction, subscribeTransaction, notifyTransaction, publishTransaction;
    public Object updateTransaction;
    // Per-extension packet codecs, one set per direction.
    public Object outgoingPayloadDecoder119, incomingPayloadDecoder119, outgoingAsn1HeaderBuilder, incomingAsn1HeaderBuilder;
    public Object outgoingCodec21, incomingCodec21, outgoingConfigKey, incomingConfigKey, outgoingOffsetDecoder30;
    public Object incomingOffsetDecoder30, outgoingFlipCodec, incomingFlipCodec, outgoingPayloadDecoder124;
    public Object incomingPayloadDecoder124, outgoingCodec26, incomingCodec26, outgoingCodec3, incomingCodec3;
    public Object outgoingFixedHeaderBuilder, incomingFixedHeaderBuilder, outgoingOffsetDecoder129;
    public Object incomingOffsetDecoder129, outgoingRotateCodec, incomingRotateCodec, outgoingPrefixedHeaderBuilder;
    public Object incomingPrefixedHeaderBuilder, outgoingSwapCodec, incomingSwapCodec, outgoingReverseCodec;
    public Object incomingReverseCodec, outgoingScrambleCodec, incomingScrambleCodec;
    // The codecs in use for the current call, named by encode extension.
    public PayloadDecoder119 mediaCodec119;
    public OffsetDecoder30 mediaCodec123;
    public PayloadDecoder124 mediaCodec124;
    public PacketRotateCodec mediaCodec130;
    public PrefixedHeaderBuilder mediaCodec131;
    public PacketSwapCodec mediaCodec132;
    public PacketReverseCodec mediaCodec133;
    public ConfigKey mediaCodec121;
    // The current call: its Call-ID, the other party, tags, the received INVITE (incoming) and media.
    public String callDialogId, remoteNumber, remoteTag, callTag, incomingInvite;
    public volatile boolean callAnswered;
    private long callStartedAt, callAnsweredAt;
    public RtpPacketProcessor rtpProcessor;
    public final MediaCodec127 mediaCodec127 = new MediaCodec127();
    private String settingsOperator;
    // The last REGISTER challenge was a 407, answered with Proxy-Authorization.
    private volatile boolean registerProxyAuth;
    // SMS sent and not yet answered, by request thread, in the order sent.
    private final java.util.LinkedHashMap<SipRequestThread, MessageItem> smsSent = new java.util.LinkedHashMap<>();

    // Told the outcome of an SMS sent through SipRequestThread.
    public interface MessageHandler {
        void handle(MessageItem message);
    }

    // Extension 127 keeps the last received packet's 32-bit value at offset 8.
    public static class MediaCodec127 {
        public int a;
    }

    // The RTP sender of the current call; DTMF digits (10 is *, 11 is #) go out as SIP INFO.
    public class MediaSender {
        public volatile boolean muted;

        public void setDtmfState(int digit) {
            if (callAnswered) {
                String key = digit == 10 ? "*" : digit == 11 ? "#" : Integer.toString(digit);
                sendCallRequest("INFO", ++cseq, "", "application/dtmf-relay", "Signal=" + key + "\r\nDuration=160\r\n");
            }
        }
    }

    public static void initializeStatics() {
        registered = false;
        initialized = true;
        callState = CallState.READY;
        balance = "";
        currency = "";
        receivedPayloadBytes = 0;
        mediaServerAddresses.clear();
        bypassServerAddresses.clear();
    }

    // Appends a random decimal id, used for tags, branches and Call-IDs.
    public static void appendUniqueId(ByteArray buffer) {
        buffer.append(Integer.toString(random.nextInt(Integer.MAX_VALUE)));
    }

    // Version of this SIP stack, sent in the user agent and keep-alives.
    public static String getVersion() {
        return "1.0";
    }

    // The operator's framing header (may be shorter than SettingsHolder's header length).
    public static byte[] getHeaderBytes() {
        ByteArray h = SettingsHolder.getInstance().HEADER;
        return h == null ? new byte[0] : h.getBytes();
    }

    // Drops the framing header that precedes a received packet.
    public static void stripHeader(ByteArray in) {
        in.forward(SettingsHolder.getInstance().getHeaderLength());
    }

    public static void encryptPayload(ByteArray data) {
        data.length = ImageLoader.encode(data.offset, data.length, data.arr);
    }

    public String getLocalUser() {
        return userName == null ? "" : userName.toString();
    }

    public void setRunning(boolean on) {
        serviceRunning = on;
        stopped = !on;
    }

    public void resetState() {
        registering = false;
        callInProgress = false;
        authFailed = false;
        authAttempts = 0;
        callAttempts = 0;
        retryCount = 0;
        pendingRegisterCount = 0;
        callState = CallState.READY;
    }

    public void sendPacketTo(DatagramSocket s, ByteArray data, InetSocketAddress to) {
        Thread t = Thread.currentThread();
        // An SMS request thread's message is noted, in the order sent, for the switch's answer (smsReply).
        synchronized (smsSent) {
            if (t instanceof SipRequestThread && ((SipRequestThread) t).mode == 2 && !smsSent.containsKey(t)) {
                MessageItem item = new MessageItem();
                item.number = (String) ((SipRequestThread) t).object2;
                item.body = (String) ((SipRequestThread) t).serializable;
                item.time = System.currentTimeMillis();
                smsSent.put((SipRequestThread) t, item);
            }
            try {
                s.send(new DatagramPacket(data.arr, data.offset, data.length, to));
            } catch (Exception e) {
                AppLog.logger.warn("send failed: %s", e);
            }
        }
    }

    public void sendPacket(DatagramSocket s, ByteArray data) {
        sendPacketTo(s, data, serverAddress);
    }

    @Override
    public void run() {
        DialerService service = dialerService;
        userName = new ByteArray(service.getUserName());
        password = new ByteArray(service.getPassword());
        operatorCode = new ByteArray(service.getOpCode());
        // No caller id of its own: SMS go out from the user name.
        callerId = new ByteArray(50);
        localTag = new ByteArray(50);
        appendUniqueId(localTag);
        if (messageProcessor == null) {
            messageProcessor = new MessageQueueProcessor();
            messageProcessor.sipProvider = this;
            messageProcessor.context = service;
            messageProcessor.setDaemon(true);
            messageProcessor.start();
        }
        SettingsHolder settings = SettingsHolder.getInstance();
        // A restart with another operator code drops the old operator's settings.
        if (settingsOperator != null && !settingsOperator.equals(operatorCode.toString())) {
            settings.reset();
        }
        settingsOperator = operatorCode.toString();
        // The settings file is named by the site kind, so the start-up site check comes first.
        for (int i = 0; i < 50 && DialerService.currentSite == null && !stopped; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (settings.invalidSwitchIpAndPort()) {
            if (settings.load(service)) {
                service.handleStunResult();
            } else {
                provision(settings);
            }
        }
        if (settings.invalidSwitchIpAndPort()) {
            AppLog.logger.warn("no switch address for operator %s", operatorCode);
            // The old operator's registration ends with its settings.
            if (registered) {
                unregister();
                service.broadcastRegistrationImage(false);
                service.broadcastDisplayStatus(service.getStatusText(2));
                service.updateBalance("");
            }
            return;
        }
        serverAddress = new InetSocketAddress(settings.SWITCH_IP.toString(), settings.SWITCH_PORT);
        // SMS go through the switch; port 0 when the operator offers none.
        proxyAddress = new InetSocketAddress(settings.SWITCH_IP.toString(), settings.SMS ? settings.SWITCH_PORT : 0);
        try {
            openSocket();
        } catch (Exception e) {
            AppLog.logger.warn("socket failed: %s", e);
            return;
        }
        RegistrationThread old = registrationThread;
        if (old != null) {
            old.terminate();
        }
        // The new socket registers at once.
        registered = false;
        registrationThread = new RegistrationThread(this, "udp");
        registrationThread.start();
        if (retransmitter == null || !retransmitter.isAlive()) {
            InCallRetransmitter r = new InCallRetransmitter();
            r.provider = this;
            r.pending = new ByteArray(1500);
            r.sendBuffer = new ByteArray(1500);
            r.running = true;
            r.start();
            retransmitter = r;
        }
        // The provider thread lasts while its receiver does, or until a restart starts another.
        while (receiver.isAlive() && sipThread == Thread.currentThread()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void shutdown() {
        stopped = true;
        MessageQueueProcessor queue = messageProcessor;
        messageProcessor = null;
        if (queue != null) {
            queue.running = false;
            queue.interrupt();
        }
        setRunning(false);
        if (registrationThread != null) {
            registrationThread.terminate();
        }
        if (registered) {
            unregister();
        }
        endCall();
        InCallRetransmitter r = retransmitter;
        for (int i = 0; i < 10 && r != null && !r.pending.isEmpty(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        closeSockets();
        registered = false;
        if (rtpProcessor != null && rtpProcessor.socialThread != null) {
            rtpProcessor.socialThread.close();
        }
        if (r != null) {
            r.running = false;
            synchronized (r) {
                r.notify();
            }
        }
        if (receiver != null) {
            receiver.shutdown();
        }
    }

    public void closeSockets() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
    }

    // Registers with the login stored now (the settings screen may have saved another).
    public void register() {
        userName = new ByteArray(dialerService.getUserName());
        password = new ByteArray(dialerService.getPassword());
        authFailed = false;
        authAttempts = 0;
        pendingRegisterCount++;
        RegistrationThread t = registrationThread;
        if (t != null && t.paused) {
            setRegistrationState(1);
        }
    }

    public void unregister() {
        if (socket != null && serverAddress != null) {
            sendRegister(0);
        }
        registered = false;
    }

    public void setRegistrationState(int state) {
        RegistrationThread t = registrationThread;
        if (state == 0) {
            registered = false;
            if (t != null) {
                t.paused = true;
            }
        } else if (t != null) {
            t.paused = false;
            synchronized (t) {
                t.notify();
            }
        }
    }

    public synchronized void sendRegister(int expires) {
        DatagramSocket s = socket;
        if (serverAddress == null || authFailed && expires > 0 || s == null && expires == 0) {
            return;
        }
        if (s == null) {
            try {
                s = openSocket();
            } catch (Exception e) {
                AppLog.logger.warn("socket failed: %s", e);
                return;
            }
        }
        registerExpires = expires;
        registering = true;
        String domain = getDomain();
        String uri = "sip:" + domain;
        String ip = localIp.toString();
        int port = s.getLocalPort();
        if (callId == null || callId.isEmpty()) {
            callId = new ByteArray(75);
            appendUniqueId(callId);
            fromTag = new ByteArray(50);
            appendUniqueId(fromTag);
        }
        ByteArray m = new ByteArray(1000);
        m.append("REGISTER " + uri + " SIP/2.0\r\n");
        m.append("Via: SIP/2.0/UDP " + ip + ":" + port + ";rport;branch=z9hG4bK");
        appendUniqueId(m);
        m.append("\r\nMax-Forwards: 70\r\nFrom: <sip:").append(userName).append("@" + domain + ">;tag=").append(fromTag);
        m.append("\r\nTo: <sip:").append(userName).append("@" + domain + ">\r\nCall-ID: ").append(callId);
        m.append("\r\nCSeq: " + (++cseq) + " REGISTER\r\nContact: <sip:").append(userName);
        m.append("@" + ip + ":" + port + ">\r\nExpires: " + expires + "\r\n");
        if (nonce != null && !nonce.isEmpty()) {
            m.append(registerProxyAuth ? "Proxy-Authorization: Digest username=\"" : "Authorization: Digest username=\"")
                    .append(userName).append("\", realm=\"").append(realm);
            m.append("\", nonce=\"").append(nonce).append("\", uri=\"" + uri + "\", response=\"");
            m.append(digest("REGISTER", uri)).append("\", algorithm=MD5");
            if (opaque != null && !opaque.isEmpty()) {
                m.append(", opaque=\"").append(opaque).append("\"");
            }
            m.append("\r\n");
        }
        m.append("User-Agent: " + userAgent + "\r\nContent-Length: 0\r\n\r\n");
        sendToSwitch(s, m);
    }

    public void sendKeepAlive() {
        DatagramSocket s = socket;
        if (s != null && serverAddress != null) {
            sendToSwitch(s, new ByteArray("\r\n\r\n"));
        }
    }

    public void sendPresence(String status, String note) {
        DatagramSocket s = socket;
        if (s == null || serverAddress == null || !registered) {
            return;
        }
        String domain = getDomain();
        String ip = localIp.toString();
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" entity=\"sip:"
                + userName + "@" + domain + "\"><tuple id=\"" + instanceId + "\"><status><basic>"
                + ("offline".equals(status) ? "closed" : "open") + "</basic></status><note>" + note
                + "</note></tuple></presence>";
        ByteArray m = new ByteArray(1200);
        m.append("PUBLISH sip:").append(userName).append("@" + domain + " SIP/2.0\r\n");
        m.append("Via: SIP/2.0/UDP " + ip + ":" + s.getLocalPort() + ";rport;branch=z9hG4bK");
        appendUniqueId(m);
        m.append("\r\nMax-Forwards: 70\r\nFrom: <sip:").append(userName).append("@" + domain + ">;tag=").append(fromTag);
        m.append("\r\nTo: <sip:").append(userName).append("@" + domain + ">\r\nCall-ID: ").append(callId);
        m.append("\r\nCSeq: " + (++cseq) + " PUBLISH\r\nEvent: presence\r\nExpires: " + registerExpires);
        m.append("\r\nUser-Agent: " + userAgent + "\r\nContent-Type: application/pidf+xml\r\nContent-Length: ");
        m.append(body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length + "\r\n\r\n" + body);
        sendToSwitch(s, m);
    }

    public void publishPresence(String status, String note) {
        sendPresence(status, note);
    }

    public void reconnect(int expires) {
        closeSockets();
        try {
            openSocket();
            sendRegister(expires);
        } catch (Exception e) {
            AppLog.logger.warn("reconnect failed: %s", e);
        }
    }

    public void refreshBalance() {
        if (serverAddress == null || userName == null || userName.isEmpty()) {
            return;
        }
        ByteArray request = new ByteArray(300);
        request.append("BALANCE=").append(userName).append("\r\nP=").append(password);
        request.append("\r\nO=").append(operatorCode).append("\r\n");
        if (tlsServerAddress != null) {
            new SipRequestThread(this, request);
        } else {
            new ConnectionThread(this, request);
        }
    }

    // Asks the balance server for the rate of a number; the reply is a "Rate=" line.
    public void queryRate(String number) {
        if (serverAddress == null || userName == null || userName.isEmpty()) {
            return;
        }
        ByteArray request = new ByteArray(300);
        request.append("RATE=").append(userName).append("\r\nP=").append(password);
        request.append("\r\nO=").append(operatorCode).append("\r\nN=" + number + "\r\n");
        new ConnectionThread(this, request);
    }

    // Dials a number; an empty number answers the ringing incoming call.
    public synchronized void placeCall(String number) {
        if (number.isEmpty()) {
            if (incomingInvite != null && !callAnswered) {
                acceptCall();
            }
            return;
        }
        if (socket == null || serverAddress == null || callInProgress) {
            return;
        }
        callInProgress = true;
        callAnswered = false;
        callStartedAt = System.currentTimeMillis();
        incomingInvite = null;
        remoteNumber = number;
        remoteTag = "";
        callDialogId = newId() + "@" + localIp;
        callTag = newId();
        callState = CallState.INITIATING;
        inviteCseq = ++cseq;
        dialerService.updateDisplayStatus(number, dialerService.getStatusText(8));
        sendInvite(false);
    }

    public synchronized void acceptCall() {
        String invite = incomingInvite;
        if (invite == null || !callInProgress) {
            return;
        }
        callAnswered = true;
        callAnsweredAt = System.currentTimeMillis();
        callState = CallState._200_OK;
        dialerService.stopRinging(true);
        sendResponse(invite, "200 OK", sdp());
        startMedia();
        dialerService.updateDisplayStatus(remoteNumber, dialerService.getStatusText(4));
        showDuration();
    }

    // Hangs up: BYE once answered, CANCEL while an outgoing call rings, 603 to an incoming one.
    public synchronized void endCall() {
        if (!callInProgress) {
            return;
        }
        if (callAnswered) {
            ByteArray bye = callRequest("BYE", ++cseq, "", "", "");
            if (bye != null && retransmitter != null) {
                retransmitter.enqueue(bye, InCallRetransmitter.State.DISCONNECT);
            }
        } else if (incomingInvite != null) {
            sendResponse(incomingInvite, "603 Decline", null);
        } else {
            sendCallRequest("CANCEL", inviteCseq, "");
        }
        finishCall();
    }

    // Sign-up on the balance channel: 100 asks for a PIN by SMS, 101 checks the PIN, 102 asks for it by a
    // voice call; IMEI is the device id that a sign-up SMS to the operator holds. The reply is a "Signup="
    // line: success (the PIN becomes the password) or a request type; pin_received for a sign-up SMS names
    // the number it came from (U=, the user) and its PIN.
    public void sendCommand(int command, String arg) {
        if (serverAddress == null) {
            dialerService.broadcastSignup("requesttype", "failed");
            return;
        }
        ByteArray request = new ByteArray(300);
        request.append("SIGNUP=" + command + "\r\nU=" + dialerService.getUserName() + "\r\nO=" + dialerService.getOpCode());
        request.append("\r\nIMEI=" + deviceId);
        request.append("\r\nPIN=" + (arg == null ? "" : arg) + "\r\n");
        new ConnectionThread(this, request);
    }

    // Starts a fresh login check (SipRequestThread mode 0).
    public void resetPinCheck() {
        loggedIn = false;
        authFailed = false;
        authAttempts = 0;
    }

    public void processMessage(ByteArray in) {
        if (in.length > 4 && in.arr[in.offset] == 1) {
            smsReply(in);
            return;
        }
        String msg = in.toString();
        String cseq = header(msg, "CSeq");
        if (imMessage(in, msg, cseq)) {
            return;
        }
        if (!msg.startsWith("SIP/2.0 ")) {
            handleRequest(msg);
            return;
        }
        if (msg.length() < 11) {
            return;
        }
        int code = Integer.parseInt(msg.substring(8, 11));
        if (cseq.endsWith("INVITE")) {
            handleInviteResponse(msg, code);
            return;
        }
        if (cseq.endsWith("PUBLISH")) {
            imRegistered = code == 200;
            return;
        }
        if (cseq.endsWith("BYE") && retransmitter != null) {
            retransmitter.clearIfState(InCallRetransmitter.State.DISCONNECT);
            return;
        }
        if (!cseq.endsWith("REGISTER")) {
            return;
        }
        if (code == 401 || code == 407) {
            String challenge = header(msg, code == 401 ? "WWW-Authenticate" : "Proxy-Authenticate");
            String n = param(challenge, "nonce");
            if (authAttempts++ > 0 && n.equals(nonce.toString()) || authAttempts > 3) {
                onLoginFailed(userName.toString(), password.toString(), true);
                return;
            }
            realm = new ByteArray(param(challenge, "realm"));
            nonce = new ByteArray(n);
            opaque = new ByteArray(param(challenge, "opaque"));
            registerProxyAuth = code == 407;
            sendRegister(registerExpires);
        } else if (code == 200) {
            registering = false;
            authAttempts = 0;
            authFailed = false;
            loggedIn = true;
            pendingRegisterCount = 0;
            boolean on = registerExpires > 0;
            if (registered != on) {
                registered = on;
                registrationActive = on;
                rateQueryEnabled = on;
                imRegistered &= on;
                DialerService service = dialerService;
                service.broadcastRegistrationImage(on);
                service.broadcastDisplayStatus(service.getStatusText(on ? 3 : 2));
                if (on) {
                    refreshBalance();
                }
            }
        } else if (code >= 400) {
            registering = false;
            if (code == 403) {
                dialerService.showDeactiveAccountAlert(in);
            }
            onLoginFailed(userName.toString(), password.toString(), code == 403);
        }
    }

    public void decodePacket(ByteArray in) {
        processMessage(in);
    }

    public void processPacket(ByteArray in, InetSocketAddress from) {
        String msg = in.toString();
        String rate = lineValue(msg, ratePrefix.toString());
        if (rate != null) {
            rateReceived = true;
            dialerService.broadcastDialpadUpdate("rate_duration", rate);
            return;
        }
        String signup = lineValue(msg, "Signup=");
        if (signup != null) {
            String user = lineValue(msg, "U=");
            if (user != null) {
                dialerService.preferences.edit().putString("username", user).putString("TEMP_PIN", lineValue(msg, "PIN=")).commit();
            }
            if (signup.equals("success")) {
                dialerService.applyPin();
            } else {
                dialerService.broadcastSignup("requesttype", signup);
            }
            return;
        }
        String amount = lineValue(msg, "Balance=");
        if (amount == null) {
            return;
        }
        String cur = lineValue(msg, "Currency=");
        currency = cur == null ? "" : cur;
        balance = amount;
        dialerService.updateBalance(amount);
    }

    public void handleReceivedDatagram(ByteArray in, InetSocketAddress from) {
        processMessage(in);
    }

    public void handleReceivedMessage(ByteArray in) {
        processMessage(in);
    }

    public void onPacketReceived(ByteArray in, InetSocketAddress from) {
        lastPacketTime = System.currentTimeMillis();
        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
            stripHeader(in);
        }
        processMessage(in);
    }

    public void onStreamDataReceived(ByteArray in) {
        processMessage(in);
    }

    public void handleTlsResponse(ByteArray in, InetSocketAddress from) {
        processPacket(in, from);
    }

    public void onLoginFailed(String user, String password, boolean wrongPassword) {
        AppLog.logger.warn("login failed for %s (wrong password: %s)", user, wrongPassword);
        loggedIn = false;
        authFailed = true;
        authAttempts = 0;
        registered = false;
        registering = false;
        if (nonce != null) {
            nonce.reset();
        }
        DialerService service = dialerService;
        service.broadcastRegistrationImage(false);
        service.broadcastDisplayStatus(service.getStatusText(7));
    }

    public void onDataReceived(int length, byte[] data) {
        ByteArray in = new ByteArray(length);
        in.append(data, 0, length);
        processMessage(in);
    }

    public void onRetransmissionFailed() {
        if (callInProgress) {
            finishCall();
        }
    }

    // SMS reply: 01 02, 16-bit length, then tag 01 08 with a 16-bit length and "OK" or the reason it failed.
    private void smsReply(ByteArray in) {
        SmsSession session = smsSession;
        if (in.arr[in.offset + 1] != 2 || session == null || session.pendingCount == 0 || session.message == null) {
            return;
        }
        int i = in.offset + 4, end = in.offset + in.length;
        String result = "";
        while (i + 4 <= end) {
            int n = Math.min((in.arr[i + 2] & 255) << 8 | in.arr[i + 3] & 255, end - i - 4);
            if (in.arr[i] == 1 && in.arr[i + 1] == 8) {
                result = new String(in.arr, i + 4, n, java.nio.charset.StandardCharsets.UTF_8);
            }
            i += 4 + n;
        }
        // The switch answers in the order sent; a thread that gave up has stored its own failure.
        MessageItem item = null;
        synchronized (smsSent) {
            for (java.util.Iterator<java.util.Map.Entry<SipRequestThread, MessageItem>> it = smsSent.entrySet().iterator();
                    item == null && it.hasNext(); it.remove()) {
                java.util.Map.Entry<SipRequestThread, MessageItem> e = it.next();
                item = e.getKey().isAlive() ? e.getValue() : null;
            }
        }
        if (item == null) {
            return;
        }
        item.status = result.equals("OK") ? 0 : 1;
        messageHandler.handle(item);
        if (item.status != 0) {
            dialerService.handler.post(new TaskRunner(12, dialerService, "SMS could not be sent to " + item.number + ": " + result));
        }
        session.pendingCount -= 1;
    }

    // Stores a sent SMS in sms_log with its result (type 0 sent, 1 failed) for the history screens.
    private void storeSms(MessageItem item) {
        SmsLog row = new SmsLog();
        row.number = item.number;
        row.type = item.status;
        row.date = item.time;
        row.content = item.body;
        PhonebookDatabase db = PhonebookDatabase.getInstance(dialerService);
        new SmsLogDao(db.database).insert(row);
        db.notifyChange(PhonebookDatabase.contentUri);
    }

    // Sends what the queue holds for a message: a request (MESSAGE, its ACK, group SUBSCRIBE or NOTIFY) or the
    // 200 OK to a received one. Group requests carry X-GroupID, Subject, X-Members and X-GroupAction (the status).
    public void dispatchMessage(Message message) {
        DatagramSocket s = socket;
        Message.MessageType type = message.msgType;
        if (s == null || serverAddress == null || type == null) {
            return;
        }
        String domain = getDomain(), ip = localIp.toString(), method;
        boolean request = true;
        switch (type) {
            case IM_SEND:
                method = "MESSAGE";
                break;
            case IM_ACK_SEND:
                method = "ACK";
                break;
            case IM_GROUP_SUBSCRIBE_SEND:
                method = "SUBSCRIBE";
                break;
            case IM_GROUP_UPDATE_SEND:
                method = "NOTIFY";
                break;
            case IM_RECEIVE:
                method = "MESSAGE";
                request = false;
                break;
            case IM_GROUP_SUBSCRIBE_RECV:
                method = "SUBSCRIBE";
                request = false;
                break;
            case IM_GROUP_UPDATE_RECV:
                method = "NOTIFY";
                request = false;
                break;
            default:
                return;
        }
        String from = "<sip:" + message.getFromUser() + "@" + domain + ">;tag=" + message.getFromTag();
        String to = "<sip:" + message.getUser() + "@" + domain + ">" + (request ? "" : ";tag=" + message.getToTag());
        ByteArray m = new ByteArray(2500);
        m.append(request ? method + " sip:" + message.getUser() + "@" + domain + " SIP/2.0\r\n" : "SIP/2.0 200 OK\r\n");
        m.append("Via: SIP/2.0/UDP " + ip + ":" + s.getLocalPort() + ";rport;branch=" + message.getBranch());
        m.append("\r\nMax-Forwards: 70\r\nFrom: " + from + "\r\nTo: " + to + "\r\nCall-ID: " + message.getCallID());
        m.append("\r\nCSeq: " + message.getSequenceNumber() + " " + method + "\r\nContact: <sip:" + userName + "@" + ip + ":");
        m.append(s.getLocalPort() + ">\r\nTimestamp: " + message.getTimeStamp() + "\r\nUser-Agent: " + userAgent + "\r\n");
        if (!message.getGroupId().isEmpty()) {
            m.append("X-GroupID: " + message.getGroupId() + "\r\n");
        }
        if (request && message.getMsgStatus() != null && message.getMsgStatus() != Message.MessageStatus.IM_SEND_TRYING) {
            m.append("Subject: " + message.getGroupName() + "\r\nX-Members: " + message.getGroupMembers() + "\r\n");
            m.append("X-GroupAction: " + message.getMsgStatus() + "\r\n");
        }
        if (message.multiPart) {
            m.append("X-iTelMultiPartIM: " + message.multiPartNumber + "\r\n");
        }
        byte[] body = request && type == Message.MessageType.IM_SEND
                ? message.msgContent.getBytes(java.nio.charset.StandardCharsets.UTF_8) : new byte[0];
        m.append(body.length == 0 ? "" : "Content-Type: text/plain;charset=UTF-8\r\n");
        m.append("Content-Length: " + body.length + "\r\n\r\n");
        m.append(body, 0, body.length);
        sendToSwitch(s, m);
    }

    // Asks the switch for the presence of users (";"-separated), each kept as a subscriber; it answers
    // with a NOTIFY per user.
    public void sendSubscription(int kind, int expires, String users) {
        DatagramSocket s = socket;
        if (s == null || serverAddress == null || users == null) {
            return;
        }
        String domain = getDomain(), ip = localIp.toString();
        ByteArray m = new ByteArray(1500);
        m.append("SUBSCRIBE sip:" + userName + "@" + domain + " SIP/2.0\r\nVia: SIP/2.0/UDP " + ip + ":" + s.getLocalPort());
        m.append(";rport;branch=z9hG4bK" + newId() + "\r\nMax-Forwards: 70\r\nFrom: <sip:" + userName + "@" + domain + ">;tag=");
        m.append(newId() + "\r\nTo: <sip:" + userName + "@" + domain + ">\r\nCall-ID: " + newId() + "@" + ip + "\r\nCSeq: 1 SUBSCRIBE");
        m.append("\r\nEvent: presence\r\nExpires: " + expires + "\r\nUser-Agent: " + userAgent + "\r\nContent-Type: text/plain");
        m.append("\r\nContent-Length: " + users.length() + "\r\n\r\n" + users);
        for (String user : users.split(";")) {
            dialerService.saveNumber(user);
        }
        sendToSwitch(s, m);
    }

    // Instant-message traffic for the queue: MESSAGE, ACK and group SUBSCRIBE/NOTIFY requests, and the answers to ours.
    private boolean imMessage(ByteArray in, String msg, String cseq) {
        MessageQueueProcessor queue = messageProcessor;
        String method = cseq.substring(cseq.indexOf(' ') + 1);
        String action = header(msg, "X-GroupAction");
        Message.MessageStatus status = action.isEmpty() ? null : Message.MessageStatus.valueOf(action);
        boolean ack = method.equals("ACK") && !header(msg, "Call-ID").equals(callDialogId);
        boolean groupReply = msg.startsWith("SIP/2.0 ") && !header(msg, "X-GroupID").isEmpty();
        if (queue == null || !method.equals("MESSAGE") && !ack && status == null && !groupReply) {
            if (method.equals("NOTIFY") && header(msg, "Event").equals("presence") && !msg.startsWith("SIP/2.0 ")) {
                sendResponse(msg, "200 OK", null);
                String body = msg.substring(msg.indexOf("\r\n\r\n") + 4), user = header(msg, "From");
                androidx.room.util.a_2.o(dialerService.messageStore.database, false, true, new app.core.PresenceUpdater(
                        body.contains("<basic>open</basic>") ? 1 : 0, between(body, "<note>", "</note>"), user.substring(5, user.indexOf('@'))));
                dialerService.messageStore.notifyChange(PhonebookDatabase.SUBSCRIBER_URI);
                return true;
            }
            return false;
        }
        int seq = Integer.parseInt(cseq.substring(0, cseq.indexOf(' ')).trim());
        Message.MessageType type;
        if (msg.startsWith("SIP/2.0 ")) {
            int code = Integer.parseInt(msg.substring(8, 11));
            type = code < 200 ? Message.MessageType.IM_100_TRYING : code < 300 ? Message.MessageType.IM_200_OK_RECV
                    : Message.MessageType.IM_404_NOT_FOUND;
        } else {
            type = method.equals("MESSAGE") ? Message.MessageType.IM_RECEIVE : method.equals("ACK") ? Message.MessageType.IM_ACK_RECV
                    : method.equals("SUBSCRIBE") ? Message.MessageType.IM_GROUP_SUBSCRIBE_RECV : Message.MessageType.IM_GROUP_UPDATE_RECV;
        }
        queue.handleIncoming(in, seq, type, status);
        return true;
    }

    // A received instant message is stored (read status 0, delivered) in messages or group_messages, its
    // sender kept as a subscriber; once it is stored the root screen counts it on its badge.
    public void onMessageReceived(String callId, Message message) {
        MessageInfo info = new MessageInfo();
        info.callId = callId;
        info.groupId = message.getGroupId();
        info.number = message.getFromUser();
        info.content = message.getMsgContent();
        info.timestamp = message.getTimeStamp();
        info.direction = 1;
        info.deliveryStatus = 200;
        dialerService.saveNumber(info.number);
        if (info.groupId.isEmpty()) {
            dialerService.messageStore.saveMessage(info);
        } else {
            dialerService.messageStore.saveGroupMessage(info);
        }
        PhonebookDatabase.executor.execute(() -> dialerService.sendSplashBroadcast("show_tab_notification"));
    }

    public void updateMessageStatus(String callId, short code, boolean group) {
        dialerService.updateMessageStatus(group ? 1 : 0, callId, Short.toString(code));
    }

    // group_table keeps one row per group: its name, members (";"-separated), whether we made it and are in it.
    public void onGroupCreated(int byMe, String from, String callId, String groupId, String name, String members) {
        GroupEntry row = new GroupEntry();
        row.groupId = groupId;
        row.groupName = name;
        row.number = members;
        row.creator = byMe;
        row.member = 1;
        groupDao().insert(row);
        dialerService.messageStore.notifyChange(PhonebookDatabase.GROUP_URI);
    }

    public void onGroupInfoReceived(int isCreator, String groupId, String subject, String members) {
        onGroupCreated(isCreator, "", "", groupId, subject, members);
    }

    public void onGroupSubjectChanged(Message message) {
        groupDao().run("UPDATE group_table SET groupname = ? WHERE groupid = ?", message.getGroupName(), message.getGroupId());
        dialerService.messageStore.notifyChange(PhonebookDatabase.GROUP_URI);
    }

    public void onGroupMembersAdded(Message message) {
        changeMembers(message.getGroupId(), message.getGroupMembers(), true);
    }

    public void onGroupMembersRemoved(Message message) {
        changeMembers(message.getGroupId(), message.getGroupMembers(), false);
    }

    public void onGroupLeft(Message message) {
        changeMembers(message.getGroupId(), message.getFromUser(), false);
    }

    private GroupDao groupDao() {
        return new GroupDao(dialerService.messageStore.database);
    }

    private void changeMembers(String groupId, String members, boolean add) {
        GroupDao dao = groupDao();
        java.util.Set<String> all = new java.util.LinkedHashSet<>(java.util.Arrays.asList(
                String.valueOf(dao.run("SELECT number FROM group_table WHERE groupid = ?", groupId)).split(";")));
        java.util.List<String> changed = java.util.Arrays.asList(members.split(";"));
        if (add) {
            all.addAll(changed);
        } else {
            all.removeAll(changed);
        }
        all.remove("null");
        dao.run("UPDATE group_table SET number = ?, member = ? WHERE groupid = ?", String.join(";", all),
                add || !changed.contains(getLocalUser()) ? "1" : "0", groupId);
        dialerService.messageStore.notifyChange(PhonebookDatabase.GROUP_URI);
    }

    private void handleRequest(String msg) {
        int sp = msg.indexOf(' '), eol = msg.indexOf("\r\n");
        if (sp <= 0 || eol < 0 || !msg.substring(0, eol).endsWith(" SIP/2.0")) {
            return;
        }
        String method = msg.substring(0, sp);
        String id = header(msg, "Call-ID");
        boolean current = callInProgress && id.equals(callDialogId);
        switch (method) {
            case "INVITE":
                if (current) {
                    sendResponse(msg, callAnswered ? "200 OK" : "180 Ringing", callAnswered ? sdp() : null);
                } else if (callInProgress) {
                    sendResponse(msg, "486 Busy Here", null);
                } else {
                    incomingCall(msg, id);
                }
                break;
            case "BYE":
                sendResponse(msg, "200 OK", null);
                if (current) {
                    finishCall();
                }
                break;
            case "CANCEL":
                sendResponse(msg, "200 OK", null);
                if (current && !callAnswered) {
                    sendResponse(incomingInvite, "487 Request Terminated", null);
                    finishCall();
                    CallNotifier.getInstance(dialerService).showMissedCallNotification(remoteNumber);
                }
                break;
            case "ACK":
                break;
            default:
                sendResponse(msg, "200 OK", null);
                break;
        }
    }

    private synchronized void incomingCall(String invite, String id) {
        String from = header(invite, "From");
        int s = from.indexOf("sip:"), e = from.indexOf('@', s);
        remoteNumber = s < 0 || e < 0 ? from : from.substring(s + 4, e);
        remoteTag = tagOf(from);
        callDialogId = id;
        callTag = newId();
        incomingInvite = invite;
        callInProgress = true;
        callAnswered = false;
        callStartedAt = System.currentTimeMillis();
        callState = CallState.INITIATING;
        readRemoteMedia(invite);
        sendResponse(invite, "180 Ringing", null);
        dialerService.startCallFrame("incoming", remoteNumber);
        dialerService.startRinging();
    }

    private synchronized void handleInviteResponse(String msg, int code) {
        if (!callInProgress || incomingInvite != null || !header(msg, "Call-ID").equals(callDialogId)) {
            return;
        }
        String to = header(msg, "To");
        if (code < 200) {
            if (code > 100 && callState == CallState.INITIATING) {
                callState = CallState._183_PROGRESS;
                // The media receiver plays the ring-back tone while the callee rings.
                rbtPlaying = true;
                startMedia();
            }
            return;
        }
        remoteTag = tagOf(to);
        if (code == 200) {
            readRemoteMedia(msg);
            sendCallRequest("ACK", inviteCseq, "");
            if (!callAnswered) {
                callAnswered = true;
                callAnsweredAt = System.currentTimeMillis();
                callState = CallState._200_OK;
                rbtPlaying = false;
                startMedia();
                dialerService.updateDisplayStatus(remoteNumber, dialerService.getStatusText(4));
                showDuration();
            }
            return;
        }
        sendCallRequest("ACK", inviteCseq, "");
        if ((code == 401 || code == 407) && callAttempts++ == 0) {
            String challenge = header(msg, code == 401 ? "WWW-Authenticate" : "Proxy-Authenticate");
            realm = new ByteArray(param(challenge, "realm"));
            nonce = new ByteArray(param(challenge, "nonce"));
            opaque = new ByteArray(param(challenge, "opaque"));
            remoteTag = "";
            inviteCseq = ++cseq;
            sendInvite(code == 407);
            return;
        }
        dialerService.showCallLimitDialog(msg);
        finishCall();
    }

    private void sendInvite(boolean proxyAuth) {
        String uri = "sip:" + remoteNumber + "@" + getDomain();
        String auth = "";
        if (nonce != null && !nonce.isEmpty() && callAttempts > 0) {
            auth = (proxyAuth ? "Proxy-Authorization" : "Authorization") + ": Digest username=\"" + userName + "\", realm=\""
                    + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\"" + digest("INVITE", uri)
                    + "\", algorithm=MD5" + (opaque == null || opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"") + "\r\n";
        }
        sendCallRequest("INVITE", inviteCseq, auth);
    }

    // A request inside the current call's dialog; INVITE carries the SDP offer.
    private void sendCallRequest(String method, int seq, String extra) {
        boolean invite = method.equals("INVITE");
        sendCallRequest(method, seq, extra, invite ? "application/sdp" : "", invite ? sdp() : "");
    }

    private void sendCallRequest(String method, int seq, String extra, String type, String body) {
        ByteArray m = callRequest(method, seq, extra, type, body);
        if (m != null) {
            sendPacket(socket, m);
        }
    }

    // The request, framed for the switch; null without a socket.
    private ByteArray callRequest(String method, int seq, String extra, String type, String body) {
        DatagramSocket s = socket;
        if (s == null || serverAddress == null) {
            return null;
        }
        String domain = getDomain();
        String ip = localIp.toString();
        boolean out = incomingInvite == null;
        String local = "<sip:" + userName + "@" + domain + ">;tag=" + callTag;
        String remote = "<sip:" + remoteNumber + "@" + domain + ">" + (remoteTag.isEmpty() ? "" : ";tag=" + remoteTag);
        ByteArray m = new ByteArray(1500);
        m.append(method + " sip:" + remoteNumber + "@" + domain + " SIP/2.0\r\n");
        m.append("Via: SIP/2.0/UDP " + ip + ":" + s.getLocalPort() + ";rport;branch=z9hG4bK" + (seq == inviteCseq ? "c" + seq + callTag : newId()));
        m.append("\r\nMax-Forwards: 70\r\nFrom: " + (out ? local : remote) + "\r\nTo: " + (out ? remote : local));
        m.append("\r\nCall-ID: " + callDialogId + "\r\nCSeq: " + seq + " " + method + "\r\nContact: <sip:" + userName);
        m.append("@" + ip + ":" + s.getLocalPort() + ">\r\n" + extra + "User-Agent: " + userAgent + "\r\n");
        m.append((body.isEmpty() ? "" : "Content-Type: " + type + "\r\n") + "Content-Length: " + body.length() + "\r\n\r\n" + body);
        return framed(m);
    }

    // Answers a request, copying its Via, From, To (with our tag), Call-ID and CSeq.
    private void sendResponse(String request, String status, String body) {
        DatagramSocket s = socket;
        if (s == null || serverAddress == null) {
            return;
        }
        String to = header(request, "To");
        if (!to.contains(";tag=") && !status.startsWith("100")) {
            to += ";tag=" + (callTag == null ? newId() : callTag);
        }
        ByteArray m = new ByteArray(1500);
        m.append("SIP/2.0 " + status + "\r\n");
        for (String line : request.split("\r\n")) {
            if (line.regionMatches(true, 0, "Via:", 0, 4)) {
                m.append(line + "\r\n");
            }
        }
        m.append("From: " + header(request, "From") + "\r\nTo: " + to + "\r\nCall-ID: " + header(request, "Call-ID"));
        m.append("\r\nCSeq: " + header(request, "CSeq") + "\r\nContact: <sip:" + userName + "@" + localIp + ":" + s.getLocalPort());
        m.append(">\r\nUser-Agent: " + userAgent + "\r\n" + (body == null ? "" : "Content-Type: application/sdp\r\n"));
        m.append("Content-Length: " + (body == null ? 0 : body.length()) + "\r\n\r\n" + (body == null ? "" : body));
        sendToSwitch(s, m);
    }

    // Audio offer/answer: G.729, A-law, mu-law on the media socket.
    private String sdp() {
        if (mediaSocket == null || mediaSocket.isClosed()) {
            try {
                mediaSocket = new DatagramSocket();
            } catch (java.net.SocketException e) {
                AppLog.logger.warn("media socket failed: %s", e);
                return "";
            }
        }
        String ip = localIp.toString();
        return "v=0\r\no=- " + instanceId + " 1 IN IP4 " + ip + "\r\ns=-\r\nc=IN IP4 " + ip + "\r\nt=0 0\r\nm=audio "
                + mediaSocket.getLocalPort() + " RTP/AVP 18 8 0\r\na=rtpmap:18 G729/8000\r\na=rtpmap:8 PCMA/8000\r\n"
                + "a=rtpmap:0 PCMU/8000\r\n";
    }

    // Takes the other side's media address and first codec from its SDP.
    private void readRemoteMedia(String msg) {
        String ip = null;
        for (String line : msg.split("\r\n")) {
            if (line.startsWith("c=IN IP4 ")) {
                ip = line.substring(9).trim();
            } else if (line.startsWith("m=audio ") && ip != null) {
                String[] f = line.split(" ");
                remoteAddress = new InetSocketAddress(ip, Integer.parseInt(f[1]));
                codecType = f.length > 3 ? Integer.parseInt(f[3]) : 0;
            }
        }
    }

    private void startMedia() {
        try {
            if (rtpProcessor == null) {
                rtpProcessor = new RtpPacketProcessor(this);
            }
            rtpProcessor.restartPlayback();
        } catch (Exception | LinkageError e) {
            AppLog.logger.warn("media start failed: %s", e);
        }
    }

    // The call screen shows the answered call's running duration, each second while it lasts.
    private void showDuration() {
        String id = callDialogId;
        new Thread(() -> {
            while (callAnswered && id.equals(callDialogId)) {
                long ms = System.currentTimeMillis() - callAnsweredAt;
                dialerService.broadcastFromDialer("display_duration", android.text.format.DateUtils.formatElapsedTime(ms / 1000));
                try {
                    Thread.sleep(1000 - ms % 1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "CallDuration").start();
    }

    private synchronized void finishCall() {
        boolean ringing = incomingInvite != null && !callAnswered;
        // The call goes into the call log (RecordConfig): type 1 incoming, 2 outgoing, 3 missed;
        // the duration in seconds from the answer.
        RecordConfig record = new RecordConfig();
        record.name = remoteNumber;
        record.type = (short) (incomingInvite == null ? 2 : ringing ? 3 : 1);
        record.timestamp = callStartedAt;
        record.offset = callAnswered ? (System.currentTimeMillis() - callAnsweredAt) / 1000 : 0;
        if (callAnswered) {
            // The switch charged the call: ServiceMessageHandler's message 11 asks for the balance again.
            dialerService.handler.sendEmptyMessage(11);
        }
        PhonebookDatabase log = PhonebookDatabase.getInstance(dialerService);
        PhonebookDatabase.executor.execute(() -> {
            new MultiAdapterListener(log.database, 8).insertLog(record);
            log.notifyChange(PhonebookDatabase.CALL_LOG_URI);
        });
        callInProgress = false;
        callAnswered = false;
        incomingInvite = null;
        callAttempts = 0;
        callState = CallState.READY;
        rbtPlaying = false;
        if (rtpProcessor != null) {
            rtpProcessor.pauseAudio();
        }
        DialerService service = dialerService;
        if (ringing) {
            service.stopRinging(false);
        }
        service.updateDisplayStatus(remoteNumber, service.getString(R.string.call_end));
        service.cancelNotification();
    }

    // The tag parameter of a From or To header, or "".
    private static String tagOf(String h) {
        int i = h.indexOf(";tag=");
        if (i < 0) {
            return "";
        }
        int end = h.indexOf(';', i + 5);
        return h.substring(i + 5, end < 0 ? h.length() : end).trim();
    }

    private static String newId() {
        return Integer.toString(random.nextInt(Integer.MAX_VALUE));
    }

    // Asks the settings server (system property dialer.stun, host:port) for the operator's settings.
    private void provision(SettingsHolder settings) {
        String server = System.getProperty("dialer.stun", "");
        int colon = server.lastIndexOf(':');
        if (colon < 0) {
            AppLog.logger.warn("no settings server set (dialer.stun)");
            return;
        }
        InetSocketAddress to = new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
        // The settings receiver thread hands the reply to the settings holder, which tells the service.
        UdpReceiveThread receiveThread = null;
        try (DatagramSocket s = new DatagramSocket()) {
            receiveThread = new UdpReceiveThread(this, "StunReceive", s);
            receiveThread.start();
            ByteArray request = new ByteArray(300);
            request.append("STUN=").append(operatorCode).append("\r\nANDROID\r\nV=" + getVersion() + "\r\n");
            request.length = ImageLoader.encode(request.offset, request.length, request.arr);
            dialerService.stunProcessed = false;
            for (int i = 0; i < 3 && !stopped && !dialerService.stunProcessed; i++) {
                s.send(new DatagramPacket(request.arr, request.offset, request.length, to));
                for (int wait = 0; wait < 30 && !dialerService.stunProcessed; wait++) {
                    Thread.sleep(100);
                }
            }
        } catch (Exception e) {
            AppLog.logger.warn("settings request failed: %s", e);
        } finally {
            // The socket is closed by now; a thread still waiting for one is woken to leave.
            if (receiveThread != null) {
                receiveThread.running = false;
                receiveThread.interrupt();
            }
        }
    }

    // Sends to the switch, behind the operator's framing header when one is set.
    private void sendToSwitch(DatagramSocket s, ByteArray m) {
        sendPacket(s, framed(m));
    }

    // The message behind the operator's framing header, when one is set.
    private static ByteArray framed(ByteArray m) {
        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
            m.prepend(SettingsHolder.getInstance().HEADER);
        }
        return m;
    }

    private synchronized DatagramSocket openSocket() throws java.net.SocketException {
        closeSockets();
        localIp = new ByteArray(DialerUtils.findLocalIpAddress());
        DatagramSocket s = socket = new DatagramSocket();
        // The receiver thread reads the switch's datagrams from each new socket.
        if (receiver == null || !receiver.isAlive()) {
            receiver = new UdpReceiverThread(this, "SipReceive", s, false);
            receiver.start();
        } else {
            receiver.changeSocket(s, s.getLocalPort());
        }
        return s;
    }

    // The SIP domain: the signalling domain setting, else the switch address.
    private String getDomain() {
        String domain = dialerService.getSignallingDomain();
        return domain.isEmpty() ? serverAddress.getHostString() : domain;
    }

    // Digest response: MD5(MD5(user:realm:password):nonce:MD5(method:uri)).
    private ByteArray digest(String method, String uri) {
        ByteArray ha1 = new ByteArray(40);
        Md5Hex.digestHexInto(ha1, new ByteArray(userName + ":" + realm + ":" + password));
        ByteArray ha2 = new ByteArray(40);
        Md5Hex.digestHexInto(ha2, new ByteArray(method + ":" + uri));
        ByteArray out = new ByteArray(40);
        Md5Hex.digestHexInto(out, new ByteArray(ha1 + ":" + nonce + ":" + ha2));
        return out;
    }

    // What follows key on its line, or null.
    private static String lineValue(String msg, String key) {
        int i = msg.indexOf(key);
        if (i < 0) {
            return null;
        }
        int end = msg.indexOf('\r', i);
        return msg.substring(i + key.length(), end < 0 ? msg.length() : end).trim();
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a), j = s.indexOf(b, i + 1);
        return i < 0 || j < 0 ? "" : s.substring(i + a.length(), j);
    }

    // The value of a header line, or "".
    private static String header(String msg, String name) {
        for (String line : msg.split("\r\n")) {
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    // A parameter of a Digest challenge, quoted or not, or "".
    private static String param(String challenge, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[ ,]" + name + "=\"?([^\",]*)").matcher(challenge);
        return m.find() ? m.group(1) : "";
    }
}
