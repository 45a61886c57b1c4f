package unnamed;

/**
 * Asks the business-loan tab (BizFragment) to hand its result back: posted by SingleResultActivity's "use now" for a business loan.
 */
public class CalcEvent {
}
