package unnamed;

/**
 * The welvilia service that AppModule2.provideMessageRepository builds and SimpleInjectedFragment
 * holds. No caller asks it for a request, so it declares none; each call it comes to make is
 * declared here.
 */
public interface MessageRepository {
}
