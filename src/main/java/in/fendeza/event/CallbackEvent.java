package in.fendeza.event;

/**
 * Event object class that can be used as passing event data across our application flow.
 *
 * @param <E> Any object type to tag along with the event
 */
public class CallbackEvent<E> {
    /**
     * Event codes 101 to 107, compared against getEvent(). Each kind of event needs its own
     * distinct value.
     */
    public static final int FETCH_PARAMETERS_REQUEST = 101;
    public static final int DEVICE_SYNC_EVENT = 102;
    public static final int MONITOR_ADD_EVENT = 103;
    public static final int MONITOR_SHARE_EVENT = 104;
    public static final int NEW_QUESTIONS_EVENT = 105;
    public static final int LEADERBOARD_SHARE_EVENT = 106;
    public static final int ENERGY_SHARE_EVENT = 107;


    private final int event;
    private E data;

    /**
     * Creates an event with no payload; getData() then returns null.
     */
    public CallbackEvent(int event) {
        this.event = event;
    }

    public CallbackEvent(int event, E data) {
        this.event = event;
        this.data = data;
    }

    public int getEvent() {
        return event;
    }

    public E getData() {
        return data;
    }
}
