package unnamed;

/**
 * The leader's open task counts, posted by LeaderMineFragment for the tab host's badge. Each count
 * fetch fills its own slot and leaves the other null: houseTaskCount for the house-survey tasks,
 * dealTaskCount for the lost-deal tasks.
 */
public class LeaderUnreadEvent {
    private final Integer houseTaskCount;
    private final Integer dealTaskCount;

    public LeaderUnreadEvent(Integer houseTaskCount, Integer dealTaskCount) {
        this.houseTaskCount = houseTaskCount;
        this.dealTaskCount = dealTaskCount;
    }

    public Integer getHouseTaskCount() {
        return houseTaskCount;
    }

    public Integer getDealTaskCount() {
        return dealTaskCount;
    }
}
