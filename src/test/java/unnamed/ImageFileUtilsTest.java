/*
 * Checks that the picture written by ImageFileUtils.createLargeQrImage holds a readable QR code.
 * The file is decoded to a Bitmap, its pixels are fed to ZXing, and the decoded text must equal
 * the link passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The share picture's code, scanned, gives the house's link. */
@RunWith(RobolectricTestRunner.class)
public class ImageFileUtilsTest {

    @Test
    public void largeCodeScansToTheLink() throws Exception {
        String url = "http://m.house.example/es/1024/?agentid=zhang";
        File file = ImageFileUtils.createLargeQrImage(RuntimeEnvironment.getApplication(), null, url,
                "查看更多信息", "长按认领房源", 400);

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // getPixels fills the array row by row with packed ARGB ints, width times height of them,
        // which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));

        // QRCodeReader.decode throws NotFoundException when it finds no code, which also fails the
        // test.
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }
}
