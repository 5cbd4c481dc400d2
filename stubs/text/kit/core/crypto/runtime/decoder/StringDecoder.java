// Stand-in for the runtime of the tool that hid the app's strings: it decodes nothing and gives an opaque token.
package text.kit.core.crypto.runtime.decoder;

import java.util.Locale;

public final class StringDecoder {

    /** The same hidden text always gives the same token, "#" and eight digits, which holds no letter. */
    public static String decode(String encoded, String key) {
        return String.format(Locale.ROOT, "#%08d", Math.floorMod(encoded.hashCode(), 100000000));
    }
}
