// Stand-in for the ad SDK's reward item: the reward's type and amount.
package unnamed;

public final class RewardItem
{
    public final String type;
    public final int amount;
    
    public RewardItem(final String type, final int amount) {
        this.type = type;
        this.amount = amount;
    }
}
