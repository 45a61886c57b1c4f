package unnamed;

/**
 * Posted by the keyword search screen when the user searches a typed keyword; the broker and store
 * lists load the results for it.
 */
public class CityChangeEvent {
    public String keyword;
}
