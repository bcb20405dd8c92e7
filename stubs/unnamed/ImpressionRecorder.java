// Stand-in for the ad SDK's impression recorder: counts the impressions recorded for an ad.
package unnamed;

public final class ImpressionRecorder
{
    int impressions;
    
    public void recordImpression() {
        this.impressions++;
    }
}
