package androidx.profileinstaller;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.impl.model.n_2;

import app.packet.PacketCodec;
import app.topup.WorkerThread;
import app.transfer.TransferInfo;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import moneytransfer.CountryItem;
import moneytransfer.TransferDetails;

import logging.AppLog;

/**
 * The money-transfer client: one TCP connection to the money-transfer server named in the server
 * settings, read by WorkerThread kind 1, whose replies handleReply parses into the fields below and
 * announces by broadcast. userName and password hold the account's login.
 * A reply's sub-type is its request's plus one: (1,2) login, (1,4) login before a retried cost
 * request, (1,11) countries, (1,15) statuses, (4,131) cost, (4,133) service types, (4,137) transfer.
 * Reply attributes: 775 country (u16 id, name), 776 currency, 778 total cost, 779 SMS cost,
 * 791 status ("0" = ok), 795 message, 1100 service type, 611 account type of the type before it,
 * 1165 transaction id.
 */
public final class MoneyTransferClient {
    public static MoneyTransferClient instance;
    public static String userName = "";
    public static String password = "";
    public static Dialog progressDialog;

    public boolean reading;
    public Object socket;
    public Object countries;
    public Object e;
    public Object cost;
    public Object transferDetails;
    public Object transferInfo;
    public Object statusList;
    private Context context;

    public static synchronized MoneyTransferClient getInstance(Context context) {
        if (instance == null) {
            instance = new MoneyTransferClient();
        }
        instance.context = context.getApplicationContext();
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            progressDialog = new ProgressDialog(context);
        }
        SharedPreferences prefs = context.getSharedPreferences("MobileDialer", 0);
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        return instance;
    }

    public synchronized void connect() {
        if (isConnected()) {
            return;
        }
        SettingsHolder settings = SettingsHolder.getInstance();
        String host = settings.moneyTransferIP == null ? "" : settings.moneyTransferIP.toString();
        try {
            AppLog.logger.info("Connecting to " + host + " on " + settings.moneyTransferPort + "...");
            Socket connection = new Socket(host, settings.moneyTransferPort);
            socket = connection;
            reading = true;
            new WorkerThread(this, 1).start();
        } catch (Exception ex) {
            AppLog.logger.error("Not Connected");
            AppLog.logError(ex);
        }
    }

    public boolean isConnected() {
        Socket connection = (Socket) socket;
        return connection != null && connection.isConnected() && !connection.isClosed()
                && !connection.isInputShutdown() && !connection.isOutputShutdown();
    }

    /** Closes the connection; the reader thread then ends. */
    public synchronized void disconnect() {
        reading = false;
        Socket connection = (Socket) socket;
        socket = null;
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception ex) {
                AppLog.logError(ex);
            }
        }
    }

    /** Parses one reply from the server and sends the broadcast its type calls for. */
    public void handleReply(byte[] reply) {
        int start = 0;
        while (start + 4 <= reply.length) {
            int length = PacketCodec.readShort(start + 2, reply);
            if (length < 4 || start + length > reply.length) {
                return;
            }
            handle(reply, start, length);
            start += length;
        }
    }

    private void handle(byte[] reply, int start, int length) {
        int kind = PacketCodec.readShort(start, reply);
        AppLog.logger.info("Money transfer reply:  %s", Integer.toHexString(kind));
        String status = "";
        CountryItem country;
        ArrayList<CountryItem> countries = new ArrayList<>();
        ArrayList<TransferDetails> statuses = new ArrayList<>();
        TransferDetails details = new TransferDetails();
        TransferInfo info = new TransferInfo();
        n_2 cost = new n_2(12);
        cost.a_5 = cost.b = cost.c = cost.d = "";
        for (int offset = start + 4; offset + 4 <= start + length; ) {
            int id = PacketCodec.readShort(offset, reply);
            int size = PacketCodec.readShort(offset + 2, reply);
            offset += 4;
            if (offset + size > start + length) {
                break;
            }
            String value = new String(reply, offset, size, StandardCharsets.UTF_8);
            switch (id) {
                case 775:
                    country = new CountryItem();
                    country.id = PacketCodec.readShort(offset, reply);
                    country.name = new String(reply, offset + 2, size - 2, StandardCharsets.UTF_8);
                    countries.add(country);
                    break;
                case 776:
                    info.currency = value;
                    break;
                case 778:
                    cost.c = value;
                    break;
                case 779:
                    cost.d = value;
                    break;
                case 791:
                    status = value;
                    cost.a_5 = value;
                    details.transactionType = value;
                    break;
                case 795:
                    cost.b = value;
                    details.accountType = value;
                    break;
                case 1100:
                    info.serviceTypeNames.add(value);
                    info.serviceTypeAccounts.add(new ArrayList<>());
                    break;
                case 611:
                    if (!info.serviceTypeAccounts.isEmpty()) {
                        info.serviceTypeAccounts.get(info.serviceTypeAccounts.size() - 1).add(value);
                    }
                    break;
                case 1165:
                    details = new TransferDetails();
                    details.countryId = value;
                    statuses.add(details);
                    break;
                default:
                    break;
            }
            offset += size;
        }
        String action;
        switch (kind) {
            case 0x0102:
            case 0x0104:
                if (!"0".equals(status)) {
                    AppLog.logger.error("Money transfer login failed");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                action = kind == 0x0102 ? "login_success_action" : "retry_amount_request_action";
                break;
            case 0x010b:
                this.countries = countries;
                action = "counrty_list_action";
                break;
            case 0x010f:
                statusList = statuses;
                action = "check_status_action";
                break;
            case 0x0483:
                this.cost = cost;
                action = "amount_action";
                break;
            case 0x0485:
                transferInfo = info;
                action = "bank_list_action";
                break;
            case 0x0489:
                transferDetails = details;
                action = "money_transfer_action";
                break;
            default:
                AppLog.logger.warn("Unknown money transfer reply:  %s", Integer.toHexString(kind));
                return;
        }
        context.sendBroadcast(new Intent(action));
    }
}
