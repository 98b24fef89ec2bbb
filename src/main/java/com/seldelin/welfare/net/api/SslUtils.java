/*
 * Builds TLS objects from certificates bundled as raw resources. createTrustManagers loads any
 * number of certificate streams into an in-memory KeyStore and turns it into trust managers.
 * createSocketFactory wraps those trust managers in a TLS SSLContext. ApiClient uses the two
 * resource ids below for its debug client.
 */
package com.seldelin.welfare.net.api;

import android.content.Context;
import android.util.Log;

import com.seldelin.welfare.R;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    /**
     * Package-private so that ApiClient can open the same resources for its matching trust
     * manager.
     */
    static int appCertResId = R.raw.ygflh;
    static int merchantCertResId = R.raw.merchant;

    public static SSLSocketFactory createSocketFactory(Context context) {
        final String httpsTag = "httpDebug";
        // The class lock serializes concurrent builds. A new context and a new pair of streams are
        // made on every call.
        synchronized (SslUtils.class) {
            //读取证书的流
            final InputStream certin1 = context.getResources().openRawResource(appCertResId);
            final InputStream certin2 = context.getResources().openRawResource(merchantCertResId);

            SSLContext sc = null;
            try {
                // Returns null only if the platform has no TLS implementation.
                sc = SSLContext.getInstance("TLS");
            } catch (NoSuchAlgorithmException e) {
                Log.e(httpsTag, "createSingleSSLSocketFactory", e);
                return null;
            }
            TrustManager[] trustManagers = createTrustManagers(certin1, certin2);

            try {
                // No key managers are passed, so no client certificate is presented. If
                // trustManagers is null, SSLContext.init falls back to the platform's default
                // trust.
                sc.init(null, trustManagers, new SecureRandom());
            } catch (KeyManagementException e) {
                Log.e(httpsTag, "createSingleSSLSocketFactory", e);
            }
            return sc.getSocketFactory();
        }
    }

    //不做任何校验的X509TrustManager
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager trustAllmanager = null;
        try {
            trustAllmanager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        } catch (Exception e) {
        }
        return trustAllmanager;
    }

    public static TrustManager[] createTrustAllManagers() {
        return new X509TrustManager[]{new TrustAllManager()};
    }

    /**
     * KeyStore.load(null, null) creates an empty store. Null streams are skipped, and each loaded
     * certificate gets the next alias, so (null, a, b) stores a as "0" and b as "1". Every stream
     * is closed even when parsing fails, but one unreadable certificate aborts the whole call with
     * null.
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        final String httpsTag = "httpDebug";
        try {
            //CertificateFactory用来证书生成
            CertificateFactory certificateFactory =
                    CertificateFactory.getInstance("X.509");
            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            //将证书放入KeyStore
            for (InputStream certin : certificates) {
                if (certin == null) {
                    continue;
                }
                Certificate certificate;
                try {
                    certificate = certificateFactory.generateCertificate(certin);
                } finally {
                    certin.close();
                }
                keyStore.setCertificateEntry(Integer.toString(index++), certificate);
            }
            // A trust manager factory initialized with this store trusts only chains ending in the
            // loaded certificates, not the system CAs.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            return trustManagers;

        } catch (Exception e) {
            Log.e(httpsTag, "SSLSocketFactoryUtils", e);
            //失败时返回null，由SSLContext使用系统默认的证书校验
            return null;
        }
    }

    //接受任意主机名
    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
