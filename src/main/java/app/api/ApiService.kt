package app.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import sk.talberel.recipe.search.api.ApiResponse

/**
 * The app's API: one POST with the app id, answered by its settings and video categories.
 */
interface ApiService {

    /**
     * Returns a Retrofit Call, so the caller chooses whether to run it synchronously or queued.
     */
    @POST("app-data")
    fun getAppData(@Body body: JsonObject): Call<ApiResponse>

    companion object {
        /** Built once by PurchaseSyncObserver and reused by later calls. */
        var instance: ApiService? = null
    }
}
