// Stand-in for the ad SDK's remote reward item: a reward's type and amount as the ad service sends them.
package unnamed;

public final class RemoteRewardItem
{
    private final String type;
    private final int amount;
    
    public RemoteRewardItem(final String type, final int amount) {
        this.type = type;
        this.amount = amount;
    }
    
    public String getType() {
        return this.type;
    }
    
    public int getAmount() {
        return this.amount;
    }
}
