/*
 * Declares one no-argument callback method for implementers to supply.
 */
package selvaren.com.arrangers.ui.friends;

public interface IUpdateFriendsList {
    void callback();
}
