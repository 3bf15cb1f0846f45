/*
 * Static helpers that read a value from a query string or a comma-separated key=value list, build
 * file paths on shared external storage, and send an image file to one fixed app through a content
 * URI. The methods share no state and can be called in any order. Image file names are the current
 * time in milliseconds plus ".png".
 */
package com.dalvitro.dalvitro.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

class UrlParamFetcher {
    companion object {

        //根据url和要取出的key来获取对应的value
        fun getParamByKey(url: String, key: String): String {
            // Everything after the first "?" is split on "&". With no "?", indexOf returns -1, so
            // the whole url is parsed. For example, "a?x=1&y" with key "y" returns "".
            val strs =
                url.substring(
                    url.indexOf("?") + 1
                ).split("&")
            for (text in strs) {
                val ts =
                    text.split("=")
                // The first pair whose key matches wins. A pair with no "=" yields "", and a
                // missing key also returns "".
                if (ts[0] == key) {
                    return ts.getOrElse(1) { "" }
                }
            }
            return ""
        }

        fun getParamByUrlKey(url: String, key: String): String {
            // Parsing is the same, but only the text before the first comma is skipped and pairs
            // are split on commas. For example, "p,a=1,b=2" with key "b" gives "2".
            val strs =
                url.substring(
                    url.indexOf(",") + 1
                ).split(",")
            for (text in strs) {
                val ts =
                    text.split("=")
                if (ts[0] == key) {
                    return ts.getOrElse(1) { "" }
                }
            }
            return ""
        }

        /**
         * 获取存储保存的Url
         */
        fun getKeepOutput(): String {
            //vivo设备上优先使用自定义的目录
            if (Build.MANUFACTURER != null && Build.MANUFACTURER == "vivo") {
                val vivoDir = File(Environment.getExternalStorageDirectory().toString() + "/chicme")
                if (vivoDir.exists()) {
                    // This folder is only used when it already exists. Neither branch creates the
                    // target directory.
                    return vivoDir.getPath() + File.separator + System.currentTimeMillis() + ".png"
                }
            }
            // DCIM/Camera is preferred when it exists; otherwise the file goes straight under
            // DCIM.
            return if (File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/Camera").exists()) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".png"
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + System.currentTimeMillis() + ".png"
            }
        }

        /**
         * 获取外部存储的绝对路径(与拼接名称)
         */
        fun getExternalStorageDir(childPath: String): String {
            val path =
                Environment.getExternalStorageDirectory().path + "/" + childPath
            val file = File(path) //路径
            //创建目录
            if (!file.exists()) {
                // The result of mkdirs is ignored, so the returned path may point to a directory
                // that was not created.
                file.mkdirs()
            }
            return file.absolutePath
        }

        fun sharedToIns(context: Context, file: File) {
            // The authority must match a provider declared in the manifest; otherwise
            // getUriForFile throws IllegalArgumentException.
            var contentUri = FileProvider.getUriForFile(
                context,
                "com.amour.chicme.fileprovider",
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // These flags let the receiving app open the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            shareIntent.putExtra(Intent.EXTRA_TITLE, "share oneHope")
            // Only the one package set here can receive the intent. If it is not installed,
            // startActivity throws ActivityNotFoundException.
            shareIntent.setPackage("com.instagram.android")
            context.startActivity(shareIntent)
        }
    }
}
