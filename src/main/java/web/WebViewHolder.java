/*
 * Holds one WebView, fixed when the holder is built.
 */
package web;

import android.webkit.WebView;

public final class WebViewHolder {

    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
