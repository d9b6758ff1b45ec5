/*
 * Plain record of a country id, transaction type and account type, each starting empty.
 */
package moneytransfer;

public final class TransferDetails {
    public String countryId = "";
    public String transactionType = "";
    public String accountType = "";
}
