package log;

/**
 * The game's log data types.
 */
public class JLog {
    /** A charge request's data. */
    public static class PAY_DATA {
    }
}
