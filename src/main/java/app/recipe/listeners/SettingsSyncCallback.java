/*
 * Handles the response of a Retrofit call that returns app settings and video categories. When the
 * body carries data, the settings are stored as JSON under settings and the categories go to
 * ExploreViewModel through updateCategories. The current time is then saved as last_update. A
 * failed call, a missing body or missing data still end in onSyncFinished.
 */
package app.recipe.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import app.settings.AppSettings;
import app.settings.CookiePrefs;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.VideoCategoryUpdateCoroutineKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sk.talberel.recipe.search.api.ApiResponse;

public final class SettingsSyncCallback implements Callback<ApiResponse> {
    public final SyncListener listener;
    public SettingsSyncCallback(SyncListener listner) {
        this.listener = listner;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Retrofit gives a null body for unsuccessful HTTP statuses, so those responses skip
        // straight to onSyncFinished.
        ApiResponse appVersion = response.body();
        if (appVersion != null) {
            ApiResponse.Data data = appVersion.getData();
            if (data != null) {
                AppSettings appSettings = data.getAppSettings();
                Gson gson = new Gson();
                StringWriter writer = new StringWriter();
                try {
                    // StringWriter does not throw, but the checked IOException declared by the
                    // JsonWriter path is wrapped in the unchecked JsonIOException; if it is
                    // thrown, onSyncFinished is not reached.
                    gson.toJson(appSettings, AppSettings.class, gson.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                String json = writer.toString();
                SharedPreferences preferences = CookiePrefs.prefs;
                // The settings and last_update keys are written by two separate apply calls, each
                // saved to disk in the background.
                preferences.edit().putString("settings", json).apply();
                // The listener doubles as the ViewModelStoreOwner of the ExploreViewModel whose DAO
                // stores the categories.
                ExploreViewModel viewModel = new ViewModelProvider(listener).get(ExploreViewModel.class);
                List<ApiResponse.ApiCategory> categories = data.getCategories();
                // stores the received categories in the background
                VideoCategoryUpdateCoroutineKt.updateCategories(viewModel, categories);
                // Milliseconds since the epoch, recorded only after the categories were handed on.
                long currentTimeMillis = System.currentTimeMillis();
                preferences.edit().putLong("last_update", currentTimeMillis).apply();
            }
        }
        listener.onSyncFinished();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        listener.onSyncFinished();
    }
}
