package app.history;

/**
 * The continue-watching DAO as the repository and database hand it on.
 */
public interface ContinueWatchingDaoApi {
}
