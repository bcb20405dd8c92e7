// Stand-in for the ad SDK's object wrapper helpers: wrap an object for an adapter.
package unnamed;

final class WrappedObjects
{
    private WrappedObjects() {
    }
    
    static WrappedObject wrap(final Object value) {
        return new WrappedObject(value);
    }
}
