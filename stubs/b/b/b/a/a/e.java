package b.b.b.a.a;

/** Stand-in for the ad SDK's ad size; f is the banner size. */
public class e {

    public static final e f = new e();
}
