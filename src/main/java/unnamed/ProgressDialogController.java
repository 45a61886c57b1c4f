/*
 * Shows and hides one progress dialog on the given FragmentManager, creating it on the first show
 * and reusing it afterwards.
 */
package unnamed;

import com.welvilia.assistant.view.dialog.BaseDialogFragment;
import com.welvilia.assistant.view.dialog.ProgressDialogFragment;
import android.support.v4.app.FragmentManager;

public class ProgressDialogController {
    private BaseDialogFragment progressDialog;
    private FragmentManager fragmentManager;

    public ProgressDialogController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void show(){
        if (progressDialog==null)
            progressDialog = new ProgressDialogFragment();
        progressDialog.showDialog(fragmentManager);
    }

    public void hide(){
        // Calling hide before any show does nothing.
        if (progressDialog!=null)
            progressDialog.dismiss();
    }
}
