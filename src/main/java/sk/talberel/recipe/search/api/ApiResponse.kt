/*
 * Describes the JSON response that Gson maps into objects. It holds a status, a message and a data
 * object with app settings and categories, each category carrying videos. @Keep stops shrinking
 * from removing or renaming these classes.
 */
package sk.talberel.recipe.search.api

import androidx.annotation.Keep
import app.settings.AppSettings
import app.model.Video
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: Data
) {


    @Keep
    data class Data(
        @SerializedName("settings")
        val appSettings: AppSettings,
        @SerializedName("categories")
        val categories: List<ApiCategory>

    )


    @Keep
    data class ApiCategory(
        @SerializedName("icon_url")
        val image: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("videos")
        val videos: List<Video>
    )
}
