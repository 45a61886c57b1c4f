package unnamed;

/**
 * Asks the building-dictionary task list (HousesTaskFragment) to reload: posted by
 * BuildingInfoActivity once a sub-task has been submitted for audit.
 */
public class RefreshEvent2 {
}
