/*
 * Singleton list of three sort choices, each a display name with the code "0", "1" or "2", created
 * on the first getInstance call through a private constructor.
 */
package unnamed;

/**
 * 排序选项
 */
public class SortOptions extends OptionList {

    private SortOptions() {
        addOptionPair("默认排序", "0");
        addOptionPair("按星级排序", "1");
        addOptionPair("按最近通话", "2");
    }
    private static volatile SortOptions sInstance = null;

    public static SortOptions getInstance() {
        if (sInstance == null) {
            sInstance = new SortOptions();
        }
        return sInstance;
    }

}
