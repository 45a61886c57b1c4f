package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.meldezo.utils.FileHelper;
import com.meldezo.utils.UriParser;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the assistant; the copying and uri work is FileHelper's and UriParser's.
 */
public class FileUtils2 {

    /** Copies from onto to, replacing it, and makes to's folder if needed. */
    public static void copyFile(File from, File to) throws IOException {
        if (!FileHelper.copyFile(from.getAbsolutePath(), to.getAbsolutePath())) {
            throw new IOException("cannot copy " + from + " to " + to);
        }
    }

    /** The shared Pictures folder, made if needed; null when storage is not mounted or it cannot be made. */
    public static File getPublicPicturesDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return dir;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The file path behind a content or file uri; null when there is none. */
    public static String getPath(Context context, Uri uri) {
        return UriParser.getPath(context, uri);
    }
}
