/*
 * Gives each injection a new ProgressDialogController built on the support fragment manager of the
 * activity passed in.
 */
package unnamed

import android.support.v7.app.AppCompatActivity

import dagger.Module
import dagger.Provides

@Module
class AppModule(private val activity: AppCompatActivity) {

    @Provides
    fun provideFragmentManager(): ProgressDialogController{
        return ProgressDialogController(activity.supportFragmentManager)
    }
}
