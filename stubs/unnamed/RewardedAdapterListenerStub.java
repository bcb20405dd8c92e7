// Stand-in for the ad SDK's rewarded adapter listener stub: base of the listeners a mediation adapter calls.
package unnamed;

public abstract class RewardedAdapterListenerStub implements RewardedAdapterListener
{
}
