// Stand-in for a Play Services parcel helper (d.f.b.d.i.a.zg): `b` recycles the parcel.
package d.f.b.d.i.a;

import android.os.Parcel;

public class zg {
    public static void b(Parcel parcel) { parcel.recycle(); }
}
