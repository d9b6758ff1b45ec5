/*
 * Plain pair of a country's numeric id and display name.
 */
package moneytransfer;

public final class CountryItem {
    public int id;
    public String name;
}
