package unnamed;

public final class WriteFollowViewModelFactory implements bkw<WriteFollowViewModel> {
  private final bku<WriteFollowViewModel> membersInjector;

  public WriteFollowViewModelFactory(bku<WriteFollowViewModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WriteFollowViewModel get() {  
    return bkx.a(membersInjector, new WriteFollowViewModel());
  }

  public static bkw<WriteFollowViewModel> create(
      bku<WriteFollowViewModel> membersInjector) {
    return new WriteFollowViewModelFactory(membersInjector);
  }
}
