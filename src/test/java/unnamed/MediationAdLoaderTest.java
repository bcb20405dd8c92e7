/*
 * Runs mediated loads through MediationAdLoader, an AdapterCache over an AdapterLoader, and an
 * AdapterAdLoader posting to the main executor. TestAdapter is created from its class name and
 * records each call as a string. The tests cover the loading path: an unknown class is skipped, a
 * new adapter is initialized before loadAd, and the result is the component's OverlayAd. They also
 * cover adapter failures, no-fill and the adapter creators. TestAdapter's static fields outlive
 * each test, so every test sets startInitialized first, and the shared no-fill flag is reset after
 * each test.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A mediated load through AdapterCache, AdapterAdLoader and MediationAdLoader. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdLoaderTest {
    /** An ad network's adapter, created by class name; it records what the SDK asks of it. */
    public static class TestAdapter implements MediationAdapter {
        /**
         * Returned by isInitialized; it is static because the adapter is created by reflection, so
         * the test cannot set it on an instance first.
         */
        static boolean startInitialized;
        /**
         * The constructor stores each new instance here, so a test can reach the adapter the
         * loader created.
         */
        static TestAdapter last;
        final List<String> calls = new ArrayList<>();
        /**
         * Kept from initialize so the test can fire the adapter's callbacks.
         */
        RewardedAdapterListener listener;

        public TestAdapter() {
            last = this;
        }

        @Override public boolean isInitialized() { return startInitialized; }
        /**
         * serverParameters arrive as the text of adapterConfig, {"unit":1}.
         */
        @Override public void initialize(WrappedObject context, RequestTargeting adRequest, String userId, RewardedAdapterListener listener, String serverParameters) {
            this.listener = listener;
            calls.add("initialize " + serverParameters);
        }
        @Override public void loadAd(RequestTargeting adRequest, String serverParameters) { calls.add("loadAd " + serverParameters); }
        @Override public void setImmersiveMode(boolean immersive) { calls.add("immersive " + immersive); }
        @Override public void showVideo() { calls.add("showVideo"); }
    }

    public static class TestLegacyAdapter implements LegacyAdapter {
    }

    /**
     * The same capture pattern as in CustomRenderAdLoaderTest, for overlay components.
     */
    static class CapturingBuilder extends OverlayComponentBuilder {
        OverlayComponent built;

        @Override
        public OverlayComponent build(AdRequestContext requestContext, OverlayModule module) {
            return built = super.build(requestContext, module);
        }
    }

    private static final String ADAPTER = TestAdapter.class.getName();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdapterCache cache = new AdapterCache(new AdapterLoader());
    private final CapturingBuilder builder = new CapturingBuilder();
    private final AdRequestBundle request = new AdRequestBundle(new RequestTargeting(new AdSizeSpec(320, 50), new Bundle()));
    /**
     * The adapter loader posts to the main executor, so a load started from a callback waits until
     * the main looper runs.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final MediationAdLoader loader = new MediationAdLoader(new TaskGraph(), new BackgroundExecutor(MoreExecutors.directExecutor()), cache, new AdapterAdLoader(context, context.getMainExecutor(), builder));

    @After
    public void resetFlags() {
        // The flag lives in process-wide singletons, so it is reset to keep the no-fill setting
        // from leaking into other tests.
        ClientSingletons.flags().set(Flags.adapterFailureAsNoFill, false);
    }

    /**
     * With no names the list is empty, which canRender declines.
     */
    static AdResponse response(String... adapterClassNames) throws Exception {
        AdResponse response = new AdResponse();
        response.adapterClassNames = asList(adapterClassNames);
        response.adapterConfig = new JSONObject("{\"unit\":1}");
        return response;
    }

    static Throwable failure(Future<?> future) throws InterruptedException {
        // Asserting completion first keeps get from blocking on a pending future.
        assertTrue("the future has completed", future.isDone());
        try {
            future.get();
            // fail throws, so the return only satisfies the compiler.
            fail("the future succeeded");
            return null;
        } catch (ExecutionException ex) {
            return ex.getCause();
        }
    }

    @Test
    public void loadsTheFirstCreatableAdapterAfterItsInitializationAndYieldsTheWrappedAd() throws Exception {
        TestAdapter.startInitialized = false;
        // The first class name cannot be created, so the loader moves on to TestAdapter.
        AdResponse response = response("no.such.Adapter", ADAPTER);
        response.isTestAd = true;
        Future<?> ad = loader.render(request, response);

        TestAdapter adapter = TestAdapter.last;
        assertEquals(asList("initialize {\"unit\":1}"), adapter.calls);
        // Until this callback, loadAd is not called.
        adapter.listener.onInitializationSucceeded(null);
        assertEquals("the load waits for the executor", 1, adapter.calls.size());
        // Running the main looper lets the posted load execute.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loadAd {\"unit\":1}", adapter.calls.get(1));
        // isTestAd must set render_test_ad_label in the AdMobAdapter network extras of the shared
        // request.
        assertTrue(request.request.params.adRequest.networkExtras.getBundle(AdMobAdapter.class.getName()).getBoolean("render_test_ad_label"));
        // The future stays pending until the adapter reports onAdLoaded.
        assertFalse(ad.isDone());

        adapter.listener.onAdLoaded(null);
        OverlayAd overlayAd = (OverlayAd) ad.get();
        assertSame(builder.built.ad(), overlayAd);
        overlayAd.show(true, context);
        // show(true, ...) calls setImmersiveMode(true) and then showVideo, as calls 2 and 3.
        assertEquals(asList("immersive true", "showVideo"), adapter.calls.subList(2, 4));
        // The adapter's later callbacks reach the component's emitters.
        List<String> clicks = new ArrayList<>();
        builder.built.clickEmitter().addListener(() -> clicks.add("click"), MoreExecutors.directExecutor());
        adapter.listener.onAdClicked(null);
        assertEquals(asList("click"), clicks);
    }

    @Test
    public void failsWithTheAdapterCodeOrNoFillOrWhenNoAdapterCanBeCreated() throws Throwable {
        // An adapter that is already initialized gets loadAd at once, with no initialize call.
        TestAdapter.startInitialized = true;
        Future<?> first = loader.render(request, response(ADAPTER));
        assertEquals("an initialized adapter loads at once", asList("loadAd {\"unit\":1}"), TestAdapter.last.calls);
        // The cache returns the same wrapper for a class name, so this is the proxy the loaded
        // adapter reports through.
        AdapterListenerProxy proxy = cache.create(ADAPTER, null).listener;
        proxy.onAdFailedToLoad(null, 2);
        AdapterFailureException failed = (AdapterFailureException) failure(first);
        assertEquals("adapter " + ADAPTER + " failed to load", failed.getMessage());
        // The message names the adapter class, and errorCode is the code from the callback, 2.
        assertEquals(2, failed.errorCode);

        ClientSingletons.flags().set(Flags.adapterFailureAsNoFill, true);
        Future<?> second = loader.render(request, response(ADAPTER));
        proxy.onAdFailedToLoad(null, 2);
        // With adapterFailureAsNoFill on, the same adapter code 2 comes back as 3.
        assertEquals(3, ((AdapterFailureException) failure(second)).errorCode);

        Throwable none = failure(loader.render(request, response("no.such.Adapter")));
        // When no name can be created, the failure carries this message.
        assertEquals("unable to instantiate mediation adapter class", none.getMessage());
    }

    @Test
    public void adapterListsAndCreators() throws Throwable {
        assertFalse(loader.canRender(request, response()));
        assertTrue(loader.canRender(request, response(ADAPTER)));

        // The cache returns one wrapper per class name, while the legacy creator builds a new
        // adapter and a new listener on each call and returns null for an unknown class.
        assertSame(cache.create(ADAPTER, null), cache.create(ADAPTER, null));
        LegacyAdapterCreator legacy = new LegacyAdapterCreator(new AdapterLoader());
        AdapterWrapper<LegacyAdapter, LegacyAdapterListenerProxy> one = legacy.create(TestLegacyAdapter.class.getName(), null);
        AdapterWrapper<LegacyAdapter, LegacyAdapterListenerProxy> two = legacy.create(TestLegacyAdapter.class.getName(), null);
        assertNotSame(one.adapter, two.adapter);
        assertNotSame(one.listener, two.listener);
        assertNull(legacy.create("no.such.Adapter", null));
    }
}
