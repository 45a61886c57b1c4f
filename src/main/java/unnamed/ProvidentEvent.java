package unnamed;

/**
 * Asks the provident-fund tab (ProvidentFragment) to hand its result back.
 */
public class ProvidentEvent {
}
