// Stand-in for the ad SDK's native ad mapper: only a parameter type of the listener callbacks.
package unnamed;

public final class NativeAdMapper
{
}
