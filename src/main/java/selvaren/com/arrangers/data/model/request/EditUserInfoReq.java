/*
 * Gathers user profile edits: a nickname, two Boolean lists, a file string, a language number and
 * a card number, each of which the constructor accepts as null and stores unchanged.
 */
package selvaren.com.arrangers.data.model.request;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class EditUserInfoReq {
    private String nickname;
    /**
     * Both Boolean lists are kept by reference, not copied.
     */
    private List<Boolean> walkthrough;
    private List<Boolean> settings;
    private String file;
    private Integer language;
    private String card_number;

    public EditUserInfoReq(@Nullable String nickname, @Nullable List<Boolean> walkthrough, @Nullable List<Boolean> settings, @Nullable String file, @Nullable Integer language, @Nullable String card_number) {
        this.nickname = nickname;
        this.walkthrough = walkthrough;
        this.settings = settings;
        this.file = file;
        this.language = language;
        this.card_number = card_number;
    }
}
