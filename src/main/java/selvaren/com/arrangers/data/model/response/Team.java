/*
 * Describes a team with an id, logo, name, rank, rank_diff, score, active and priced flags, and a
 * User. The only constructor sets id and name, leaving every other field at 0, false or null.
 */
package selvaren.com.arrangers.data.model.response;

public class Team {
    private int id;
    private int logo;
    private String name;
    private int rank;
    /**
     * Unlike the other fields, rank_diff is public, so it can be read directly as well as through
     * getRank_diff.
     */
    public int rank_diff;
    private int score;
    private boolean active;
    private boolean priced;

    private User user;


    /**
     * There is no no-argument constructor, so code that builds a Team must supply id and name
     * here.
     */
    public Team(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getRank_diff() {
        return rank_diff;
    }

    public int getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPriced() {
        return priced;
    }
}
