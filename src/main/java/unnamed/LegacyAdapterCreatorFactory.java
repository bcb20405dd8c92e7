/*
 * Produces a new LegacyAdapterCreator on each get call from the adapter loader provider. Instances
 * come from the static create method, since the constructor is private.
 */
package unnamed;

public final class LegacyAdapterCreatorFactory implements InstanceFactory
{
    private final InstanceProvider<AdapterLoader> loaderProvider;
    
    private LegacyAdapterCreatorFactory(final InstanceProvider<AdapterLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }
    
    public static LegacyAdapterCreatorFactory create(final InstanceProvider<AdapterLoader> loaderProvider) {
        return new LegacyAdapterCreatorFactory(loaderProvider);
    }
    
    @Override
    public final Object get() {
        return new LegacyAdapterCreator(this.loaderProvider.get());
    }
}
