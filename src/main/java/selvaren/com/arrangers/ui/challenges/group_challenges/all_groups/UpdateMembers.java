/*
 * A callback that reports a group's new member count, keyed by the group's id.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.all_groups;

public interface UpdateMembers {
  void membersCallback(int group_id, int membersCount);
}
