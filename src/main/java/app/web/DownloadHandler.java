package app.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens a WebView download in another app instead of downloading it in place.
 */
public final class DownloadHandler implements DownloadListener {
    public final FragmentActivity activity;
    public final ZeroWebViewFragment webFragment;

    public DownloadHandler(FragmentActivity activity, ZeroWebViewFragment zeroWebViewFragment) {
        this.activity = activity;
        this.webFragment = zeroWebViewFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent("android.intent.action.QUICK_VIEW");
        intent.setDataAndType(Uri.parse(url), mimeType);
        // QUICK_VIEW with the MIME type is used only if some activity handles it. The VIEW
        // fallback carries no type, and if nothing handles it the download is ignored.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.webFragment.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent("android.intent.action.VIEW");
        intent2.setData(Uri.parse(url));
        try {
            this.webFragment.startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            // No app can open this link.
        }
    }
}
