/*
 * Holds player ids, league id, name, logo number and priced flag for a new team; the players list
 * is kept by reference, so later edits to it show here.
 */
package selvaren.com.arrangers.data.model.request;

import java.util.List;

public class CreateTeamRequest {
    private List<Integer> players_league_id;
    private int league_id;
    private String name;
    private int logo;
    private boolean priced;

    public CreateTeamRequest(List<Integer> players_league_id, int league_id, String name, int logo, boolean priced) {
        this.players_league_id = players_league_id;
        this.league_id = league_id;
        this.name = name;
        this.logo = logo;
        this.priced = priced;
    }
}
