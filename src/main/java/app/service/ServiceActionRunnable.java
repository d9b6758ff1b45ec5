/*
 * Runs one of several dialer-service jobs, chosen by the action code given at construction, on
 * whatever thread executes it. Actions 0 to 4 work on the service's existing SIP provider: they
 * shut it down, send commands 100, 101 (with the stored temporary PIN) or 102, or publish presence
 * from preferences. Any other action first builds and wires a SIP provider if the service has
 * none. It then marks the provider running, resets its state and starts its SipProvider thread,
 * which is how signalling is brought up.
 */
package app.service;

import android.content.Context;

import androidx.media3.common.b0_2;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.protocol.builder.Asn1HeaderBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.FixedHeaderBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.OffsetDecoder129;
import com.elvalio.itelmobiledialer.protocol.builder.OffsetDecoder30;
import com.elvalio.itelmobiledialer.protocol.builder.PacketFlipCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketReverseCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketRotateCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketScrambleCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PacketSwapCodec;
import com.elvalio.itelmobiledialer.protocol.builder.PayloadDecoder119;
import com.elvalio.itelmobiledialer.protocol.builder.PayloadDecoder124;
import com.elvalio.itelmobiledialer.protocol.builder.PrefixedHeaderBuilder;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signalling.SmsSession;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.VersionInfo;

import app.flags.ConfigKey;
import app.net.PacketReader;
import phonebook.PhonebookDatabase;
import app.socket2.MediaSocketManager;

public final class ServiceActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 4 takes the start path.
     */
    public final int action;
    public final DialerService service;

    public ServiceActionRunnable(DialerService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // When no provider was ever created, shutdown does nothing.
                SIPProvider provider = service.sipProvider;
                if (provider != null) {
                    provider.shutdown();
                }
                break;
            }
            case 1:
                // Cases 1 to 3 each send a numeric command; only 101 carries a value, and the
                // other two pass null.
                service.sipProvider.sendCommand(100, (String) null);
                break;
            case 2:
                // The PIN comes from the TEMP_PIN preference; if none is saved, the empty string
                // is sent.
                service.sipProvider.sendCommand(101, service.preferences.getString("TEMP_PIN", ""));
                break;
            case 3:
                service.sipProvider.sendCommand(102, (String) null);
                break;
            case 4:
                // If the preferences hold nothing, the status defaults to available and the note
                // to the empty string.
                String status = service.preferences.getString("presence_status", "available");
                String data = service.preferences.getString("presence_note", "");
                // Without a note, the status label is published instead
                if (data.length() == 0) {
                    // The status string is mapped first to an index and then to a label. An
                    // unknown status leaves i at -1, so neither switch changes data and an empty
                    // text is published. Example: status away with no note publishes (away, Away);
                    // status away with the note at lunch publishes (away, at lunch).
                    int i = -1;
                    switch (status) {
                        case "available":
                            i = 0;
                            break;
                        case "away":
                            i = 1;
                            break;
                        case "busy":
                            i = 2;
                            break;
                        default:
                            break;
                    }

                    switch (i) {
                        case 0:
                            data = "Available";
                            break;
                        case 1:
                            data = "Away";
                            break;
                        case 2:
                            data = "Busy";
                            break;
                        default:
                            break;
                    }
                }

                // publishPresence always gets the raw status key along with the text, so the key
                // still arrives when a custom note replaces the label.
                service.sipProvider.publishPresence(status, data);
                break;
            default: {
                // The provider is built only while the service has none. Later start actions reuse
                // the existing object and only run the restart steps below.
                if (service.sipProvider == null) {
                    DialerService owner = service;
                    // Fields are filled in directly instead of through a constructor. Buffers get
                    // the sizes passed here, counters start at 0, flags at false, and each
                    // per-method transaction slot at null.
                    SIPProvider provider = new SIPProvider();
                    provider.stopped = false;
                    provider.outgoingMessage = new ByteArray(200);
                    provider.incomingMessage = new ByteArray(200);
                    provider.userName = new ByteArray(100);
                    provider.password = new ByteArray(100);
                    new ByteArray(100);
                    provider.phoneNumber = new ByteArray(20);
                    provider.displayName = new ByteArray(50);
                    provider.dialedNumber = new ByteArray(50);
                    provider.callId = new ByteArray(75);
                    provider.pendingRequest = null;
                    provider.registered = false;
                    provider.registering = false;
                    provider.fromUser = new ByteArray(50);
                    provider.fromUri = new ByteArray(100);
                    provider.fromIp = new ByteArray(15);
                    provider.fromTag = new ByteArray(50);
                    provider.toUser = new ByteArray(50);
                    provider.toUri = new ByteArray(100);
                    provider.toIp = new ByteArray(15);
                    provider.toTag = new ByteArray(50);
                    provider.contactUser = new ByteArray(50);
                    provider.contactUri = new ByteArray(100);
                    provider.contactIp = new ByteArray(15);
                    provider.contactTag = new ByteArray(50);
                    provider.viaUser = new ByteArray(50);
                    provider.viaUri = new ByteArray(100);
                    provider.viaIp = new ByteArray(15);
                    provider.viaBranch = new ByteArray(50);
                    provider.clientNonce = new ByteArray(16);
                    new ByteArray(16);
                    provider.cseq = 0;
                    provider.inviteCseq = 0;
                    provider.callInProgress = false;
                    // The instance id is a random positive int written as decimal text, drawn
                    // again for each new provider.
                    provider.instanceId = "" + DialerUtils.randomPositiveInt();
                    provider.registerExpires = 0;
                    provider.realm = new ByteArray(100);
                    provider.localPort = new ByteArray(10);
                    // This user agent is overwritten near the end of the wiring by one built from
                    // the app_name_useragent string and SIPProvider.getVersion().
                    provider.userAgent = "Lite-" + VersionInfo.versionName;
                    provider.retryCount = 0;
                    provider.pendingCallCount = 0;
                    provider.receiveBuffer = new ByteArray();
                    provider.lastPacketTime = 0L;
                    provider.packetCount = 0;
                    provider.authorizationHeader = new ByteArray(130);
                    provider.proxyAuthorizationHeader = new ByteArray(130);
                    provider.nonce = new ByteArray(35);
                    provider.opaque = new ByteArray(35);
                    provider.digestResponse = new ByteArray(35);
                    provider.messageBody = new ByteArray(250);
                    provider.defaultTag = "c27e8997";
                    provider.authAttempts = 0;
                    provider.callAttempts = 0;
                    provider.authFailed = false;
                    provider.balanceState = 0;
                    provider.balanceText = "";
                    provider.balanceBuffer = new ByteArray(150);
                    provider.statusText = "";
                    provider.payloadBuffer = new ByteArray(500);
                    provider.lastError = "";
                    provider.encryptionKey = new ByteArray(32);
                    provider.decryptionKey = new ByteArray(32);
                    provider.keyMaterial = new ByteArray(256);
                    provider.selectedServerIndex = -1;
                    provider.protocolVersion = 1;
                    provider.audioMode = 1;
                    provider.transportMode = 1;
                    provider.inviteTransaction = null;
                    provider.reInviteTransaction = null;
                    provider.byeTransaction = null;
                    provider.cancelTransaction = null;
                    provider.ackTransaction = null;
                    provider.registerTransaction = null;
                    provider.unregisterTransaction = null;
                    provider.optionsTransaction = null;
                    provider.messageTransaction = null;
                    provider.infoTransaction = null;
                    provider.referTransaction = null;
                    provider.subscribeTransaction = null;
                    provider.notifyTransaction = null;
                    provider.publishTransaction = null;
                    provider.updateTransaction = null;
                    provider.primaryServer = new ByteArray(100);
                    provider.secondaryServer = new ByteArray(100);
                    provider.primaryProxy = new ByteArray(100);
                    provider.secondaryProxy = new ByteArray(100);
                    provider.rateReceived = false;
                    new ByteArray(2000);
                    provider.sendBuffer = new ByteArray(2000);
                    provider.ratePrefix = new ByteArray("Rate=");
                    provider.creationTime = System.currentTimeMillis();
                    provider.destroyed = false;
                    // The provider keeps back references to the owning service and to its
                    // application context. getUniqueId and the phonebook instance also receive the
                    // application context, not the service itself.
                    provider.dialerService = owner;
                    Context applicationContext = owner.getApplicationContext();
                    provider.appContext = applicationContext;
                    String uniqueId = DialerUtils.getUniqueId(applicationContext);
                    provider.deviceId = new ByteArray(uniqueId);
                    provider.phonebookDatabase = PhonebookDatabase.getInstance(applicationContext);
                    // Two socket managers are made: the one built with 1 becomes the media manager
                    // and the one built with 0 the signalling manager. Each of them, like the
                    // packet reader and SMS session below, points back to this provider and starts
                    // with stopped set to false.
                    MediaSocketManager mediaSocketManager = new MediaSocketManager(1);
                    mediaSocketManager.stopped = false;
                    mediaSocketManager.provider = provider;
                    provider.mediaSocketManager = mediaSocketManager;
                    MediaSocketManager signallingSocketManager = new MediaSocketManager(0);
                    signallingSocketManager.stopped = false;
                    signallingSocketManager.provider = provider;
                    provider.signallingSocketManager = signallingSocketManager;
                    PacketReader packetReader = new PacketReader(0);
                    packetReader.stopped = false;
                    // The reader's 2000-byte buffer is the same size as the provider's sendBuffer.
                    packetReader.readBuffer = new byte[2000];
                    packetReader.provider = provider;
                    provider.packetReader = packetReader;
                    SmsSession smsSession = new SmsSession();
                    smsSession.buffer = new ByteArray();
                    smsSession.pendingCount = 0;
                    smsSession.provider = provider;
                    provider.smsSession = smsSession;
                    provider.settingsHolder = new SettingsHolder(provider);
                    provider.userAgent = owner.getString(R.string.app_name_useragent) + "-" + SIPProvider.getVersion()
                            + "/4.5.8";
                    com.bumptech.glide.g_2.t = provider;
                    SIPProvider.initializeStatics();
                    // Each codec and header builder is created twice, one instance for outgoing
                    // and one for incoming traffic, so the two directions never share an instance.
                    provider.outgoingPayloadDecoder119 = new PayloadDecoder119();
                    provider.incomingPayloadDecoder119 = new PayloadDecoder119();
                    provider.outgoingAsn1HeaderBuilder = new Asn1HeaderBuilder();
                    provider.incomingAsn1HeaderBuilder = new Asn1HeaderBuilder();
                    provider.outgoingCodec21 = new com.facebook.ads.a_2(21);
                    provider.incomingCodec21 = new com.facebook.ads.a_2(21);
                    provider.outgoingConfigKey = new ConfigKey(27);
                    provider.incomingConfigKey = new ConfigKey(27);
                    provider.outgoingOffsetDecoder30 = new OffsetDecoder30();
                    provider.incomingOffsetDecoder30 = new OffsetDecoder30();
                    provider.outgoingFlipCodec = new PacketFlipCodec();
                    provider.incomingFlipCodec = new PacketFlipCodec();
                    provider.outgoingPayloadDecoder124 = new PayloadDecoder124();
                    provider.incomingPayloadDecoder124 = new PayloadDecoder124();
                    provider.outgoingCodec26 = new com.bumptech.glide.load.resource.bitmap.k_2(26);
                    provider.incomingCodec26 = new com.bumptech.glide.load.resource.bitmap.k_2(26);
                    provider.outgoingCodec3 = new b0_2(3, false);
                    provider.incomingCodec3 = new b0_2(3, false);
                    provider.outgoingFixedHeaderBuilder = new FixedHeaderBuilder();
                    provider.incomingFixedHeaderBuilder = new FixedHeaderBuilder();
                    provider.outgoingOffsetDecoder129 = new OffsetDecoder129();
                    provider.incomingOffsetDecoder129 = new OffsetDecoder129();
                    provider.outgoingRotateCodec = new PacketRotateCodec();
                    provider.incomingRotateCodec = new PacketRotateCodec();
                    provider.outgoingPrefixedHeaderBuilder = new PrefixedHeaderBuilder();
                    provider.incomingPrefixedHeaderBuilder = new PrefixedHeaderBuilder();
                    provider.outgoingSwapCodec = new PacketSwapCodec();
                    provider.incomingSwapCodec = new PacketSwapCodec();
                    provider.outgoingReverseCodec = new PacketReverseCodec();
                    provider.incomingReverseCodec = new PacketReverseCodec();
                    provider.outgoingScrambleCodec = new PacketScrambleCodec();
                    provider.incomingScrambleCodec = new PacketScrambleCodec();
                    // The provider is stored on the service only after all of its fields are
                    // wired, so a later start action finds the finished provider and skips this
                    // block.
                    service.sipProvider = provider;
                }

                // From here on the code runs whether the provider was just built or already
                // existed. Each start action therefore creates and starts a new SipProvider thread
                // on the same provider object.
                SIPProvider provider = service.sipProvider;
                // Holding the provider's monitor keeps the running flag, the static started flag,
                // the state reset and the thread start in one block for any other code that locks
                // the provider. Java monitors are reentrant, so the inner synchronized on the same
                // object does not block.
                synchronized (provider) {
                    provider.setRunning(true);
                    SIPProvider.started = true;
                    // State is reset before the thread starts, so the new thread begins from the
                    // reset state.
                    provider.resetState();
                    synchronized (provider) {
                        // The provider itself is the thread's Runnable, and the Thread object is
                        // kept in sipThread.
                        provider.sipThread = new Thread(provider, "SipProvider");
                        provider.sipThread.start();
                    }

                    // After the thread starts, the settings singleton's access number, language
                    // id, language and country lists are emptied. This step is skipped when no
                    // singleton exists.
                    if (SettingsHolder.getInstance() != null) {
                        SettingsHolder.getInstance().accessNumbers.clear();
                        SettingsHolder.getInstance().languageId.clear();
                        SettingsHolder.getInstance().language.clear();
                        SettingsHolder.getInstance().country.clear();
                    }
                }
            }
        }

    }
}
