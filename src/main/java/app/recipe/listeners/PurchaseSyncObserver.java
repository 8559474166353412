package app.recipe.listeners;

import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import app.billing.AdViewModel;
import app.api.ApiService;
import app.settings.CookiePrefs;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import sk.talberel.recipe.search.AndroidApp;

/**
 * On the splash screen, acknowledges pending purchases, then either continues or fetches app data
 * from the server at most once a day.
 */
public final class PurchaseSyncObserver implements Observer {
    public final AndroidApp application;

    public final BaseActivity splashActivity;

    public PurchaseSyncObserver(AndroidApp androidApp, BaseActivity splashActivity) {
        this.application = androidApp;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdViewModel adViewModel = this.application;
        BaseActivity splashActivity = this.splashActivity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(adViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The observed value is not used; purchases are read from the view model's current value.
        List<Purchase> purchases = adViewModel.purchases.getValue();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase without an acknowledged field counts as acknowledged, so only an
                // explicit false triggers acknowledgement.
                if (!purchase.isAcknowledged()) {
                    adViewModel.getBillingManager().acknowledgePurchase(purchase);
                }
            }
            // Runs only when a purchase list exists, after the acknowledgement requests are sent.
            adViewModel.refreshAdsRemoved();
        }
        CookiePrefs prefs = CookiePrefs.INSTANCE;
        Intrinsics.checkNotNullParameter("last_update", "key");
        // Skips the server request when the last update is less than a day old
        if (CookiePrefs.prefs.getLong("last_update", 0L) + DateUtils.DAY_IN_MILLIS > System.currentTimeMillis()) {
            splashActivity.proceed();
            return;
        }
        // Request body is a JSON object holding only the app identifier.
        JsonObject body = new JsonObject();
        JsonPrimitive appValue = new JsonPrimitive("sk.talberel.makeup");
        body.add("app", appValue);
        // Builds the API client once and keeps it in ApiService.Companion.instance; later calls
        // reuse it.
        if (ApiService.Companion.getInstance() == null) {
            // The base URL is a setting, so a test or a local run can point it at another server.
            String baseUrl = CookiePrefs.prefs.getString("api_url", "https://api.example:443/api/");
            Gson gson = new Gson();
            // Relative endpoint paths need a base URL ending in a slash, so any other base URL
            // fails early.
            // Converter order matters: the first factory that accepts a type is used, so the
            // built-in converter is checked before Gson.
            ApiService.Companion.setInstance(new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(new j.f0.a.a(gson)).build().create(ApiService.class));
        }
        ApiService api = ApiService.Companion.getInstance();
        Intrinsics.checkNotNull(api);
        // Splash continues only from SettingsSyncCallback on this path, not from here.
        api.getAppData(body).enqueue(new SettingsSyncCallback(splashActivity));
    }
}
