/*
 * Checks which emitter each ad callback reaches. The callbacks come from RemoteAdListener,
 * BaseAdListener, AdapterAdListener behind an AdapterListenerProxy, and a OneShotViewTracker. Each
 * of the nine emitters gets one dynamic-proxy listener, and that listener appends a note of the
 * form "Emitter.method args" to the shared heard list. A test calls a listener and compares heard
 * with the notes expected, in order. JUnit builds a new instance for each test method, so the
 * emitters and heard start fresh every time.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad listeners route each event to its emitter, whose listeners receive it. */
@RunWith(RobolectricTestRunner.class)
public class AdEventRoutingTest {
    /**
     * Notes in the order the calls arrive; each listener entry runs on a direct executor, which
     * runs the task at once on the calling thread.
     */
    private final List<String> heard = new ArrayList<>();
    private final ClickEmitter clicks = new ClickEmitter(listener(ClickEmitter.Listener.class));
    private final ImpressionEmitter impressions = new ImpressionEmitter(listener(ImpressionEmitter.Listener.class));
    private final AdEventEmitter adEvents = new AdEventEmitter(listener(AdEventEmitter.Listener.class));
    private final AdLoadedEmitter loads = new AdLoadedEmitter(listener(AdLoadedListener.class));
    private final AdFailureEmitter failures = new AdFailureEmitter(listener(AdFailureEmitter.Listener.class));
    private final AppEventEmitter appEvents = new AppEventEmitter(listener(AppEventEmitter.Listener.class));
    private final VideoEmitter videos = new VideoEmitter(listener(VideoEmitter.Listener.class));
    private final OverlayEmitter overlays = new OverlayEmitter(listener(OverlayEmitter.Listener.class));
    private final RewardEmitter rewards = new RewardEmitter(listener(RewardEmitter.Listener.class));

    /** A listener of the given type that notes "Emitter.event args" for each call. */
    private <L> Set<ListenerEntry<L>> listener(Class<L> type) {
        // A nested listener type takes its declaring class's name, so ClickEmitter.Listener gives
        // "ClickEmitter". The top-level AdLoadedListener has no declaring class and keeps its own
        // name, which is why load notes read "AdLoadedListener.onAdLoaded".
        String emitter = (type.getDeclaringClass() != null ? type.getDeclaringClass() : type).getSimpleName();
        L listener = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder note = new StringBuilder(emitter + "." + method.getName());
            // A call with no arguments passes args as null, so it is replaced by an empty array. A
            // RewardItem is written as type, "x", amount, so "coins" with 5 gives "coinsx5"; any
            // other argument goes through StringBuilder.append(Object).
            for (Object arg : args == null ? new Object[0] : args) {
                note.append(' ').append(arg instanceof RewardItem ? ((RewardItem) arg).type + "x" + ((RewardItem) arg).amount : arg);
            }
            heard.add(note.toString());
            return null;
        }));
        Set<ListenerEntry<L>> entries = new HashSet<>();
        // One entry per emitter, paired with a direct executor.
        entries.add(new ListenerEntry<>(listener, MoreExecutors.directExecutor()));
        return entries;
    }

    @Test
    public void remoteAndBaseListenersRouteToTheirEmitters() throws Exception {
        // The remote listener is wired to all nine emitters.
        RemoteAdListener remote = new RemoteAdListener(clicks, impressions, adEvents, loads, failures, appEvents, videos, overlays, rewards);
        remote.onAdClicked();
        remote.onAdImpression();
        remote.onAdLeftApplication();
        remote.onAdLoaded();
        remote.onAdFailed(3);
        remote.onAppEvent("name", "data");
        remote.onAdOpened();
        remote.onAdClosed();
        remote.onVideoStart();
        remote.onVideoPause();
        remote.onVideoPlay();
        remote.onVideoEnd();
        remote.onRewardedVideoCompleted();
        remote.onRewarded(new RemoteRewardItem("coins", 5));
        remote.onRewarded(new RewardItem("gems", 2));
        remote.onAdFailedToLoad(1);
        remote.onMessage("dropped");
        // Seventeen calls give fifteen notes. onVideoPlay arrives as
        // RewardEmitter.onRewardedVideoStarted and onVideoEnd as onRewardedVideoCompleted,
        // followed by the direct onRewardedVideoCompleted. The RemoteRewardItem is noted as a
        // RewardItem ("coinsx5"). onAdFailedToLoad and onMessage leave no note.
        assertEquals(asList("ClickEmitter.onAdClicked", "ImpressionEmitter.onAdImpression", "AdEventEmitter.onAdLeftApplication",
                "AdLoadedListener.onAdLoaded", "AdFailureEmitter.onAdFailed 3", "AppEventEmitter.onAppEvent name data",
                "OverlayEmitter.onAdOpened", "OverlayEmitter.onAdClosed", "VideoEmitter.onVideoStart", "VideoEmitter.onVideoPause",
                "RewardEmitter.onRewardedVideoStarted", "RewardEmitter.onRewardedVideoCompleted", "RewardEmitter.onRewardedVideoCompleted",
                "RewardEmitter.onRewarded coinsx5", "RewardEmitter.onRewarded gemsx2"), heard);

        // Cleared so that only the base listener's notes are compared next.
        heard.clear();
        // The base listener gets no failure or reward emitter.
        BaseAdListener base = new BaseAdListener(clicks, impressions, adEvents, loads, appEvents, overlays, videos);
        base.onVideoPlay();
        base.onVideoEnd();
        base.onAdFailed(3);
        base.onRewardedVideoCompleted();
        base.onRewarded(new RewardItem("gems", 2));
        // Here play and end reach VideoEmitter under their own names, and the failure, completion
        // and reward calls leave no note.
        assertEquals(asList("VideoEmitter.onVideoPlay", "VideoEmitter.onVideoEnd"), heard);
    }

    @Test
    public void adapterCallbacksReachTheirEmittersThroughTheProxy() throws Exception {
        AdapterListenerProxy proxy = new AdapterListenerProxy();
        // The proxy forwards to this delegate; every callback passes null in place of its adapter
        // argument.
        proxy.setDelegate(new AdapterAdListener(null, overlays, clicks, adEvents, rewards));
        proxy.onAdOpened(null);
        proxy.onVideoStarted(null);
        proxy.onRewarded(null, new RewardItem("coins", 5));
        proxy.onVideoCompleted(null);
        proxy.onAdClicked(null);
        proxy.onAdLeftApplication(null);
        proxy.onAdClosed(null);
        proxy.onAdLoaded(null);
        proxy.onAdFailedToLoad(null, 1);
        proxy.onInitializationSucceeded(null);
        // Ten calls give seven notes. onVideoStarted goes to RewardEmitter.onRewardedVideoStarted
        // and onVideoCompleted goes to AdEventEmitter.onRewardedVideoCompleted. The loaded,
        // failed-to-load and initialization callbacks leave no note.
        assertEquals(asList("OverlayEmitter.onAdOpened", "RewardEmitter.onRewardedVideoStarted", "RewardEmitter.onRewarded coinsx5",
                "AdEventEmitter.onRewardedVideoCompleted", "ClickEmitter.onAdClicked", "AdEventEmitter.onAdLeftApplication",
                "OverlayEmitter.onAdClosed"), heard);
    }

    @Test
    public void oneShotViewTrackerBindsOnlyTheFirstViewAndPassesEventsOnlyAfterIt() {
        ImpressionRecorder recorder = new ImpressionRecorder();
        // The tracker is built from the click and impression emitters, the recorder, a ViewBinder
        // on clicks and a RenderTracker on loads.
        OneShotViewTracker tracker = OneShotViewTrackerFactory.create(clicks, impressions, recorder, new ViewBinder(clicks), new RenderTracker(loads));
        tracker.onAdClicked();
        tracker.onAdImpression();
        // With no view attached yet, the click and the impression produce no note and no recorded
        // impression.
        assertEquals(asList(), heard);
        assertEquals(0, recorder.impressions);

        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        tracker.onViewAttached(first);
        // Only the first view attached binds; the second attach must have no effect.
        tracker.onViewAttached(second);
        second.performClick();
        first.performClick();
        tracker.onAdClicked();
        tracker.onAdImpression();
        // The single onAdLoaded comes from the one bind. Clicking second adds nothing, clicking
        // first adds one click, and the tracker's own click and impression follow.
        assertEquals(asList("AdLoadedListener.onAdLoaded", "ClickEmitter.onAdClicked", "ClickEmitter.onAdClicked",
                "ImpressionEmitter.onAdImpression"), heard);
        // The recorder also counts the impression, but only the one made after binding.
        assertEquals(1, recorder.impressions);
    }
}
