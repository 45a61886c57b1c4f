package unnamed;

/**
 * Asks the combined-loan tab (GroupFragment) to hand its result back: posted by SingleResultActivity's "use now" for a combined loan.
 */
public class GroupEvent {
}
