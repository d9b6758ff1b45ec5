package app.transfer;

import java.util.ArrayList;

/** The money-transfer server's service-type reply for a country: types, each type's accounts, currency. */
public final class TransferInfo {
    public ArrayList<String> serviceTypeNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> serviceTypeAccounts = new ArrayList<>();
    public String currency = "";
}
