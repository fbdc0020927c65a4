package selvaren.com.arrangers.data.model.response;

/**
 * A player of PlayersResponse, which no screen reads.
 */
public class Player {
    private int id;
}
