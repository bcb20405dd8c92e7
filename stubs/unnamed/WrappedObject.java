// Stand-in for the ad SDK's object wrapper: carries an object (the context) to an adapter.
package unnamed;

public final class WrappedObject
{
    public final Object value;
    
    WrappedObject(final Object value) {
        this.value = value;
    }
}
