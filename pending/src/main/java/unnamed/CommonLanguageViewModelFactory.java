package unnamed;

public final class CommonLanguageViewModelFactory implements bkw<CommonLanguageViewModel> {
  private final bku<CommonLanguageViewModel> membersInjector;

  public CommonLanguageViewModelFactory(bku<CommonLanguageViewModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommonLanguageViewModel get() {  
    return bkx.a(membersInjector, new CommonLanguageViewModel());
  }

  public static bkw<CommonLanguageViewModel> create(
      bku<CommonLanguageViewModel> membersInjector) {
    return new CommonLanguageViewModelFactory(membersInjector);
  }
}
