// Stand-in for the ad SDK's web view reward binder: lets the ad's page report a reward to the reward emitter.
package unnamed;

import android.webkit.JavascriptInterface;

final class WebViewRewardBinder
{
    private WebViewRewardBinder() {
    }
    
    static void bind(final AdWebView webView, final RewardEmitter rewardEmitter) {
        webView.getView().addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void reward(final String type, final int amount) {
                rewardEmitter.onRewarded(new RewardItem(type, amount));
            }
        }, "adReward");
    }
}
