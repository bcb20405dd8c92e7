// Stand-in for the ad SDK's ad response: what the ad service answered, set field by field.
package unnamed;

import android.webkit.WebSettings;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class AdResponse
{
    public List<String> adapterClassNames;
    public JSONObject adapterConfig;
    public HtmlSource htmlSource;
    public List<AdSizeSpec> adSizes;
    public boolean isTestAd;
    public Consumer<WebSettings> webViewSettings;
    public int orientation;
    public String adUrl;
    public boolean isCustomCloseBlocked;
    public boolean isClosableAreaDisabled;
    
    public static final class HtmlSource
    {
        public final String baseUrl;
        public final String html;
        
        public HtmlSource(final String baseUrl, final String html) {
            this.baseUrl = baseUrl;
            this.html = html;
        }
    }
}
