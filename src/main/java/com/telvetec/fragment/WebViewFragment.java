/*
 * Shows one of two fixed web pages in a WebView, chosen by the "from" string passed to
 * getInstance. "tnc", in any letter case, picks the terms page, and any other value picks the
 * about page. The same value picks the screen-name event in onCreateView and the toolbar title in
 * onResume, while the page client cancels any load that hits a certificate error.
 */
package com.telvetec.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvetec.R;
import com.telvetec.activity.HomeActivity;
import com.telvetec.application.AppController;

public class WebViewFragment extends Fragment{

    WebView webView;
    String from;

    /**
     * Create the fragment here rather than with the bare constructor, because onCreate reads
     * "from" back from these arguments. The value must also be non-null, since it is compared with
     * equalsIgnoreCase later.
     */
    public static WebViewFragment getInstance(String from) {
        WebViewFragment fragment=new WebViewFragment();
        Bundle bundle=new Bundle();
        bundle.putString("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from=getArguments().getString("from");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_web_view,container,false);

        webView=  view.findViewById(R.id.webView);
        // JavaScript is enabled before the first loadUrl so the loaded page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SSLStrictWebViewClient());
        if(from.equalsIgnoreCase("tnc")) {
            webView.loadUrl("https://api.dining-app.example/index.php/app/term_condition");
            AppController.fireScreenNameEvent("Terms & conditions");
        } else {
            webView.loadUrl("https://api.dining-app.example/index.php/app/aboutus");
            AppController.fireScreenNameEvent("About Us");
        }
        return view;
    }

    /**
     * The host must be a HomeActivity. The title follows "from" in the same way as onCreateView,
     * and the remaining calls reset the shared toolbar, menus and drawer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(from.equalsIgnoreCase("tnc")) {
            ((HomeActivity)getActivity()).homeToolbarTxt.setText(R.string.terms_conditions);
        } else {
            ((HomeActivity)getActivity()).homeToolbarTxt.setText(R.string.about_us);
        }
        ((HomeActivity)getActivity()).editProfile.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).setDefaultStyle();
        ((HomeActivity)getActivity()).menuImage.setImageDrawable(getResources().getDrawable(R.mipmap.icn_menu));
        ((HomeActivity)getActivity()).bottomMenu.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).menuImage.setTag("menu");
        ((HomeActivity)getActivity()).refreshBtn.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).infoBtn.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Installed in onCreateView. It overrides only the certificate-error callback, so navigation
     * keeps WebView's default handling.
     */
    private class SSLStrictWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // never load a page whose certificate failed validation
            handler.cancel();
        }
    }
    /**
     * Loads each requested URL into the same WebView and returns true to mark the request as
     * handled here.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
