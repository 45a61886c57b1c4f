package unnamed;

/**
 * The "use now" tap under the tax result list (ListHintJavaActivity). It is a PayTaxesEvent, so
 * EventBus (which delivers an event to the subscribers of its supertypes too) brings it to
 * PayTaxesCounterActivity.
 */
public class ImmediateUseClickEventBean extends PayTaxesEvent {
}
