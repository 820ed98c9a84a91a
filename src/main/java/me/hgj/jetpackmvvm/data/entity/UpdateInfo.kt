/*
 * App update description whose Gson SerializedName annotations map snake_case JSON keys such as
 * app_version onto camelCase properties.
 */
package me.hgj.jetpackmvvm.data.entity

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
        @SerializedName("app_log")
        val appLog: String,

        @SerializedName("app_path")
        val appPath: String,

        @SerializedName("app_url")
        val appUrl: String,

        @SerializedName("app_version")
        val appVersion: String,

        @SerializedName("is_forced")
        val isForced: Int,

        val name: String
)
