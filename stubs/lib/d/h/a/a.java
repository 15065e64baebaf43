// Stand-in for the Consent SDK's consent-info update listener (d.h.a.a); no update ever arrives.
package d.h.a;

public class a {
    public a(c_2 form) {
    }
}
