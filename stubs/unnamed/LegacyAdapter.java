// Stand-in for the ad SDK's legacy mediation adapter, handed in by an ad network: the code only creates it.
package unnamed;

public interface LegacyAdapter
{
}
