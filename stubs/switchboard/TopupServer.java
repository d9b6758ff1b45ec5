// Stand-in for the operator's top-up and money-transfer servers, which can't be had here. Both speak TCP
// packets [u16 type][u16 total length][attributes: u16 id, u16 length, value]. The top-up server listens on
// the switch's port (the app reaches it through its SWITCH_IP/SWITCH_PORT settings), the money-transfer
// server on its own port, served to the app as the moneyTransferIP/moneyTransferPort settings. Accounts and
// balances are the switch replacement's; countries, operators, amounts, top-ups and transfers are kept here.
package switchboard;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TopupServer {
    public static final class Operator {
        public final int id, countryId;
        public final String name, currency;
        // Amount in the operator's currency by amount id.
        public final Map<Integer, BigDecimal> amounts = new LinkedHashMap<>();
        // Account currency charged per unit of the operator's currency.
        public final BigDecimal rate;
        // True if the operator confirms a top-up later (see settleTopUp), false if at once.
        public volatile boolean delayed;

        Operator(int id, int countryId, String name, String currency, BigDecimal rate) {
            this.id = id;
            this.countryId = countryId;
            this.name = name;
            this.currency = currency;
            this.rate = rate;
        }
    }

    public static final class Destination {
        public final int id;
        public final String name, currency;
        // Account types by service type.
        public final Map<String, List<String>> services = new LinkedHashMap<>();
        public final BigDecimal rate, smsFee;
        public volatile boolean delayed;

        Destination(int id, String name, String currency, BigDecimal rate, BigDecimal smsFee) {
            this.id = id;
            this.name = name;
            this.currency = currency;
            this.rate = rate;
            this.smsFee = smsFee;
        }
    }

    // A top-up or a transfer; status 1 done, 0 failed, 2 pending.
    public static final class Order {
        public final int id;
        public final String user, number, amount;
        public final BigDecimal cost;
        public volatile int status;

        Order(int id, String user, String number, String amount, BigDecimal cost, int status) {
            this.id = id;
            this.user = user;
            this.number = number;
            this.amount = amount;
            this.cost = cost;
            this.status = status;
        }
    }

    public final SwitchReplacement sw;
    public final Map<Integer, String> countries = new ConcurrentHashMap<>();
    public final Map<Integer, Operator> operators = new ConcurrentHashMap<>();
    public final Map<Integer, Destination> destinations = new ConcurrentHashMap<>();
    public final Map<Integer, Order> topUps = new ConcurrentHashMap<>();
    public final Map<Integer, Order> transfers = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    final java.util.Set<Socket> connections = ConcurrentHashMap.newKeySet();
    ServerSocket topUp, money;
    volatile boolean running;

    public TopupServer(SwitchReplacement sw) {
        this.sw = sw;
    }

    public Operator addOperator(int id, int countryId, String country, String name, String currency, String rate, String... amounts) {
        countries.put(countryId, country);
        Operator o = new Operator(id, countryId, name, currency, new BigDecimal(rate));
        for (int i = 0; i < amounts.length; i++) {
            o.amounts.put(i + 1, new BigDecimal(amounts[i]));
        }
        operators.put(id, o);
        return o;
    }

    // services: "type=account type,account type".
    public Destination addDestination(int id, String name, String currency, String rate, String smsFee, String... services) {
        Destination d = new Destination(id, name, currency, new BigDecimal(rate), new BigDecimal(smsFee));
        for (String s : services) {
            String[] f = s.split("=", 2);
            d.services.put(f[0], List.of(f[1].split(",")));
        }
        destinations.put(id, d);
        return d;
    }

    // Top-up on the switch's TCP port, money transfer on moneyPort (0: a free one); the switch must be started.
    public void start(int moneyPort) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        topUp = new ServerSocket(sw.switchPort(), 50, lo);
        money = new ServerSocket(moneyPort, 50, lo);
        for (Map<String, String> settings : sw.operators.values()) {
            settings.put("moneyTransferIP", "127.0.0.1");
            settings.put("moneyTransferPort", String.valueOf(money.getLocalPort()));
        }
        running = true;
        accept(topUp, true);
        accept(money, false);
    }

    public void stop() {
        running = false;
        java.util.List<java.io.Closeable> all = new ArrayList<>(connections);
        all.add(topUp);
        all.add(money);
        for (java.io.Closeable s : all) {
            try {
                s.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    public int moneyPort() {
        return money.getLocalPort();
    }

    // The operator's or the transfer network's final word on a pending order; a failed one is refunded.
    public synchronized void settle(Order o, boolean done) {
        if (o.status == 2) {
            o.status = done ? 1 : 0;
            SwitchReplacement.Account a = sw.accounts.get(o.user);
            if (!done && a != null) {
                a.balance = a.balance.add(o.cost);
            }
        }
    }

    private void accept(ServerSocket server, boolean isTopUp) {
        Thread t = new Thread(() -> {
            while (running) {
                try {
                    Socket s = server.accept();
                    connections.add(s);
                    Thread c = new Thread(() -> serve(s, isTopUp), "topup-connection");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    if (running) {
                        System.err.println("topup accept: " + e);
                    }
                }
            }
        }, isTopUp ? "topup" : "money-transfer");
        t.setDaemon(true);
        t.start();
    }

    // One connection's state: the user, the nonce it was challenged with, and whether it logged in.
    private static final class Session {
        String user = "", nonce = "";
        boolean loggedIn;
    }

    private void serve(Socket s, boolean isTopUp) {
        Session session = new Session();
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (running) {
                int type = in.readUnsignedShort();
                byte[] body = new byte[in.readUnsignedShort() - 4];
                in.readFully(body);
                Map<Integer, List<byte[]>> attrs = new LinkedHashMap<>();
                for (int i = 0; i + 4 <= body.length; ) {
                    int id = u16(body, i), n = u16(body, i + 2);
                    byte[] v = new byte[n];
                    System.arraycopy(body, i + 4, v, 0, n);
                    attrs.computeIfAbsent(id, k -> new ArrayList<>()).add(v);
                    i += 4 + n;
                }
                Packet reply = isTopUp ? topUp(type, attrs, session) : money(type, attrs, session);
                if (reply == null) {
                    return;
                }
                out.write(reply.bytes());
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            connections.remove(s);
        }
    }

    private synchronized Packet topUp(int type, Map<Integer, List<byte[]>> a, Session s) {
        SwitchReplacement.Account account = sw.accounts.get(str(a, 769));
        if (type == 266) {
            s.user = str(a, 769);
            s.nonce = Long.toHexString(SwitchReplacement.random.nextLong());
            return new Packet(271).put(770, s.nonce);
        }
        if (type == 265) {
            return null;
        }
        if (type == 270) {
            Packet p = new Packet(526);
            for (byte[] id : a.getOrDefault(784, List.of())) {
                Order o = topUps.get(Integer.valueOf(new String(id, StandardCharsets.UTF_8)));
                if (o != null && o.user.equals(str(a, 769))) {
                    p.put(784, String.valueOf(o.id)).put(791, String.valueOf(o.status)).put(798, statusType(o.status))
                            .put(795, statusType(o.status));
                }
            }
            return p;
        }
        if (type == 527) {
            account = sw.accounts.get(s.user);
        }
        if (account == null || !digest(s.nonce, account).equals(str(a, 770))) {
            s.loggedIn = false;
            return new Packet(514);
        }
        s.loggedIn = true;
        switch (type) {
            case 527: {
                Packet p = new Packet(522).put(770, s.nonce);
                countries.forEach((id, name) -> p.put(775, id, name));
                return p;
            }
            case 267: {
                int country = int32(a, 799);
                Packet p = new Packet(523);
                operators.values().stream().filter(o -> o.countryId == country).forEach(o -> {
                    p.put(776, o.currency).put(772, o.id, o.name);
                    o.amounts.forEach((id, v) -> p.put(787, id, v.toPlainString()));
                });
                return p;
            }
            case 268: {
                Operator o = operators.get(int32(a, 802));
                BigDecimal amount = o == null ? null : o.amounts.get(int32(a, 803));
                if (amount == null || str(a, 774).isEmpty()) {
                    return new Packet(524).put(800, "1").put(795, "Unknown operator or amount");
                }
                BigDecimal cost = amount.multiply(o.rate).setScale(2, RoundingMode.HALF_UP);
                boolean enough = account.balance.compareTo(cost) >= 0;
                return new Packet(524).put(800, enough ? "0" : "1").put(795, enough ? "OK" : "Insufficient balance")
                        .put(778, cost.toPlainString()).put(774, amount.toPlainString()).put(804, account.currency);
            }
            case 269: {
                Operator o = operators.get(int32(a, 802));
                BigDecimal amount = o == null ? null : o.amounts.values().stream()
                        .filter(v -> v.toPlainString().equals(str(a, 774))).findFirst().orElse(null);
                int id = ids.incrementAndGet();
                String message;
                int status;
                BigDecimal cost = amount == null ? BigDecimal.ZERO : amount.multiply(o.rate).setScale(2, RoundingMode.HALF_UP);
                if (amount == null || str(a, 773).isEmpty()) {
                    status = 0;
                    message = "Unknown operator or amount";
                } else if (account.balance.compareTo(cost) < 0) {
                    status = 0;
                    message = "Insufficient balance";
                } else {
                    account.balance = account.balance.subtract(cost);
                    status = o.delayed ? 2 : 1;
                    message = status == 1 ? "Top-up successful" : "Top-up is being processed";
                }
                topUps.put(id, new Order(id, account.user, str(a, 773), str(a, 774), status == 0 ? BigDecimal.ZERO : cost, status));
                return new Packet(525).put(784, String.valueOf(id)).put(791, String.valueOf(status))
                        .put(798, statusType(status)).put(795, message);
            }
            default:
                return new Packet(type + 1);
        }
    }

    private static String statusType(int status) {
        return status == 1 ? "SUCCESS" : status == 0 ? "FAILED" : "PENDING";
    }

    // Money transfer: a reply's type is the request's plus one.
    private synchronized Packet money(int type, Map<Integer, List<byte[]>> a, Session s) {
        Packet p = new Packet(type + 1);
        SwitchReplacement.Account account = sw.accounts.get(str(a, 769));
        boolean valid = account != null && digest(str(a, 1153), account).equals(str(a, 770));
        if (type == 0x0101 || type == 0x0103) {
            s.loggedIn = valid;
            s.user = str(a, 769);
            return valid ? p.put(791, "0") : p.put(791, "-1").put(795, "Invalid login");
        }
        if (type == 0x010a) {
            if (s.loggedIn && s.user.equals(str(a, 769))) {
                destinations.values().forEach(d -> p.put(775, d.id, d.name));
            }
            return p;
        }
        if (!valid) {
            return p.put(791, "-1").put(795, "Invalid login");
        }
        if (type == 0x010e) {
            for (byte[] id : a.getOrDefault(1165, List.of())) {
                Order o = transfers.get(Integer.valueOf(new String(id, StandardCharsets.UTF_8)));
                if (o != null && o.user.equals(account.user)) {
                    p.put(1165, String.valueOf(o.id)).put(791, String.valueOf(o.status)).put(795, statusType(o.status));
                }
            }
            return p;
        }
        Destination d = destinations.get(parse(str(a, 799)).intValue());
        if (type == 0x0484) {
            if (d != null) {
                p.put(776, d.currency);
                d.services.forEach((service, accounts) -> {
                    p.put(1100, service);
                    accounts.forEach(t -> p.put(611, t));
                });
            }
            return p;
        }
        BigDecimal amount = parse(str(a, 774));
        List<String> accounts = d == null ? null : d.services.get(str(a, 1100));
        String code = "0";
        BigDecimal sms = BigDecimal.ZERO, total = BigDecimal.ZERO;
        if (accounts == null || !accounts.contains(str(a, 611))) {
            code = "-5";
        } else if (amount.signum() <= 0) {
            code = "-10";
        } else {
            sms = str(a, 810).isEmpty() ? BigDecimal.ZERO : d.smsFee;
            total = amount.multiply(d.rate).add(sms).setScale(2, RoundingMode.HALF_UP);
            if (account.balance.compareTo(total) < 0) {
                code = "-2";
            }
        }
        if (type == 0x0482) {
            return p.put(791, code).put(795, "").put(778, total.toPlainString()).put(779, sms.toPlainString());
        }
        if (type == 0x0488) {
            int id = ids.incrementAndGet();
            int status = code.equals("0") ? (d.delayed ? 2 : 1) : 0;
            if (status != 0) {
                account.balance = account.balance.subtract(total);
            }
            transfers.put(id, new Order(id, account.user, str(a, 773), str(a, 774), status == 0 ? BigDecimal.ZERO : total, status));
            return p.put(1165, String.valueOf(id)).put(791, String.valueOf(status))
                    .put(795, status == 1 ? "Transfer successful" : status == 2 ? "Transfer is being processed" : "Transfer failed (" + code + ")");
        }
        return p.put(791, "-1").put(795, "Unknown request");
    }

    private static BigDecimal parse(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String digest(String nonce, SwitchReplacement.Account a) {
        return SwitchReplacement.md5(nonce + a.user + a.password);
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xff) << 8 | b[i + 1] & 0xff;
    }

    private static String str(Map<Integer, List<byte[]>> a, int id) {
        List<byte[]> v = a.get(id);
        return v == null ? "" : new String(v.get(0), StandardCharsets.UTF_8);
    }

    private static int int32(Map<Integer, List<byte[]>> a, int id) {
        List<byte[]> v = a.get(id);
        return v == null || v.get(0).length != 4 ? -1 : java.nio.ByteBuffer.wrap(v.get(0)).getInt();
    }

    private static final class Packet {
        final int type;
        final ByteArrayOutputStream body = new ByteArrayOutputStream();

        Packet(int type) {
            this.type = type;
        }

        Packet put(int id, String value) {
            return put(id, value.getBytes(StandardCharsets.UTF_8));
        }

        // A u16 id and a name, as the country, operator and amount lists carry them.
        Packet put(int id, int key, String name) {
            byte[] n = name.getBytes(StandardCharsets.UTF_8), v = new byte[n.length + 2];
            v[0] = (byte) (key >> 8);
            v[1] = (byte) key;
            System.arraycopy(n, 0, v, 2, n.length);
            return put(id, v);
        }

        Packet put(int id, byte[] v) {
            body.write(id >> 8);
            body.write(id);
            body.write(v.length >> 8);
            body.write(v.length);
            body.write(v, 0, v.length);
            return this;
        }

        byte[] bytes() {
            int n = body.size() + 4;
            ByteArrayOutputStream p = new ByteArrayOutputStream();
            p.write(type >> 8);
            p.write(type);
            p.write(n >> 8);
            p.write(n);
            p.write(body.toByteArray(), 0, body.size());
            return p.toByteArray();
        }
    }

    // java -cp target/classes switchboard.TopupServer <settings-port> <switch-port> <money-port> <op-code>=<name>
    //     <user>:<password>:<balance>:<currency>...: the switch replacement with demo top-up and transfer tables.
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: TopupServer <settings-port> <switch-port> <money-port> <op-code>=<operator name> "
                    + "[<user>:<password>:<balance>:<currency>...]");
            System.exit(2);
        }
        SwitchReplacement sw = new SwitchReplacement();
        String[] op = args[3].split("=", 2);
        sw.addOperator(op[0], op.length > 1 ? op[1] : op[0]).put("TOPUP", "1");
        for (int i = 4; i < args.length; i++) {
            String[] f = args[i].split(":");
            sw.addAccount(f[0], f[1], f[2], f[3]);
        }
        sw.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        TopupServer server = new TopupServer(sw);
        server.addOperator(1, 44, "United Kingdom", "Mobile One", "GBP", "1.30", "5", "10", "20");
        server.addOperator(2, 880, "Bangladesh", "Telco BD", "BDT", "0.012", "100", "500");
        server.addOperator(3, 880, "Bangladesh", "Alpha BD", "BDT", "0.012", "50");
        server.addDestination(880, "Bangladesh", "BDT", "0.012", "0.10", "Mobile wallet=Personal,Agent", "Bank=Savings");
        server.start(Integer.parseInt(args[2]));
        System.out.println("top-up on tcp 127.0.0.1:" + sw.switchPort() + ", money transfer on 127.0.0.1:" + server.moneyPort()
                + "; settings server " + sw.settingsAddress() + ": run the app with -Ddialer.stun=" + sw.settingsAddress());
        Thread.sleep(Long.MAX_VALUE);
    }
}
