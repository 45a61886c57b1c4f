/*
 * Android input filter that caps how many digits may follow the decimal point and drops a dot
 * typed at the very start. Returning null accepts the edit unchanged, and an empty result rejects
 * it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    private int decimals = 2;

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        if (!"".equals(source.toString())) {
            String temp = dest.toString();

            if (".".equals(source.toString()) && dstart == 0) {
                result = AppUtils.isValidString(temp) ? "" : source.subSequence(0, 0);
                return result;
            } else {
                String[] splitValue = temp.split("\\.");

                if (splitValue.length > 1 && dstart > splitValue[0].length()) {
                    // Compares the digits already after the point with the limit. With decimals 2
                    // and text 3.14, typing 5 at the end gives diff 1 and an empty result, while
                    // with text 3.1 diff is 0 and the digit is kept.
                    int diff = splitValue[1].length() + 1 - decimals;
                    if (diff > 0) {
                        result = source.subSequence(start, end - diff);
                    }
                }
            }
        }
        return result;
    }
}
