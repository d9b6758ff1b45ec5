package com.elvalio.itelmobiledialer.util;

// Kind 1: the top-up server's amount reply. Kind 0: a contact data row (RootActivity).
public class TopupAmountInfo {
    public final int kind;
    public String topupAmount, balanceStatus, statusMessage, originalCost, systemCurrency;
    public String mimeType, number, summary, details, name;

    public TopupAmountInfo(int kind) {
        this.kind = kind;
    }
}
