package unnamed;

/**
 * The welvilia service that AppModule2.provideApi builds and ListMembers holds. No caller asks it
 * for a request, so it declares none; each call it comes to make is declared here.
 */
public interface ApiService {
}
