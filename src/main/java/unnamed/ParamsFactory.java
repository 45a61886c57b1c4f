/*
 * Supplies AttendanceApi by calling AppModule2.provideAttendanceApi on each get, and a null result
 * throws NullPointerException. DaggerActivityComponent passes it to the attendance presenter
 * provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParamsFactory implements Factory{
    private final AppModule2 module;

    public ParamsFactory(AppModule2 module){
        assert module != null;
        this.module = module;
    }

    @Override public AttendanceApi get() {
        return Preconditions.checkNotNull(module.provideAttendanceApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttendanceApi> create(AppModule2 module) {
        return new ParamsFactory(module);
    }
}
