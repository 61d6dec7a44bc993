package b.b.b.a.a.u;

/** Stand-in for the ad SDK's callback for the end of initialisation. */
public interface c {
}
