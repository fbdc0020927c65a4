/*
 * Wraps a single string, data, which getData returns.
 */
package selvaren.com.arrangers.data.model.response;

public class RulesModel {
    private String data ;

    public String getData() {
        return data;
    }
}
