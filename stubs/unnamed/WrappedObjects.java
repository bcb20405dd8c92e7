// Stand-in for the ad SDK's object wrapper helpers.
package unnamed;

final class WrappedObjects
{
    private WrappedObjects() {
    }
    
    static WrappedObject wrap(final Object value) {
        return new WrappedObject(value);
    }
}
