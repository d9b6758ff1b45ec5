// Stand-in for the operator's VoIP switch, which can't be had here: its settings server (UDP), SIP
// registrar and proxy (UDP, MD5 digest), media echo, SMS gateway, instant messages, groups and presence,
// and balance/rate/sign-up channel (TCP on the switch port + 1, replies on + 2). It keeps operators,
// accounts, rates, calls, messages and groups, and answers from them.
package switchboard;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SwitchReplacement {
    static final String REALM = "switch";
    static final SecureRandom random = new SecureRandom();

    public static final class Account {
        public final String user;
        public volatile String password, currency, presence = "", note = "";
        public volatile BigDecimal balance;
        // Where the account is registered, or null.
        public volatile InetSocketAddress contact;
        // How many calls the account may have at once; a call over it is refused with the reason "Call limit exceeded".
        public volatile int callLimit = Integer.MAX_VALUE;

        Account(String user, String password, BigDecimal balance, String currency) {
            this.user = user;
            this.password = password;
            this.balance = balance;
            this.currency = currency;
        }
    }

    public static final class Call {
        public final String id, caller, callee;
        // True for a call the app placed, false for one the switch places to the app.
        public final boolean fromApp;
        // ringing, answered, ended or declined.
        public volatile String state = "ringing";
        public final StringBuffer digits = new StringBuffer();
        String invite, local, remote;
        InetSocketAddress peer;
        Account account;
        BigDecimal rate;
        int cseq = 1;
        long answeredAt;
        // The app's media address from its SDP, and the payload type the switch sends.
        InetSocketAddress media;
        int payload = 8;

        Call(String id, String caller, String callee, boolean fromApp) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.fromApp = fromApp;
        }
    }

    public static final class Group {
        public volatile String name;
        public final String creator;
        public final Set<String> members = ConcurrentHashMap.newKeySet();

        Group(String creator, String name) {
            this.creator = creator;
            this.name = name;
        }
    }

    public final Map<String, Map<String, String>> operators = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    // Price per started minute by number prefix.
    public final Map<String, BigDecimal> rates = new ConcurrentHashMap<>();
    public final Map<String, Call> calls = new ConcurrentHashMap<>();
    // SMS sent: user, caller id, number, text.
    public final List<String[]> sms = new CopyOnWriteArrayList<>();
    // SMS answers go out in the order asked, each once the gateway has handed the message on (200 ms).
    final java.util.concurrent.ExecutorService smsReplies = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "switch-sms");
        t.setDaemon(true);
        return t;
    });
    // Instant messages kept for users not registered: from, to, text, extra headers.
    public final List<String[]> kept = new CopyOnWriteArrayList<>();
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    // The payload types the switch offers when it calls a user, in its order of preference.
    public volatile String codecs = "8 0 18";
    // A relayed MESSAGE's sender (null for the switch's own) and recipient, by Call-ID.
    final Map<String, InetSocketAddress[]> relays = new ConcurrentHashMap<>();
    // Groups made, by the creating request's Call-ID.
    final Map<String, String> created = new ConcurrentHashMap<>();
    // Sign-up PINs sent to numbers, by number.
    public final Map<String, String> pins = new ConcurrentHashMap<>();
    // Sign-up SMS ("IMEI:<device id>") the SMS gateway received: the number each came from, by device id.
    public final Map<String, String> signupSms = new ConcurrentHashMap<>();
    // Settings requests answered, by operator code.
    public final Map<String, Integer> settingsRequests = new ConcurrentHashMap<>();
    // Whether a called number answers at once; if not it rings until answer() or hangUp().
    public volatile boolean answerCalls = true;
    final Set<String> nonces = ConcurrentHashMap.newKeySet();
    DatagramSocket settings, sip, media;
    ServerSocket requests, replies;
    volatile boolean running;

    public Map<String, String> addOperator(String code, String name) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("operatorName", name);
        s.put("VOIP", "1");
        s.put("AUTO_PROVISION", "1");
        operators.put(code, s);
        return s;
    }

    public Account addAccount(String user, String password, String balance, String currency) {
        Account a = new Account(user, password, new BigDecimal(balance), currency);
        accounts.put(user, a);
        return a;
    }

    // Port 0 takes free ports; the switch port's next two ports must be free too.
    public void start(int settingsPort, int switchPort) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        settings = new DatagramSocket(settingsPort, lo);
        for (int i = 0; sip == null; i++) {
            DatagramSocket s = new DatagramSocket(switchPort, lo);
            try {
                requests = new ServerSocket(s.getLocalPort() + 1, 50, lo);
                replies = new ServerSocket(s.getLocalPort() + 2, 50, lo);
                sip = s;
            } catch (IOException | IllegalArgumentException e) {
                s.close();
                if (requests != null) {
                    requests.close();
                }
                if (switchPort != 0 || i > 20) {
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        }
        media = new DatagramSocket(0, lo);
        running = true;
        spawn("settings", this::settingsRequest);
        spawn("sip", this::sipPacket);
        spawn("balance", this::balanceRequest);
        spawn("media", () -> {
            DatagramPacket p = new DatagramPacket(new byte[2000], 2000);
            media.receive(p);
            media.send(p);
        });
    }

    public void stop() {
        running = false;
        smsReplies.shutdownNow();
        for (java.io.Closeable c : new java.io.Closeable[] {settings, sip, media, requests, replies}) {
            try {
                c.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    // host:port of the settings server, the value of the app's dialer.stun setting.
    public String settingsAddress() {
        return "127.0.0.1:" + settings.getLocalPort();
    }

    public int switchPort() {
        return sip.getLocalPort();
    }

    private interface Step {
        void run() throws Exception;
    }

    private void spawn(String name, Step step) {
        Thread t = new Thread(() -> {
            while (running) {
                try {
                    step.run();
                } catch (Exception e) {
                    if (running) {
                        System.err.println("switch " + name + ": " + e);
                    }
                }
            }
        }, "switch-" + name);
        t.setDaemon(true);
        t.start();
    }

    // "STUN=<op>\r\nANDROID\r\nV=..." in Base64; the reply is Base64 "NAME=value" lines naming StunInfo fields.
    private void settingsRequest() throws IOException {
        DatagramPacket p = new DatagramPacket(new byte[2000], 2000);
        settings.receive(p);
        String op = value(new String(Base64.getMimeDecoder().decode(Arrays.copyOf(p.getData(), p.getLength())),
                StandardCharsets.UTF_8), "STUN=");
        Map<String, String> s = operators.get(op);
        StringBuilder r = new StringBuilder();
        if (s == null) {
            r.append("duStunErrorMessage=Unknown operator code ").append(op).append("\r\n");
        } else {
            settingsRequests.merge(op, 1, Integer::sum);
            int port = switchPort();
            // An operator set to refuse the caller's country (restrictedCountryErrorMsg) gives it no switch.
            if (!s.containsKey("restrictedCountryErrorMsg")) {
                r.append("SWITCH_IP=127.0.0.1\r\nSWITCH_PORT=" + port + "\r\nAUTOSIGNUP_IP=127.0.0.1\r\nAUTOSIGNUP_PORT=" + port + "\r\n");
            }
            s.forEach((k, v) -> r.append(k).append('=').append(v).append("\r\n"));
        }
        byte[] b = Base64.getEncoder().encode(r.toString().getBytes(StandardCharsets.UTF_8));
        settings.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
    }

    private void sipPacket() throws IOException {
        DatagramPacket p = new DatagramPacket(new byte[4000], 4000);
        sip.receive(p);
        String m = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
        InetSocketAddress from = (InetSocketAddress) p.getSocketAddress();
        if (p.getLength() > 4 && p.getData()[0] == 1) {
            sms(p.getData(), p.getLength(), from);
        } else if (m.trim().isEmpty()) {
            send("\r\n", from);
        } else if (m.startsWith("SIP/2.0 ")) {
            response(m);
        } else {
            request(m, from);
        }
    }

    private synchronized void request(String m, InetSocketAddress from) {
        String method = m.substring(0, Math.max(0, m.indexOf(' ')));
        Account a = accounts.get(userOf(header(m, "From")));
        Call c = calls.get(header(m, "Call-ID"));
        String tag = c != null && c.fromApp ? tagOf(c.local) : newId();
        switch (method) {
            case "REGISTER":
                register(m, from);
                return;
            case "INVITE":
                if (c == null) {
                    invite(m, from, a, tag);
                }
                return;
            case "ACK": {
                InetSocketAddress[] r = relays.remove(header(m, "Call-ID"));
                if (r != null && r[1] != null) {
                    send(m, r[1]);
                }
                return;
            }
            case "MESSAGE":
                message(m, from, a, tag);
                return;
            case "SUBSCRIBE":
            case "NOTIFY":
                subscribe(m, from, a, tag);
                return;
            case "OPTIONS":
                reply(m, from, "200 OK", tag, "Accept: application/sdp\r\n", null);
                return;
            case "PUBLISH": {
                boolean ok = a != null && from.equals(a.contact);
                if (ok) {
                    String body = body(m);
                    a.presence = between(body, "<basic>", "</basic>");
                    a.note = between(body, "<note>", "</note>");
                }
                reply(m, from, ok ? "200 OK" : "403 Forbidden", tag,
                        ok ? "SIP-ETag: " + newId() + "\r\nExpires: " + header(m, "Expires") + "\r\n" : "", null);
                return;
            }
            case "INFO":
                if (c != null) {
                    c.digits.append(value(body(m), "Signal="));
                }
                reply(m, from, c == null ? "481 Call Does Not Exist" : "200 OK", tag, "", null);
                return;
            case "BYE":
            case "CANCEL":
                reply(m, from, c == null ? "481 Call Does Not Exist" : "200 OK", tag, "", null);
                if (c != null && (method.equals("BYE") || !c.state.equals("answered"))) {
                    if (method.equals("CANCEL") && c.fromApp) {
                        reply(c.invite, c.peer, "487 Request Terminated", tag, "", null);
                    }
                    end(c, "ended");
                }
                return;
            default:
                reply(m, from, "405 Method Not Allowed", tag, "", null);
        }
    }

    // SMS: 01 01, 16-bit length, tags (01 0x, 16-bit length, value) 04 operator, 05 user, 07 password, 06 caller id,
    // 02 number, 03 text. Sent for a known account with balance to a priced number; the reply 01 02 carries tag 08, "OK" or why not.
    private synchronized void sms(byte[] d, int length, InetSocketAddress from) {
        Map<Integer, String> t = new LinkedHashMap<>();
        for (int i = 4; i + 4 <= length; ) {
            int n = Math.min((d[i + 2] & 255) << 8 | d[i + 3] & 255, length - i - 4);
            t.put(d[i + 1] & 255, new String(d, i + 4, n, StandardCharsets.UTF_8));
            i += 4 + n;
        }
        Account a = accounts.get(t.getOrDefault(5, ""));
        String r = a == null || t.containsKey(7) && !a.password.equals(t.get(7)) ? "invalid login"
                : rate(t.getOrDefault(2, "")) == null ? "no route" : a.balance.signum() <= 0 ? "insufficient balance" : "OK";
        if (r.equals("OK")) {
            sms.add(new String[] {a.user, t.getOrDefault(6, ""), t.get(2), t.getOrDefault(3, "")});
        }
        byte[] v = r.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[8 + v.length];
        b[0] = 1;
        b[1] = 2;
        b[3] = (byte) (4 + v.length);
        b[4] = 1;
        b[5] = 8;
        b[7] = (byte) v.length;
        System.arraycopy(v, 0, b, 8, v.length);
        smsReplies.execute(() -> {
            try {
                Thread.sleep(200);
                sip.send(new DatagramPacket(b, b.length, from));
            } catch (IOException | InterruptedException e) {
                System.err.println("switch sms: " + e);
            }
        });
    }

    // The operator's SMS gateway receives an SMS from a phone's number (a test's own call); "IMEI:<device id>"
    // asks to sign that number up.
    public void receiveSms(String from, String text) {
        if (text.startsWith("IMEI:")) {
            signupSms.put(text.substring(5), from);
        }
    }

    // An instant message: to a group's other members, relayed to a registered user, else kept (202); 404 for no one.
    private void message(String m, InetSocketAddress from, Account a, String tag) {
        String to = userOf(m.substring(0, m.indexOf("\r\n"))), id = header(m, "Call-ID");
        Group g = groups.get(to);
        Account b = accounts.get(to);
        if (a == null || !from.equals(a.contact) || g == null && b == null) {
            reply(m, from, a == null || !from.equals(a.contact) ? "403 Forbidden" : "404 Not Found", tag, "", null);
        } else if (g != null) {
            if (created.putIfAbsent(id, to) == null) {
                for (String u : g.members) {
                    if (!u.equals(a.user)) {
                        deliver(a.user, u, body(m), "X-GroupID: " + to + "\r\n");
                    }
                }
            }
            reply(m, from, "200 OK", tag, "X-GroupID: " + to + "\r\n", null);
        } else if (b.contact != null) {
            relays.put(id, new InetSocketAddress[] {from, b.contact});
            reply(m, from, "100 Trying", tag, "", null);
            send(m, b.contact);
        } else {
            if (created.putIfAbsent(id, to) == null) {
                kept.add(new String[] {a.user, to, body(m), ""});
            }
            reply(m, from, "202 Accepted", tag, "", null);
        }
    }

    // The switch sends a user a message (from a user or a group's member), or keeps it until the user registers.
    public synchronized void sendMessage(String from, String to, String text) {
        deliver(from, to, text, "");
    }

    private void deliver(String from, String to, String text, String extra) {
        Account b = accounts.get(to);
        if (b == null || b.contact == null) {
            kept.add(new String[] {from, to, text, extra});
            return;
        }
        String id = newId() + "@127.0.0.1";
        relays.put(id, new InetSocketAddress[] {null, b.contact});
        int length = text.getBytes(StandardCharsets.UTF_8).length;
        send("MESSAGE sip:" + to + "@" + b.contact.getHostString() + " SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:" + switchPort()
                + ";branch=z9hG4bK" + newId() + "\r\nFrom: <sip:" + from + "@127.0.0.1>;tag=" + newId() + "\r\nTo: <sip:" + to
                + "@127.0.0.1>\r\nCall-ID: " + id + "\r\nCSeq: 1 MESSAGE\r\nTimestamp: " + System.currentTimeMillis() + "\r\n" + extra
                + "Content-Type: text/plain\r\nContent-Length: " + length + "\r\n\r\n" + text, b.contact);
    }

    // Group requests (X-GroupAction: IM_GROUP_CREATE, _UPDATE_SUBJECT_CHANGE, _ADD, _REMOVE) change the group the
    // switch keeps and go on to the other members; a presence SUBSCRIBE (users in the body) gets a NOTIFY per user.
    private void subscribe(String m, InetSocketAddress from, Account a, String tag) {
        String action = header(m, "X-GroupAction"), id = header(m, "X-GroupID");
        if (a == null || !from.equals(a.contact)) {
            reply(m, from, "403 Forbidden", tag, "", null);
            return;
        }
        if (action.isEmpty()) {
            reply(m, from, "200 OK", tag, "Expires: " + header(m, "Expires") + "\r\n", null);
            for (String u : body(m).split(";")) {
                Account b = accounts.get(u.trim());
                if (b != null) {
                    String pidf = "<presence entity=\"sip:" + b.user + "@127.0.0.1\"><tuple><status><basic>" + b.presence
                            + "</basic></status><note>" + b.note + "</note></tuple></presence>";
                    send("NOTIFY sip:" + a.user + "@127.0.0.1 SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:" + switchPort() + ";branch=z9hG4bK"
                            + newId() + "\r\nFrom: <sip:" + b.user + "@127.0.0.1>;tag=" + newId() + "\r\nTo: " + header(m, "From")
                            + "\r\nCall-ID: " + header(m, "Call-ID") + "\r\nCSeq: " + newId() + " NOTIFY\r\nEvent: presence\r\n"
                            + "Content-Type: application/pidf+xml\r\nContent-Length: " + pidf.length() + "\r\n\r\n" + pidf, from);
                }
            }
            return;
        }
        java.util.List<String> changed = Arrays.asList(header(m, "X-Members").split(";"));
        Group g = groups.get(id);
        boolean create = action.equals("IM_GROUP_CREATE");
        if (create) {
            id = created.computeIfAbsent(header(m, "Call-ID"), k -> "g" + newId());
            g = groups.computeIfAbsent(id, k -> new Group(a.user, header(m, "Subject")));
            g.members.addAll(changed);
            g.members.add(a.user);
        } else if (g == null || !g.members.contains(a.user)) {
            reply(m, from, "404 Not Found", tag, "", null);
            return;
        } else if (action.endsWith("SUBJECT_CHANGE")) {
            g.name = header(m, "Subject");
        } else if (action.endsWith("ADD")) {
            g.members.addAll(changed);
        } else if (action.endsWith("REMOVE")) {
            g.members.removeAll(changed);
        }
        reply(m, from, "200 OK", tag, "X-GroupID: " + id + "\r\n", null);
        Set<String> told = new java.util.HashSet<>(g.members);
        told.addAll(changed);
        for (String u : told) {
            Account b = accounts.get(u);
            if (!u.equals(a.user) && b != null && b.contact != null) {
                send((create ? "SUBSCRIBE" : "NOTIFY") + " sip:" + u + "@127.0.0.1 SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:"
                        + switchPort() + ";branch=z9hG4bK" + newId() + "\r\nFrom: <sip:" + a.user + "@127.0.0.1>;tag=" + newId()
                        + "\r\nTo: <sip:" + u + "@127.0.0.1>\r\nCall-ID: " + newId() + "@127.0.0.1\r\nCSeq: 1 "
                        + (create ? "SUBSCRIBE" : "NOTIFY") + "\r\nX-GroupID: " + id + "\r\nSubject: " + g.name + "\r\nX-Members: "
                        + (create ? String.join(";", g.members) : header(m, "X-Members")) + "\r\nX-GroupAction: " + action
                        + "\r\nContent-Length: 0\r\n\r\n", b.contact);
            }
        }
    }

    private void register(String m, InetSocketAddress from) {
        String auth = header(m, "Authorization");
        if (auth.isEmpty() || !nonces.contains(param(auth, "nonce"))) {
            reply(m, from, "401 Unauthorized", newId(), challenge("WWW-Authenticate"), null);
            return;
        }
        Account a = accounts.get(param(auth, "username"));
        if (a == null || !authorized(a, auth, "REGISTER")) {
            reply(m, from, "403 Forbidden", newId(), "", null);
            return;
        }
        String e = header(m, "Expires");
        int expires = e.isEmpty() ? 3600 : Integer.parseInt(e);
        a.contact = expires > 0 ? from : null;
        reply(m, from, "200 OK", newId(), "Contact: " + header(m, "Contact") + ";expires=" + expires + "\r\n", null);
        for (String[] k : kept) {
            if (a.contact != null && k[1].equals(a.user) && kept.remove(k)) {
                deliver(k[0], k[1], k[2], k[3]);
            }
        }
    }

    private void invite(String m, InetSocketAddress from, Account a, String tag) {
        String auth = header(m, "Proxy-Authorization");
        if (auth.isEmpty() || !nonces.contains(param(auth, "nonce"))) {
            reply(m, from, "407 Proxy Authentication Required", tag, challenge("Proxy-Authenticate"), null);
            return;
        }
        if (a == null || !authorized(a, auth, "INVITE")) {
            reply(m, from, "403 Forbidden", tag, "", null);
            return;
        }
        String number = userOf(m.substring(0, m.indexOf("\r\n")));
        BigDecimal rate = rate(number);
        if (rate == null || a.balance.signum() <= 0) {
            reply(m, from, rate == null ? "404 Not Found" : "402 Payment Required", tag, "", null);
            return;
        }
        if (calls.values().stream().filter(k -> k.caller.equals(a.user) && !k.state.equals("ended") && !k.state.equals("declined")).count() >= a.callLimit) {
            reply(m, from, "403 Forbidden", tag, "Reason: Q.850;cause=21;text=Call limit exceeded\r\n", null);
            return;
        }
        Call c = new Call(header(m, "Call-ID"), a.user, number, true);
        c.invite = m;
        c.media = mediaOf(body(m));
        c.payload = Integer.parseInt(codec(body(m)));
        c.peer = from;
        c.local = header(m, "To") + ";tag=" + tag;
        c.remote = header(m, "From");
        c.account = a;
        c.rate = rate;
        calls.put(c.id, c);
        reply(m, from, "100 Trying", tag, "", null);
        reply(m, from, "180 Ringing", tag, "", null);
        if (answerCalls) {
            answer(c);
        }
    }

    // Answers a ringing call the app placed.
    public synchronized void answer(Call c) {
        if (c.fromApp && c.state.equals("ringing")) {
            c.state = "answered";
            c.answeredAt = System.nanoTime();
            reply(c.invite, c.peer, "200 OK", tagOf(c.local), "", sdp(codec(body(c.invite))));
        }
    }

    // The switch calls a registered user (an incoming call for the app).
    public synchronized Call callUser(String user, String callerNumber) {
        Account a = accounts.get(user);
        if (a == null || a.contact == null) {
            throw new IllegalStateException(user + " is not registered");
        }
        Call c = new Call(newId() + "@127.0.0.1", callerNumber, user, false);
        c.peer = a.contact;
        c.account = a;
        c.local = "<sip:" + callerNumber + "@127.0.0.1>;tag=" + newId();
        c.remote = "<sip:" + user + "@127.0.0.1>";
        c.payload = Integer.parseInt(codecs.split(" ")[0]);
        calls.put(c.id, c);
        send(inDialog(c, "INVITE", 1, sdp(codecs)), c.peer);
        return c;
    }

    // Hangs up from the switch's side: BYE once answered, else rejects or cancels the ringing call.
    public synchronized void hangUp(Call c) {
        if (c.state.equals("answered")) {
            send(inDialog(c, "BYE", ++c.cseq, null), c.peer);
        } else if (c.fromApp) {
            reply(c.invite, c.peer, "486 Busy Here", tagOf(c.local), "", null);
        } else {
            send(inDialog(c, "CANCEL", 1, null), c.peer);
        }
        end(c, "ended");
    }

    // Answers to the switch's own requests (INVITE to the app).
    private synchronized void response(String m) {
        InetSocketAddress[] r = relays.get(header(m, "Call-ID"));
        if (r != null) {
            if (r[0] != null) {
                send(m, r[0]);
            } else if (m.charAt(8) != '1') {
                relays.remove(header(m, "Call-ID"));
                send("ACK sip:" + userOf(header(m, "To")) + "@127.0.0.1 SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:" + switchPort()
                        + ";branch=z9hG4bK" + newId() + "\r\nFrom: " + header(m, "From") + "\r\nTo: " + header(m, "To")
                        + "\r\nCall-ID: " + header(m, "Call-ID") + "\r\nCSeq: 1 ACK\r\nContent-Length: 0\r\n\r\n", r[1]);
            }
            return;
        }
        Call c = calls.get(header(m, "Call-ID"));
        int code = Integer.parseInt(m.substring(8, 11));
        if (c == null || c.fromApp || code < 200 || !header(m, "CSeq").endsWith("INVITE")) {
            return;
        }
        c.remote = header(m, "To");
        if (code == 200) {
            c.media = mediaOf(body(m));
        }
        send(inDialog(c, "ACK", 1, null), c.peer);
        if (code >= 300) {
            end(c, "declined");
        } else if (c.state.equals("ringing")) {
            c.state = "answered";
            c.answeredAt = System.nanoTime();
        }
    }

    // One RTP packet (12-byte header, the call's payload type) from the media socket to the app.
    public void sendAudio(Call c, int seq, byte[] payload) throws IOException {
        byte[] p = new byte[12 + payload.length];
        p[0] = (byte) 0x80;
        p[1] = (byte) c.payload;
        p[2] = (byte) (seq >> 8);
        p[3] = (byte) seq;
        System.arraycopy(payload, 0, p, 12, payload.length);
        media.send(new DatagramPacket(p, p.length, c.media));
    }

    private static InetSocketAddress mediaOf(String sdp) {
        Matcher m = Pattern.compile("c=IN IP4 (\\S+)[\\s\\S]*m=audio (\\d+)").matcher(sdp);
        return m.find() ? new InetSocketAddress(m.group(1), Integer.parseInt(m.group(2))) : null;
    }

    // Ends a call; an answered call the app placed is charged per started minute.
    private void end(Call c, String state) {
        if (calls.remove(c.id) == null) {
            return;
        }
        if (c.fromApp && c.state.equals("answered")) {
            long minutes = Math.max(1, (System.nanoTime() - c.answeredAt + 59_999_999_999L) / 60_000_000_000L);
            c.account.balance = c.account.balance.subtract(c.rate.multiply(BigDecimal.valueOf(minutes)));
        }
        c.state = state;
    }

    private String inDialog(Call c, String method, int seq, String sdp) {
        return method + " sip:" + userOf(c.remote) + "@" + c.peer.getHostString() + ":" + c.peer.getPort() + " SIP/2.0\r\n"
                + "Via: SIP/2.0/UDP 127.0.0.1:" + switchPort() + ";branch=z9hG4bK" + (method.equals("INVITE")
                || method.equals("CANCEL") ? c.id.hashCode() : newId()) + "\r\nMax-Forwards: 70\r\nFrom: " + c.local
                + "\r\nTo: " + c.remote + "\r\nCall-ID: " + c.id + "\r\nCSeq: " + seq + " " + method + "\r\nContact: <sip:"
                + userOf(c.local) + "@127.0.0.1:" + switchPort() + ">\r\n" + content(sdp);
    }

    // Status reply copying the request's Via, From, To (with a tag), Call-ID and CSeq.
    private void reply(String req, InetSocketAddress to, String status, String tag, String extra, String sdp) {
        StringBuilder r = new StringBuilder("SIP/2.0 " + status + "\r\n");
        for (String l : head(req).split("\r\n")) {
            if (l.regionMatches(true, 0, "Via:", 0, 4)) {
                r.append(l).append("\r\n");
            }
        }
        String t = header(req, "To");
        r.append("From: " + header(req, "From") + "\r\nTo: " + t + (t.contains(";tag=") ? "" : ";tag=" + tag));
        r.append("\r\nCall-ID: " + header(req, "Call-ID") + "\r\nCSeq: " + header(req, "CSeq") + "\r\n" + extra + content(sdp));
        send(r.toString(), to);
    }

    private static String content(String sdp) {
        return sdp == null ? "Content-Length: 0\r\n\r\n"
                : "Content-Type: application/sdp\r\nContent-Length: " + sdp.length() + "\r\n\r\n" + sdp;
    }

    // Media on the echo socket with the given payload types.
    private String sdp(String payloads) {
        return "v=0\r\no=switch 1 1 IN IP4 127.0.0.1\r\ns=-\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\nm=audio " + media.getLocalPort()
                + " RTP/AVP " + payloads + "\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:18 G729/8000\r\n";
    }

    // The first of the switch's codecs (A-law, mu-law, G.729) that an offer has.
    private static String codec(String offer) {
        Matcher m = Pattern.compile("m=audio \\d+ RTP/AVP ([ \\d]+)").matcher(offer);
        String offered = m.find() ? " " + m.group(1).trim() + " " : "";
        for (String p : new String[] {"8", "0", "18"}) {
            if (offered.contains(" " + p + " ")) {
                return p;
            }
        }
        return "8";
    }

    private void send(String m, InetSocketAddress to) {
        byte[] b = m.getBytes(StandardCharsets.UTF_8);
        try {
            sip.send(new DatagramPacket(b, b.length, to));
        } catch (IOException e) {
            if (running) {
                System.err.println("switch send: " + e);
            }
        }
    }

    private String challenge(String name) {
        String n = Long.toHexString(random.nextLong());
        nonces.add(n);
        return name + ": Digest realm=\"" + REALM + "\", nonce=\"" + n + "\", algorithm=MD5\r\n";
    }

    // MD5(MD5(user:realm:password):nonce:MD5(method:uri)) against the request's response.
    private static boolean authorized(Account a, String auth, String method) {
        String ha1 = md5(a.user + ":" + REALM + ":" + a.password), ha2 = md5(method + ":" + param(auth, "uri"));
        return a.user.equals(param(auth, "username")) && md5(ha1 + ":" + param(auth, "nonce") + ":" + ha2).equals(param(auth, "response"));
    }

    // One request on the TCP channel: [u16 length][Base64 text] in on port + 1, the same framing out on + 2.
    private void balanceRequest() throws IOException {
        try (Socket in = requests.accept(); Socket out = replies.accept()) {
            DataInputStream d = new DataInputStream(in.getInputStream());
            byte[] q = new byte[d.readUnsignedShort()];
            d.readFully(q);
            String a = answer(new String(Base64.getMimeDecoder().decode(q), StandardCharsets.UTF_8));
            byte[] r = Base64.getEncoder().encode(a.getBytes(StandardCharsets.UTF_8));
            OutputStream o = out.getOutputStream();
            o.write(new byte[] {(byte) (r.length >> 8), (byte) r.length});
            o.write(r);
            o.flush();
        }
    }

    // BALANCE=u P=pw O=op -> Balance, Currency; RATE=u P=pw O=op N=number -> Rate; SIGNUP=100|101|102 U=number O=op
    // IMEI=device id PIN=; a request naming a device whose sign-up SMS came in gets that number and its PIN.
    synchronized String answer(String req) {
        if (req.startsWith("SIGNUP=")) {
            String user = value(req, "U="), pin = value(req, "PIN="), r = "failed", sent = signupSms.get(value(req, "IMEI="));
            if (sent != null && !value(req, "SIGNUP=").equals("101")) {
                return "Signup=pin_received\r\nU=" + sent + "\r\nPIN="
                        + pins.computeIfAbsent(sent, n -> String.format("%04d", random.nextInt(10000))) + "\r\n";
            } else if (!value(req, "SIGNUP=").equals("101")) {
                if (!user.isEmpty()) {
                    pins.put(user, String.format("%04d", random.nextInt(10000)));
                    r = "sms_ack";
                }
            } else if (pin.equals(pins.get(user))) {
                pins.remove(user);
                signupSms.values().remove(user);
                accounts.computeIfAbsent(user, u -> new Account(u, pin, BigDecimal.ZERO, "USD")).password = pin;
                r = "success";
            }
            return "Signup=" + r + "\r\n";
        }
        Account a = accounts.get(value(req, req.substring(0, req.indexOf('=') + 1)));
        if (a == null || !a.password.equals(value(req, "P="))) {
            return "Error=invalid login\r\n";
        }
        if (req.startsWith("BALANCE=")) {
            return "Balance=" + a.balance.toPlainString() + "\r\nCurrency=" + a.currency + "\r\n";
        }
        if (req.startsWith("RATE=")) {
            BigDecimal r = rate(value(req, "N="));
            return "Rate=" + (r == null ? "undefined" : r.toPlainString()) + "\r\n";
        }
        return "Error=unknown request\r\n";
    }

    // The rate of the longest matching prefix, or null.
    BigDecimal rate(String number) {
        String n = number.replaceAll("\\D", "").replaceFirst("^00", "");
        for (int i = n.length(); i > 0; i--) {
            BigDecimal r = rates.get(n.substring(0, i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static String head(String m) {
        int i = m.indexOf("\r\n\r\n");
        return i < 0 ? m : m.substring(0, i);
    }

    private static String body(String m) {
        int i = m.indexOf("\r\n\r\n");
        return i < 0 ? "" : m.substring(i + 4);
    }

    private static String header(String m, String name) {
        for (String l : head(m).split("\r\n")) {
            if (l.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return l.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    // The rest of the line that starts with key, or "".
    private static String value(String text, String key) {
        for (String l : text.split("\r?\n")) {
            if (l.startsWith(key)) {
                return l.substring(key.length()).trim();
            }
        }
        return "";
    }

    private static String param(String h, String name) {
        Matcher m = Pattern.compile("[ ,]" + name + "=\"?([^\",]*)").matcher(h);
        return m.find() ? m.group(1) : "";
    }

    private static String userOf(String uri) {
        int s = uri.indexOf("sip:"), e = uri.indexOf('@', s);
        return s < 0 || e < 0 ? "" : uri.substring(s + 4, e);
    }

    private static String tagOf(String h) {
        int i = h.indexOf(";tag=");
        return i < 0 ? "" : h.substring(i + 5).split(";")[0];
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a), j = s.indexOf(b, i + 1);
        return i < 0 || j < 0 ? "" : s.substring(i + a.length(), j);
    }

    private static String newId() {
        return Integer.toString(random.nextInt(Integer.MAX_VALUE));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // java -cp target/classes switchboard.SwitchReplacement <settings-port> <switch-port> <op-code>=<operator name>
    //     <user>:<password>:<balance>:<currency>... <prefix>=<price per minute>... <SETTING>=<value>... (e.g. SMS=1)
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: SwitchReplacement <settings-port> <switch-port> <op-code>=<operator name> "
                    + "[<user>:<password>:<balance>:<currency>...] [<prefix>=<price per minute>...] [<SETTING>=<value>...]");
            System.exit(2);
        }
        SwitchReplacement sw = new SwitchReplacement();
        String[] op = args[2].split("=", 2);
        Map<String, String> operator = sw.addOperator(op[0], op.length > 1 ? op[1] : op[0]);
        for (int i = 3; i < args.length; i++) {
            String[] f = args[i].split(":");
            if (f.length == 4) {
                sw.addAccount(f[0], f[1], f[2], f[3]);
            } else {
                String[] r = args[i].split("=", 2);
                if (r[0].matches("\\d+")) {
                    sw.rates.put(r[0], new BigDecimal(r[1]));
                } else {
                    operator.put(r[0], r[1]);
                }
            }
        }
        sw.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("switch on 127.0.0.1:" + sw.switchPort() + " (balance channel " + (sw.switchPort() + 1) + "/"
                + (sw.switchPort() + 2) + "); settings server " + sw.settingsAddress() + ": run the app with -Ddialer.stun="
                + sw.settingsAddress());
        Thread.sleep(Long.MAX_VALUE);
    }
}
