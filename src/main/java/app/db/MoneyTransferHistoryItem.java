package app.db;

/**
 * A sent money transfer, saved as a `mobilemoneylog` row: countryId is the transaction id,
 * recipient the number, amountText the amount, transactionType the status, timestamp the date.
 */
public final class MoneyTransferHistoryItem {
    public int countryId;
    public String recipient;
    public String amountText;
    public int transactionType;
    public long timestamp;
}
