/*
 * Holds one country's id, name, code and default region; the constructor sets all four fields and
 * the class offers only getters, so an instance never changes once built.
 */
package selvaren.com.arrangers.data.model;

public class Country {
    private int id;
    private String name;
    private String code;
    private String defaultRegion;

    public Country(int id, String name, String code, String defaultRegion) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.defaultRegion = defaultRegion;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultRegion() {
        return defaultRegion;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
