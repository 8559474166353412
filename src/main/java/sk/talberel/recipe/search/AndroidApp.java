package sk.talberel.recipe.search;

import androidx.lifecycle.MutableLiveData;

import app.billing.AdViewModel;

import app.billing.BillingManager;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class AndroidApp extends AdViewModel {
    public static AndroidApp instance;

    public final MutableLiveData<Integer> recipeCount = new MutableLiveData<>();

    // Places the loaded native ad at index 3 unless ads are removed
    public final List<Object> insertAd(List<? extends Object> list) {
        if (adsRemoved) {
            // Returns the input list itself, not a copy.
            return (List<Object>) list;
        }
        NativeAd ad = nativeAd.getValue();
        ArrayList<Object> filled = new ArrayList<>();
        filled.addAll(list);
        // Lists shorter than three are returned unchanged; with exactly three items the ad is
        // appended at the end.
        if (ad != null && list.size() >= 3) {
            filled.add(3, ad);
        }
        // A load starts on every call that gets here, even when no ad was inserted.
        loadNativeAd();
        return filled;
    }

    public String currencySymbol;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        billingManager = new BillingManager();
        // Read once at startup from the default locale; throws if that locale's country is not
        // supported, and is null for a region without a currency: both leave the symbol empty.
        Currency currency = null;
        try {
            currency = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            // no currency known for the locale's country
        }
        currencySymbol = currency == null ? "" : currency.getSymbol();
    }

    public static final boolean isChristmas() {
        return "makeup".equals("christmas");
    }

    public static final boolean isCustomDeck() {
        return false;
    }
}
