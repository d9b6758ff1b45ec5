package entities;

/** A new group, stored in `group_table` (see actions.InsertAction). */
public final class GroupEntity {
    public String groupName;
    public String createdAt;
    public String description;
    public int groupType;
    public int status;
}
