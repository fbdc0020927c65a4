/*
 * Bundle of app-wide string resources: version strings for Android and iOS, group-challenge flags
 * with a link and texts, a list of integer colours, rules, a reference, and a share link with
 * share texts. Most text values come in paired FA and EN fields with separate getters. Field names
 * are upper-case, and each getter repeats its field name after get.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class ResourcesResponse {

    /**
     * Stored as a String, not a number, so comparing versions means parsing the value elsewhere.
     */
    private String ANDROID_VERSION;
    private String IOS_VERSION;
    private List<String> GROUP_CHALLENGES_FLAGS;
    private String GROUP_CHALLENGES_LINK;
    private String GROUP_CHALLENGES_TEXT_FA;
    private String GROUP_CHALLENGES_TEXT_EN;
    /**
     * Colours are held as boxed Integer values; this class sets no rule for their format.
     */
    private List<Integer> COLORS;
    private String RULE_FA;
    private String RULE_EN;
    private String REFERENCE;
    private String SHARE_LINK;
    private String SHARE_TEXT_FA;
    private String SHARE_TEXT_EN;

    public String getANDROID_VERSION() {
        return ANDROID_VERSION;
    }

    public List<Integer> getCOLORS() {
        return COLORS;
    }

    public List<String> getGROUP_CHALLENGES_FLAGS() {
        return GROUP_CHALLENGES_FLAGS;
    }

    public String getGROUP_CHALLENGES_LINK() {
        return GROUP_CHALLENGES_LINK;
    }

    public String getGROUP_CHALLENGES_TEXT_EN() {
        return GROUP_CHALLENGES_TEXT_EN;
    }

    public String getGROUP_CHALLENGES_TEXT_FA() {
        return GROUP_CHALLENGES_TEXT_FA;
    }

    public String getIOS_VERSION() {
        return IOS_VERSION;
    }

    public String getREFERENCE() {
        return REFERENCE;
    }

    public String getRULE_EN() {
        return RULE_EN;
    }

    public String getRULE_FA() {
        return RULE_FA;
    }

    public String getSHARE_LINK() {
        return SHARE_LINK;
    }

    public String getSHARE_TEXT_EN() {
        return SHARE_TEXT_EN;
    }

    public String getSHARE_TEXT_FA() {
        return SHARE_TEXT_FA;
    }
}
