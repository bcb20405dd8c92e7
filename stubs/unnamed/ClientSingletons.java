// Stand-in for the ad SDK's client singletons: the one set of flags.
package unnamed;

public final class ClientSingletons
{
    private static final Flags flags = new Flags();
    
    private ClientSingletons() {
    }
    
    public static Flags flags() {
        return flags;
    }
}
