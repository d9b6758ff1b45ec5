/*
 * A Serializable holder for the settings that drive calling, signalling, media and feature
 * switches: public fields are written by other code and read back through a few helpers. The
 * constructor allocates every list and most byte buffers once, then calls reset(), which puts
 * scalar settings back to defaults and empties the shared containers in place. Helpers report
 * header, footer and RTP-header lengths, validate the switch address in its byte and integer
 * forms, and pick an outgoing frame count. protocolAddresses is used as a queue whose head is the
 * current signalling protocol, and shiftToNextSignalingProtocol() advances it.
 */
package com.elvalio.itelmobiledialer.signalling;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.protocol.ProtocolInfo;
import com.elvalio.itelmobiledialer.util.ByteArray;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * Both nested holder types also implement Serializable, so the whole object graph, including
 * verificationServerInfo and verificationMethods, can be serialized together.
 */
public class StunInfo implements Serializable {

    /**
     * Pinned so that instances written with this class layout keep the same stream identifier; the
     * value must stay fixed if older serialized data is to be read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * May be null: reset() sets FOOTER, HEADER and RTP_HEADER to null, and their length getters
     * return 0 in that case.
     */
    public ByteArray FOOTER;
    public ByteArray HEADER;
    public ByteArray RTP_HEADER;
    public boolean allowIMEISend;
    public boolean allowIncomingCall;
    public boolean VOIP = true,
    SMS = false,
    TOPUP = false,
    IM = false,
    CALLTHROUGH = false,
    AUTO_PROVISION = false,
    IVR = false,

    CALLBACK = false,
    LOCATION = false,
    ADVERTISEMENT = false,
    VAS = false,
    FAX = false,
    VIDEO = false,
    FILE_TRANSFER = false,
    RATE = false,
    SUPPORT = false;
    public ArrayList<String> operatorWebsite;
    public ArrayList<String> accessNumbers;
    public ArrayList<String> country;
    public ArrayList<String> languageId;
    public ArrayList<String> language;
    public ArrayList<String> advertisementTexts;
    public ArrayList<String> signupNumbers;
    public boolean mandatoryAutoUpdate;
    public ByteArray mandatoryUpdateReason;
    public ArrayList<InetSocketAddress> distributedAddress;
    public ByteArray keys;
    public boolean useTCPforRTP;
    public boolean useTCPforSignaling;
    public int jitterBufferLength;
    /**
     * Volatile, so a write from one thread is seen by others without extra locking; it is the only
     * volatile field here.
     */
    public volatile boolean randomOutgoingPacket;
    public int duplicateOutgoingPacket;
    public int vadSetting;
    public boolean isVoucherEnabled, isVoucherPassRequired;
    public int DID_DTMF_DELAY;
    public int DID_AUTHENTICATION_TYPE;
    public boolean DID_HAS_HASH_AFTER_LANGUAGE, DID_HAS_HASH_AFTER_DIALED, DID_HAS_HASH_AFTER_PIN, DID_HAS_HASH_AFTER_PASS;
    public int ADVERTISEMENT_DELAY;
    public int INCOMING_FRAME_PER_PACKET;
    public ByteArray AUTOSIGNUP_IP;
    public int AUTOSIGNUP_PORT;
    public ByteArray SWITCH_IP;
    public int SWITCH_PORT;
    public ByteArray moneyTransferIP;
    public int moneyTransferPort;
    public ByteArray IVR_EXTENSION;
    public ByteArray VOICE_MAIL_EXTENSION;
    public ByteArray SUPPORT_EXTENSION;
    public ByteArray operatorName;
    public int smsServerPort;
    public int smsServerIP;
    public int rateServerPort;
    public int rateServerIP;
    public int balanceServerPort;
    public int balanceServerIP;
    public int outboundServerPort;
    public int outboundServerIP;
    public int mobileTopUpServerPort;
    public int mobileTopUpServerIP;
    public int byteSaver;
    public ByteArray autoUpdateUrl;
    public ByteArray dialerVersion;
    public boolean useXorEncoding;
    public int useXorRTP;
    public int useOneByteSequence;
    public int sendDummyBigFrame;
    public ByteArray profilePictureBaseUrl;
    public ByteArray imeiNumber;
    public ByteArray defaultAccessNumber;
    public ByteArray defaultLanguage;
    /**
     * Integer form of the switch address, checked by isSwitchIpIntInvalid() apart from the
     * SWITCH_IP bytes; reset() does not touch it.
     */
    public int switchIPInt;
    public int signupInt;
    public int terVoiceGain;
    public int orgVoiceGain;
    public ByteArray autoSignupSMSContent;
    public int enableSocialBypass, socialPacketSendingLimit, socialMediaSocketCount;
    public int networkType;
    public int OUTGOING_FRAME_PER_PACKET;
    public int e2eSupport;
    public int useFixedPortMedia;
    public int dialerMinRandomLength, dialerMaxRandomLength, serverMinRandomLength, serverMaxRandomLength;
    public int maxNumberOfTLSConnection, maxNumberOfTCPConnection;
    public ByteArray duStunErrorMessage;
    public ArrayList<InetSocketAddress> signallingReplySendingAddress;
    public int signallingPacketSendingLimit;
    public ArrayList<String> duSignallingDomain;
    public ArrayList<String> duMediaDomain;
    public int advancedEncodingLevel;
    /**
     * Ordered list whose first entry is the current signalling protocol;
     * shiftToNextSignalingProtocol() removes from the front.
     */
    public ArrayList<ProtocolInfo> protocolAddresses;
    public ByteArray PROTOCOL_LIST;
    /**
     * When its text is exactly "134", getOutgoingFramePerPacket() derives the frame count from the
     * caller's number instead of OUTGOING_FRAME_PER_PACKET.
     */
    public ByteArray mediaEncodeExtension;
    public int rtmpPort;
    public ByteArray billingUrl;
    public ArrayList<String> sdnsMotherDomain;
    public ArrayList<String> sdnsSignalingDomain;
    public boolean enableCustomization;
    public String imageDownloadURL;
    public long imageChecksum;
    public long splashDuration;
    public boolean enableAdMobAd = false;
    /**
     * The two protocol-sequence buffers have package access, unlike most fields, and are emptied
     * by reset().
     */
    ByteArray dialerProtocolSequenceMediaResp;
    ByteArray dialerProtocolSequenceSignalingResp;
    public int tcpBase64Port;
    public VerificationServerAddress verificationServerInfo;
    public ArrayList<NumberVerificationMethods> verificationMethods;
    public boolean imposeSimCardRestriction;
    public ByteArray restrictedCountryErrorMsg;

    /**
     * The lists and buffers that reset() clears with clear() or reset() are allocated here first;
     * reset() must run after them, because a clear() on a null field would throw, the catch would
     * swallow it, and every later default in reset() would be skipped.
     */
    public StunInfo() {
        operatorWebsite = new ArrayList<>();
        accessNumbers = new ArrayList<>();
        country = new ArrayList<>();
        languageId = new ArrayList<>();
        language = new ArrayList<>();
        advertisementTexts = new ArrayList<>();
        signupNumbers = new ArrayList<>();
        distributedAddress = new ArrayList<>();
        mandatoryUpdateReason = new ByteArray(500);
        billingUrl = new ByteArray(500);
        duStunErrorMessage = new ByteArray(500);
        autoSignupSMSContent = new ByteArray(160);
        dialerProtocolSequenceMediaResp = new ByteArray(500);
        dialerProtocolSequenceSignalingResp = new ByteArray(500);
        this.signallingReplySendingAddress = new ArrayList<>();
        this.duSignallingDomain = new ArrayList<>();
        this.duMediaDomain = new ArrayList<>();
        this.protocolAddresses = new ArrayList<>();
        this.PROTOCOL_LIST = new ByteArray(500);
        this.mediaEncodeExtension = new ByteArray(500);
        this.sdnsMotherDomain = new ArrayList<>();
        this.sdnsSignalingDomain = new ArrayList<>();
        this.verificationServerInfo = new VerificationServerAddress();
        this.verificationMethods = new ArrayList<>();
        this.restrictedCountryErrorMsg = new ByteArray(500);

        reset();
    }

    /**
     * Name of the head of protocolAddresses, or of a freshly built ProtocolInfo when the list is
     * empty.
     */
    public String getCurrentSignalingExtension() {
        return getCurrentSignalingProtocol().getProtocolName();
    }

    /**
     * Reads without removing. If the list is null it is recreated empty, so callers never get
     * null; an empty list yields a new default ProtocolInfo rather than an exception.
     */
    public ProtocolInfo getCurrentSignalingProtocol() {
        ProtocolInfo returnPI = new ProtocolInfo();
        if (this.protocolAddresses == null) {
            this.protocolAddresses = new ArrayList<>();
        }
        if (this.protocolAddresses.size() > 0) {
            returnPI = this.protocolAddresses.get(0);
        }
        return returnPI;
    }

    /**
     * Returns 0 when FOOTER is null, as it is after reset(), so callers can add the result to a
     * packet size without a null check.
     */
    public int getFooterLength() {
        int fl = 0;
        if (FOOTER != null) {
            fl = FOOTER.length;
        }
        return fl;
    }

    public int getHeaderLength() {
        int hl = 0;
        if (HEADER != null) {
            hl = HEADER.length;
        }
        return hl;
    }

    /**
     * Only when mediaEncodeExtension reads "134" is the count derived from msisdn's hash:
     * remainder mod 9, plus 4, doubled. Example: "1" hashes to 49, 49 % 9 = 4, 4 + 4 = 8, 8 × 2 =
     * 16, so 16 is returned. The same number always gives the same count. msisdn is dereferenced
     * only in this branch, so it must be non-null there; otherwise OUTGOING_FRAME_PER_PACKET is
     * returned, which is 4 after reset().
     */
    public int getOutgoingFramePerPacket(String msisdn) {
        if (!TextUtils.isEmpty(mediaEncodeExtension.toString()) && mediaEncodeExtension.toString().equals("134")) {
            int hashCode = msisdn.hashCode();
            long mode = (Math.abs(hashCode) % 9) + 4;
            return (int) (mode * 2);
        }
        return OUTGOING_FRAME_PER_PACKET;
    }

    /**
     * Same pattern as the header and footer getters: a null RTP_HEADER counts as length 0.
     */
    public int getRtpHeaderLength() {
        int rl = 0;
        if (RTP_HEADER != null) {
            rl = RTP_HEADER.length;
        }
        return rl;
    }

    /**
     * True if either the switch IP bytes are empty or the port is 0; relies on SWITCH_IP being
     * non-null, which reset() ensures by allocating a new buffer.
     */
    public boolean invalidSwitchIpAndPort() {
        return isSwitchIpInvalid() || isSwitchPortInvalid();
    }

    /**
     * An empty buffer counts as invalid; AUTOSIGNUP_IP is replaced with a new buffer by every
     * reset(), so it is never null afterwards.
     */
    public boolean isAutoSignupIpInvalid() {
        boolean returnBool = AUTOSIGNUP_IP.length == 0;
        return returnBool;
    }

    /**
     * Verification is needed only when a server URL has been stored; reset() replaces
     * verificationServerInfo with a new instance, so this is false until serverUrl is set again.
     */
    public boolean isNumberVerificationNeeded() {
        return verificationServerInfo != null && !TextUtils.isEmpty(verificationServerInfo.serverUrl);
    }

    /**
     * Integer counterpart of invalidSwitchIpAndPort(): true when switchIPInt is 0 or SWITCH_PORT
     * is 0.
     */
    public boolean isSwitchIpIntAndPortInvalid() {
        return isSwitchIpIntInvalid() || isSwitchPortInvalid();
    }

    public boolean isSwitchIpIntInvalid() {
        return switchIPInt == 0;
    }

    public boolean isSwitchIpInvalid() {
        return SWITCH_IP.length == 0;
    }

    public boolean isSwitchPortInvalid() {
        return SWITCH_PORT == 0;
    }

    /**
     * Restores defaults for most settings. Some buffers get a new instance, while lists and the
     * buffers allocated in the constructor are emptied in place, so references held elsewhere see
     * the change. Fields not named here, such as switchIPInt, AUTOSIGNUP_PORT, RATE, SUPPORT, the
     * DID_* settings and the sdns lists, keep their values across a reset.
     */
    public void reset() {
        try {
            AUTOSIGNUP_IP = new ByteArray(50);
            SWITCH_IP = new ByteArray(50);
            moneyTransferIP = new ByteArray(50);
            IVR_EXTENSION = new ByteArray(50);
            VOICE_MAIL_EXTENSION = new ByteArray(16);
            SUPPORT_EXTENSION = new ByteArray();
            operatorName = new ByteArray(50);
            // Nulled rather than emptied, which is why the three length getters guard against
            // null.
            HEADER = null;
            FOOTER = null;
            RTP_HEADER = null;

            imeiNumber = new ByteArray(20);
            autoUpdateUrl = new ByteArray(200);
            dialerVersion = new ByteArray(20);
            profilePictureBaseUrl = new ByteArray(100);
            defaultAccessNumber = new ByteArray(50);
            defaultLanguage = new ByteArray(20);
            // placeholder key bytes
            keys = new ByteArray(7);
            keys.arr[0] = (byte) 0;
            keys.arr[1] = (byte) 0;
            keys.arr[2] = (byte) 0;
            keys.arr[3] = (byte) 0;
            keys.arr[4] = (byte) 0;
            keys.arr[5] = (byte) 0;
            keys.arr[6] = (byte) 0;
            // length is set to 7 after the bytes are filled, so the buffer reports all seven slots
            // as holding key data.
            keys.length = 7;

            useTCPforRTP = false;
            useTCPforSignaling = false;
            jitterBufferLength = 0;
            randomOutgoingPacket = false;
            duplicateOutgoingPacket = 0;
            // Default frame count, returned by getOutgoingFramePerPacket() unless
            // mediaEncodeExtension selects the hash-based count.
            OUTGOING_FRAME_PER_PACKET = 4;
            INCOMING_FRAME_PER_PACKET = 0;
            SWITCH_PORT = 0;
            moneyTransferPort = 0;
            SWITCH_IP.reset();
            moneyTransferIP.reset();
            vadSetting = 0;
            // Incoming calls are allowed by default, while IMEI sending is off until a setting
            // turns it on.
            allowIncomingCall = true;
            allowIMEISend = false;
            IVR_EXTENSION.reset();
            VOICE_MAIL_EXTENSION.reset();
            rateServerPort = 0;
            mobileTopUpServerPort = 0;
            outboundServerPort = 0;
            balanceServerPort = 0;
            smsServerPort = 0;
            useXorEncoding = false;
            byteSaver = 0;
            useOneByteSequence = 0;
            useXorRTP = 0;
            sendDummyBigFrame = 0;
            moneyTransferPort = 0;

            // VOIP is the only feature flag that defaults to on; RATE and SUPPORT are not reset
            // here.
            VOIP = true;
            SMS = false;
            TOPUP = false;
            IM = false;
            CALLTHROUGH = false;
            AUTO_PROVISION = false;
            CALLBACK = false;
            LOCATION = false;
            ADVERTISEMENT = false;
            VAS = false;
            FAX = false;
            VIDEO = false;
            FILE_TRANSFER = false;
            IVR = false;
            isVoucherEnabled = false;
            isVoucherPassRequired = false;

            // Voice gains default to 1, and the social-bypass settings to off, with a sending
            // limit of 1 and 4 sockets.
            terVoiceGain = 1;
            orgVoiceGain = 1;
            enableSocialBypass = 0;
            socialPacketSendingLimit = 1;
            socialMediaSocketCount = 4;
            operatorWebsite.clear();
            accessNumbers.clear();
            country.clear();
            languageId.clear();
            language.clear();
            advertisementTexts.clear();
            signupNumbers.clear();
            mandatoryAutoUpdate = false;
            mandatoryUpdateReason.reset();
            autoSignupSMSContent.reset();
            billingUrl.reset();
            e2eSupport = 0;
            useFixedPortMedia = 0;

            dialerMinRandomLength = 0;
            dialerMaxRandomLength = 0;
            serverMinRandomLength = 0;
            serverMaxRandomLength = 0;

            // At least one TLS and one TCP connection are allowed by default, so a setting of 0
            // must come from later configuration.
            maxNumberOfTLSConnection = 1;
            maxNumberOfTCPConnection = 1;
            dialerProtocolSequenceMediaResp.reset();
            dialerProtocolSequenceSignalingResp.reset();
            tcpBase64Port = 0;
            // Unlike the other ports, which default to 0, the RTMP port gets a real default, 1935.
            rtmpPort = 1935;
            mediaEncodeExtension.reset();

            signallingReplySendingAddress.clear();
            signallingPacketSendingLimit = 0;
            networkType = 0;

            distributedAddress.clear();
            duSignallingDomain.clear();
            duMediaDomain.clear();
            duStunErrorMessage.reset();
            // Emptying the queue means getCurrentSignalingProtocol() returns a default
            // ProtocolInfo and shiftToNextSignalingProtocol() returns "0" until entries are added
            // again.
            protocolAddresses.clear();
            PROTOCOL_LIST.reset();
            advancedEncodingLevel = 0;
            enableCustomization = false;
            imageDownloadURL = null;
            imageChecksum = 0;
            splashDuration = 0;
            enableAdMobAd = false;
            // A new instance, not a cleared one, so any reference taken earlier still holds the
            // old URL and key.
            verificationServerInfo = new VerificationServerAddress();
            verificationMethods.clear();
            imposeSimCardRestriction = false;
            restrictedCountryErrorMsg.reset();

        } catch (Exception e) {
            // The failure is only printed: reset() does not rethrow, so a failure part way leaves
            // the fields after that point unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Drops the head only while more than one entry remains, so the last protocol is never removed
     * and repeated calls keep returning it. Example: with [A, B], A is removed and B's name
     * returned; the next call sees just [B], keeps it, and returns B's name again. An empty or
     * null list yields the string "0".
     */
    public String shiftToNextSignalingProtocol() {
        if (protocolAddresses == null) {
            protocolAddresses = new ArrayList<>();
        }
        if (protocolAddresses.size() > 1) {
            protocolAddresses.remove(0);
        }
        if (protocolAddresses.size() > 0) {
            // get the next protocol but don't remove
            return protocolAddresses.get(0).getProtocolName();
        }
        return "0";
    }

    /**
     * Multi-line dump for logs, one field per line. Some labels differ from field names:
     * vadSetting appears as audioSetting, verificationServerInfo as verificationServerAddress and
     * verificationMethods as numberVerificationMethods.
     */
    @Override
    public String toString() {
        return "StunInfo{" +
                "\n\tbyteSaver=" + byteSaver +
                ",\n\tSWITCH_IP=" + SWITCH_IP +
                ",\n\tSWITCH_PORT=" + SWITCH_PORT +
                ",\n\tmoneyTransferIP=" + moneyTransferIP +
                ",\n\tmoneyTransferPort=" + moneyTransferPort +
                ",\n\tAUTOSIGNUP_IP=" + AUTOSIGNUP_IP +
                ",\n\tAUTOSIGNUP_PORT=" + AUTOSIGNUP_PORT +
                ",\n\tswitchIPInt=" + switchIPInt +
                ",\n\tallowIncomingCall=" + allowIncomingCall +
                ",\n\tallowIMEISend=" + allowIMEISend +
                ",\n\tIVR_EXTENSION=" + IVR_EXTENSION +
                ",\n\tVOICE_MAIL_EXTENSION=" + VOICE_MAIL_EXTENSION +
                ",\n\tSUPPORT_EXTENSION=" + SUPPORT_EXTENSION +
                ",\n\toperatorName=" + operatorName +
                ",\n\tsmsServerPort=" + smsServerPort +
                ",\n\tsmsServerIP=" + smsServerIP +
                ",\n\trateServerPort=" + rateServerPort +
                ",\n\trateServerIP=" + rateServerIP +
                ",\n\tbalanceServerPort=" + balanceServerPort +
                ",\n\tbalanceServerIP=" + balanceServerIP +
                ",\n\toutboundServerPort=" + outboundServerPort +
                ",\n\toutboundServerIP=" + outboundServerIP +
                ",\n\tmobileTopUpServerPort=" + mobileTopUpServerPort +
                ",\n\tmobileTopUpServerIP=" + mobileTopUpServerIP +
                ",\n\tOUTGOING_FRAME_PER_PACKET=" + OUTGOING_FRAME_PER_PACKET +
                ",\n\tINCOMING_FRAME_PER_PACKET=" + INCOMING_FRAME_PER_PACKET +
                ",\n\tHEADER=" + HEADER +
                ",\n\tFOOTER=" + FOOTER +
                ",\n\tRTP_HEADER=" + RTP_HEADER +
                ",\n\tkeys=" + keys +
                ",\n\tuseTCPforRTP=" + useTCPforRTP +
                ",\n\tuseTCPforSignaling=" + useTCPforSignaling +
                ",\n\taudioSetting=" + vadSetting +
                ",\n\tVOIP=" + VOIP +
                ",\n\tSMS=" + SMS +
                ",\n\tTOPUP=" + TOPUP +
                ",\n\tIM=" + IM +
                ",\n\tCALLTHROUGH=" + CALLTHROUGH +
                ",\n\tAUTO_PROVISION=" + AUTO_PROVISION +
                ",\n\tCALLBACK=" + CALLBACK +
                ",\n\tLOCATION=" + LOCATION +
                ",\n\tADVERTISEMENT=" + ADVERTISEMENT +
                ",\n\tVAS=" + VAS +
                ",\n\tFAX=" + FAX +
                ",\n\tVIDEO=" + VIDEO +
                ",\n\tFILE_TRANSFER=" + FILE_TRANSFER +
                ",\n\tIVR=" + IVR +
                ",\n\tRATE=" + RATE +
                ",\n\tSUPPORT=" + SUPPORT +
                ",\n\tDID_HAS_HASH_AFTER_LANGUAGE=" + DID_HAS_HASH_AFTER_LANGUAGE +
                ",\n\tDID_HAS_HASH_AFTER_DIALED=" + DID_HAS_HASH_AFTER_DIALED +
                ",\n\tDID_HAS_HASH_AFTER_PIN=" + DID_HAS_HASH_AFTER_PIN +
                ",\n\tDID_HAS_HASH_AFTER_PASS=" + DID_HAS_HASH_AFTER_PASS +
                ",\n\tADVERTISEMENT_DELAY=" + ADVERTISEMENT_DELAY +
                ",\n\tDID_AUTHENTICATION_TYPE=" + DID_AUTHENTICATION_TYPE +
                ",\n\tDID_DTMF_DELAY=" + DID_DTMF_DELAY +
                ",\n\tautoUpdateUrl=" + autoUpdateUrl +
                ",\n\tdialerVersion=" + dialerVersion +
                ",\n\tprofilePictureBaseUrl=" + profilePictureBaseUrl +
                ",\n\tdefaultAccessNumber=" + defaultAccessNumber +
                ",\n\tdefaultLanguage=" + defaultLanguage +
                ",\n\toperatorWebsite=" + operatorWebsite +
                ",\n\taccessNumbers=" + accessNumbers +
                ",\n\tcountry=" + country +
                ",\n\tlanguageId=" + languageId +
                ",\n\tlanguage=" + language +
                ",\n\tadvertisementTexts=" + advertisementTexts +
                ",\n\tsignupNumbers=" + signupNumbers +
                ",\n\tdistributedAddress=" + distributedAddress +
                ",\n\tduplicateOutgoingPacket=" + duplicateOutgoingPacket +
                ",\n\trandomOutgoingPacket=" + randomOutgoingPacket +
                ",\n\tjitterBufferLength=" + jitterBufferLength +
                ",\n\timeiNumber=" + imeiNumber +
                ",\n\tuseXorEncoding=" + useXorEncoding +
                ",\n\tsignupInt=" + signupInt +
                ",\n\tuseXorRTP=" + useXorRTP +
                ",\n\tuseOneByteSequence=" + useOneByteSequence +
                ",\n\tsendDummyBigFrame=" + sendDummyBigFrame +
                ",\n\tterVoiceGain=" + terVoiceGain +
                ",\n\torgVoiceGain=" + orgVoiceGain +
                ",\n\tenableSocialBypass=" + enableSocialBypass +
                ",\n\tsocialPacketSendingLimit=" + socialPacketSendingLimit +
                ",\n\tsocialMediaSocketCount=" + socialMediaSocketCount +
                ",\n\tnetworkType=" + networkType +
                ",\n\tadvancedEncodingLevel=" + advancedEncodingLevel +
                ",\n\tmandatoryAutoUpdate=" + mandatoryAutoUpdate +
                ",\n\tmandatoryUpdateReason=" + mandatoryUpdateReason +
                ",\n\tbillingUrl=" + billingUrl +
                ",\n\tduStunErrorMessage=" + duStunErrorMessage +
                ",\n\te2eSupport=" + e2eSupport +
                ",\n\tautoSignupSMSContent=" + autoSignupSMSContent +
                ",\n\ttcpBase64Port=" + tcpBase64Port +
                ",\n\trtmpPort=" + rtmpPort +
                ",\n\tuseFixedPortMedia=" + useFixedPortMedia +
                ",\n\tdialerMinRandomLength=" + dialerMinRandomLength +
                ",\n\tdialerMaxRandomLength=" + dialerMaxRandomLength +
                ",\n\tserverMinRandomLength=" + serverMinRandomLength +
                ",\n\tserverMaxRandomLength=" + serverMaxRandomLength +
                ",\n\tmaxNumberOfTLSConnection=" + maxNumberOfTLSConnection +
                ",\n\tmaxNumberOfTCPConnection=" + maxNumberOfTCPConnection +
                ",\n\tdialerProtocolSequenceMediaResp=" + dialerProtocolSequenceMediaResp +
                ",\n\tdialerProtocolSequenceSignalingResp=" + dialerProtocolSequenceSignalingResp +
                ",\n\tsignallingReplySendingAddress=" + signallingReplySendingAddress +
                ",\n\tsignallingPacketSendingLimit=" + signallingPacketSendingLimit +
                ",\n\tisVoucherEnabled=" + isVoucherEnabled +
                ",\n\tisVoucherPassRequired=" + isVoucherPassRequired +
                ",\n\tduSignallingDomain=" + duSignallingDomain +
                ",\n\tduMediaDomain=" + duMediaDomain +
                ",\n\tprotocolAddresses=" + protocolAddresses +
                ",\n\tPROTOCOL_LIST=" + PROTOCOL_LIST +
                ",\n\tmediaEncodeExtension=" + mediaEncodeExtension +
                ",\n\tsdnsMotherDomain=" + sdnsMotherDomain +
                ",\n\tsdnsSignalingDomain=" + sdnsSignalingDomain +
                ",\n\tenableCustomization=" + enableCustomization +
                ",\n\timageDownloadURL='" + imageDownloadURL + '\'' +
                ",\n\timageChecksum=" + imageChecksum +
                ",\n\tsplashDuration=" + splashDuration +
                ",\n\tverificationServerAddress=" + this.verificationServerInfo +
                ",\n\tnumberVerificationMethods=" + this.verificationMethods +
                ",\n\timposeSimCardRestriction=" + imposeSimCardRestriction +
                ",\n\trestrictedCountryErrorMsg=" + restrictedCountryErrorMsg +
                ",\n\tenableAdMobAd=" + enableAdMobAd +
                "\n" +
                '}';
    }

    /**
     * Appends the string as one entry without splitting or checking for duplicates, so repeated
     * calls can add the same domain more than once; reset() empties the list.
     */
    public void updateMediaDomainListDUFree(String mediaDomains) {
        this.duMediaDomain.add(mediaDomains);
    }

    /**
     * serverUrl decides isNumberVerificationNeeded(): a null or empty URL means no verification.
     */
    public static class VerificationServerAddress implements Serializable {
        public String serverUrl;
        public String apiKey;

        /**
         * Prints both fields as they are stored, including apiKey.
         */
        @Override
        public String toString() {
            return "Server {" +
                    "serverUrl='" + this.serverUrl + '\'' +
                    ", apiKey='" + this.apiKey + '\'' +
                    '}';
        }
    }

    /**
     * Plain value pair for one verification option; instances are collected in verificationMethods
     * and printed as part of StunInfo.toString().
     */
    public static class NumberVerificationMethods implements Serializable {

        public String methodName;
        public String numberOrBot;

        @Override
        public String toString() {
            return "Methods {" +
                    "methodName='" + this.methodName + '\'' +
                    ", numberOrBot='" + this.numberOrBot + '\'' +
                    '}';
        }
    }
}
