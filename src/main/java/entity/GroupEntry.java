package entity;

/** A row of `group_table`. */
public final class GroupEntry {
    public String groupId;
    public String groupName;
    public String number;
    public int creator;
    public int member;
}
