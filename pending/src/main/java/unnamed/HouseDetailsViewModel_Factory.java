package unnamed;

/**
 * Each get builds a new view model and passes it, together with the provider, to bkx.a, whose
 * result is returned.
 */
public final class HouseDetailsViewModel_Factory implements bkw<HouseDetailsViewModel> {
  private final bku<HouseDetailsViewModel> provider;

  @Override
  public HouseDetailsViewModel get() {
    return newInstance();
  }

  public HouseDetailsViewModel_Factory(bku<HouseDetailsViewModel> provider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert provider != null;
    this.provider = provider;
  }

  public HouseDetailsViewModel newInstance() {
    return bkx.a(provider, new HouseDetailsViewModel());
  }

  public static bkw<HouseDetailsViewModel> create(bku<HouseDetailsViewModel> membersInjector) {
    return new HouseDetailsViewModel_Factory(membersInjector);
  }
}
