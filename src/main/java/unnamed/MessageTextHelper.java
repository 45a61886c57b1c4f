package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A chat text bubble: a long press copies the message as it was sent (emoji as their codes).
 */
public class MessageTextHelper {

    private final Context context;

    public MessageTextHelper(Context context) {
        this.context = context;
    }

    /** Lets a long press on view copy text, the message of row position (a row's view is reused, so each bind sets it anew). */
    public void bindText(TextView view, final String text, int position) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(text);
                return true;
            }
        });
    }

    void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }
}
