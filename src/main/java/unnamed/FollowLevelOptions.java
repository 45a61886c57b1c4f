/*
 * Fixed list of follow levels, each a display name with a code from "3" down to "0", after a first
 * entry whose label is null.
 */
package unnamed;

public class FollowLevelOptions extends OptionList {
    private static FollowLevelOptions sInstance = null;

    public static FollowLevelOptions getInstance() {
        return sInstance == null ? (sInstance = new FollowLevelOptions()) : sInstance;
    }

    public FollowLevelOptions() {
        // getLabelByValue on this entry's name returns null, not the "" returned when nothing
        // matches.
        addOption(new SelectOption("不限", null));
        addOption(new SelectOption("强烈★★★", "3"));
        addOption(new SelectOption("一般★★", "2"));
        addOption(new SelectOption("较弱★", "1"));
        addOption(new SelectOption("暂不关注", "0"));
    }
}
