// Stand-in for the ad SDK's video emitter: passes video start, play, pause and end on to its listeners.
package unnamed;

import java.util.Set;

public final class VideoEmitter extends ListenerSet<VideoEmitter.Listener>
{
    public interface Listener
    {
        void onVideoStart();
        
        void onVideoPlay();
        
        void onVideoPause();
        
        void onVideoEnd();
    }
    
    public VideoEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onVideoStart() {
        deliver(Listener::onVideoStart);
    }
    
    public void onVideoPlay() {
        deliver(Listener::onVideoPlay);
    }
    
    public void onVideoPause() {
        deliver(Listener::onVideoPause);
    }
    
    public void onVideoEnd() {
        deliver(Listener::onVideoEnd);
    }
}
