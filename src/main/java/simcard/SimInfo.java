package simcard;

// One SIM card: carrier, country (ISO) and the number the SIM reports.
public class SimInfo {
    public String carrierName;
    public String countryCode;
    public String number;
}
