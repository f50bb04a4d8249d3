// Stand-in for an ad-services request, which cannot be had here: it carries nothing.
package o0;

public class a_2 {
}
