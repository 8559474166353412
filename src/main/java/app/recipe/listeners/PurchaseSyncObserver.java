package app.recipe.listeners;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.billing.AdViewModel;
import app.api.ApiService;
import app.settings.CookiePrefs;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.AndroidApp;

/**
 * On the splash screen, acknowledges pending purchases, then either continues or fetches app data
 * from the server at most once a day.
 */
public final class PurchaseSyncObserver implements Observer {
    public final AndroidApp application;

    public final SplashActivity splashActivity;

    public PurchaseSyncObserver(AndroidApp androidApp, SplashActivity splashActivity) {
        this.application = androidApp;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdViewModel adViewModel = this.application;
        SplashActivity splashActivity = this.splashActivity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(adViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The observed value is not used; purchases are read from the view model's current value.
        List<Purchase> purchases = adViewModel.purchases.d();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase without an acknowledged field counts as acknowledged, so only an
                // explicit false triggers acknowledgement.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    adViewModel.getBillingManager().acknowledgePurchase(purchase);
                }
            }
            // Runs only when a purchase list exists, after the acknowledgement requests are sent.
            adViewModel.refreshAdsRemoved();
        }
        CookiePrefs prefs = CookiePrefs.INSTANCE;
        Intrinsics.checkNotNullParameter("last_update", "key");
        // Skips the server request when the last update is less than a day old
        if (CookiePrefs.preferences.getLong("last_update", 0L) + 86400000 > System.currentTimeMillis()) {
            splashActivity.proceed();
            return;
        }
        // Request body is a JSON object holding only the app identifier.
        e.c.e.q body = new e.c.e.q();
        e.c.e.s appValue = new e.c.e.s((Object) "sk.talberel.makeup");
        body.a.put("app", appValue);
        // Builds the API client once and keeps it in ApiService.Companion.instance; later calls
        // reuse it.
        if (ApiService.Companion.instance == null) {
            j.v platform = j.v.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            h.v.a urlBuilder = new h.v.a();
            urlBuilder.c(null, "https://api.example:443/api/");
            h.v baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            // Relative endpoint paths need a base URL ending in a slash, so any other base URL
            // fails early.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            e.c.e.i_2 gson = new e.c.e.i_2();
            converterFactories.add(new j.f0.a.a(gson));
            h.z client = new h.z();
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            j.i_2 defaultAdapterFactory = new j.i_2(executor);
            // The platform-specific adapter factory is added before the default one only when
            // platform.b is set.
            adapterFactories.addAll(platform.b ? Arrays.asList(new j.e_2.a[]{j.g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
            // Converter order matters: the first factory that accepts a type is used, so the
            // built-in converter is checked before Gson.
            converters.add(new j.c_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.b ? Collections.singletonList(j.r.a) : Collections.emptyList());
            j.a0 retrofit = new j.a0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories),
                    executor, false);
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(ApiService.class);
            while (!deque.isEmpty()) {
                Class type = (Class) deque.removeFirst();
                // Generic service interfaces, including any super-interface, are rejected before a
                // proxy is made.
                if (type.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(type.getName());
                    if (type != ApiService.class) {
                        builder.append(" which is an interface of ");
                        builder.append(ApiService.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, type.getInterfaces());
            }
            // When retrofit.g is set, every non-static method is prepared now rather than on first
            // call.
            if (retrofit.g) {
                j.v platform2 = j.v.a;
                for (Method method : ApiService.class.getDeclaredMethods()) {
                    // Default interface methods are skipped only when the platform supports them.
                    if (!(platform2.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            ApiService.Companion.instance = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new j.z(retrofit, ApiService.class));
        }
        ApiService api = ApiService.Companion.instance;
        Intrinsics.checkNotNull(api);
        // Splash continues only from AppDataCallback on this path, not from here.
        api.getAppData(body).p(new AppDataCallback(splashActivity));
    }
}
