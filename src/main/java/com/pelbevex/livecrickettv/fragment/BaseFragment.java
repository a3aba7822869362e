/*
 * Gives fragments one place for connectivity checks, pull-to-refresh progress, toasts and building
 * the Retrofit ApiCall. Each helper stands alone, and none keeps state between calls.
 * mGetRetroObject builds a new client on every call, so callers that reuse one client should keep
 * the returned ApiCall.
 */
package com.pelbevex.livecrickettv.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbevex.livecrickettv.utility.ApiCall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network, progress and toast helpers shared by the app's androidx fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        // Callers must check for null before use, since a detached fragment has no activity.
        return getActivity();
    }

    public boolean isNetworkAvailable() {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only between attach and detach.
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showProgress(SwipeRefreshLayout swipeRefreshLayout) {
        // A null layout is ignored, so screens without pull-to-refresh can still call this.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void hideProgress(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same client settings as the activities' mSetRetroFitObject.
     */
    public ApiCall mGetRetroObject(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Both the connect and read timeouts are 180 seconds, so a slow server can hold a call for
        // up to three minutes each way.
        httpClient.connectTimeout(180, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        // OkHttp retries once a connection fails before reporting the error.
        httpClient.retryOnConnectionFailure(true);
        // Retrofit rejects a base URL whose path does not end with "/", throwing
        // IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()
                .create(ApiCall.class);
    }

    public void showToast(Context context, String message) {
        // A null context is ignored, so a callback after detach does not crash here.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
