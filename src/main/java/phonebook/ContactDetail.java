package phonebook;

/** One phone number of a contact, as the details screen lists it. Equal when the number is. */
public final class ContactDetail {
    public String name;
    public String number;
    public String type;
    public String starred;

    @Override
    public boolean equals(Object o) {
        return o instanceof ContactDetail && String.valueOf(number).equals(String.valueOf(((ContactDetail) o).number));
    }

    @Override
    public int hashCode() {
        return String.valueOf(number).hashCode();
    }
}
