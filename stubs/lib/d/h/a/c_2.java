// Stand-in for the Consent SDK's consent form builder (d.h.a.c_2): `a_4` consent info, `c` privacy URL, `e` publisher ids.
package d.h.a;

import android.content.Context;
import com.google.ads.consent.ConsentInformation;

public class c_2 {
    public static c_2 f;
    public final ConsentInformation a_4;
    public String c;
    public String[] e;

    public c_2(Context context) { a_4 = new ConsentInformation(context); }
}
