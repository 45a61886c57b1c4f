package unnamed;

/**
 * Asks the tax calculator (PayTaxesCounterActivity) to hand its input and result back to the screen
 * that opened it.
 */
public class PayTaxesEvent {
}
