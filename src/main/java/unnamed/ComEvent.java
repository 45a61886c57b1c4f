package unnamed;

/**
 * SingleResultActivity's "use now" for a provident-fund loan. It is a ProvidentEvent, so EventBus (which
 * delivers an event to the subscribers of its supertypes too) brings it to ProvidentFragment.
 */
public class ComEvent extends ProvidentEvent {
}
