// Stand-in for the ad SDK's adapter show listener: the adapter a shown mediation ad belongs to, kept in its component.
package unnamed;

final class AdapterShowListener
{
    final MediationAdapter adapter;
    
    AdapterShowListener(final MediationAdapter adapter) {
        this.adapter = adapter;
    }
}
