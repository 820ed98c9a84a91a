/*
 * Opens a plot's detail screen, first downloading and unpacking its resources into the cache when
 * they are not already on disk. openPlot maps the plot id to a directory. checkFile scans that
 * directory in the background and either downloads or launches at once. downloadPlot fetches the
 * zip, unpacks it and then launches. Both paths end in launchDetail, which picks the activity and
 * motor flag by id and passes the extracted file paths. The show and dismiss callbacks wrap only
 * the download path, and each is posted to the UI thread.
 */
package com.seltanix.weibu.ui.plot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.common.bean.PlotDataBean
import com.seltanix.weibu.common.utils.LLog
import com.seltanix.weibu.tool.home.activity.PlotDetailsServiceActivity
import com.seltanix.weibu.tool.home.activity.PlotGoldenDetailsServiceActivity
import com.seltanix.weibu.tool.home.activity.PlotSixDetailsServiceActivity
import com.seltanix.weibu.tool.home.activity.PlotThreeDetailsServiceActivity
import me.hgj.jetpackmvvm.ext.util.LogI
import java.io.IOException

class PlotUtils(val context: Context) {
    /**
     * Each plot with id n lives in baseDir/plot<n>, and its zip is saved as baseDir/plot<n>.zip
     * before being unpacked into that directory.
     */
    var baseDir = (context.applicationContext.cacheDir).toString() + "/plot"
    var plot1Dir = "$baseDir/plot1"
    var plot2Dir = "$baseDir/plot2"
    var plot3Dir = "$baseDir/plot3"
    var plot4Dir = "$baseDir/plot4"
    var plot5Dir = "$baseDir/plot5"
    var plot6Dir = "$baseDir/plot6"

    /**
     * Ids other than 1 to 6 match no branch, so nothing opens and neither callback runs.
     */
    fun openPlot(plot: PlotDataBean.Plot, dismiss: () -> Unit, show: () -> Unit) {
        if (FileUtils.createOrExistsDir(MuSeApplication.plotCacheDir)) {
            when (plot.id) {
                1 -> checkFile(plot, plot1Dir, dismiss, show)

                2 -> checkFile(plot, plot2Dir, dismiss, show)

                3 -> checkFile(plot, plot3Dir, dismiss, show)

                4 -> checkFile(plot, plot4Dir, dismiss, show)

                5 -> checkFile(plot, plot5Dir, dismiss, show)

                6 -> checkFile(plot, plot6Dir, dismiss, show)

            }


        } else {
            LLog.i("主目录创建失败")
        }
    }

    fun checkFile(plot: PlotDataBean.Plot, path: String, dismiss: () -> Unit, show: () -> Unit) {
        // The directory scan, and any download or launch it leads to, runs off the main thread on
        // a fixed pool of five threads.
        ThreadUtils.executeByFixed(5, object : ThreadUtils.SimpleTask<Any>() {
            override fun onSuccess(result: Any?) {
            }

            override fun doInBackground(): Any {
                val childFileList = FileUtils.listFilesInDir(path)
                // Fewer than two entries counts as absent or incomplete, so a directory holding a
                // single file triggers a fresh download. Past this check at least two entries
                // exist, so index zero below is present.
                if (childFileList.size < 2) {
                    PlotUtils@ downloadPlot(plot, dismiss, show)
                    //不存在剧情目录文件，下载剧情
                } else {
                    //文件能查询到，直接进入舞蹈
                    val allFileList = FileUtils.listFilesInDir(path, true)
                    val stringList = arrayListOf<String>()
                    allFileList.forEach {
                        stringList.add(it.absolutePath)
                    }
                    // The first entry of the recursive listing becomes the primary url, and every
                    // path found is passed along as listUrl.
                    launchDetail(plot, allFileList[0].absolutePath, stringList)
                }
                return true
            }
        })
    }

    private fun downloadPlot(plot: PlotDataBean.Plot, dismiss: () -> Unit, show: () -> Unit) {
        // show runs before the request starts, and dismiss is posted on each completion or error
        // path below.
        ThreadUtils.runOnUiThread {
            show()
        }
        LLog.i("开始下载剧情", plot.scene.zip)
        LLog.i("开始下载剧情", MuSeApplication.plotCacheDir.absolutePath)
        // For plot id 2 the archive is saved as baseDir/plot2.zip and unpacked into baseDir/plot2,
        // the same directory that checkFile scans.
        val zipName = "plot${plot.id}.zip"
        val subDir = "/plot${plot.id}"
        AndroidNetworking.download(plot.scene.zip, baseDir, zipName)//下载资源包地址
                .setTag("downloadPlot")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener { downLoadedBytes, totalBytes -> /*下载进度*/
                    LLog.i("下载压缩包进度", "$downLoadedBytes")
                }
                .startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {  /*下载完成*/
                        //下载完成，开始解压文件
                        LogI("下载完成")
                        try {
                            val filesInSubfolder = ZipUtils.unzipFile("$baseDir/$zipName", "$baseDir$subDir")
                            // The archive is deleted only after an unzip that returns a non-null
                            // result. On a null result the zip stays on disk and no screen is
                            // launched, though dismiss still runs.
                            if (filesInSubfolder != null) {
                                val stringList = arrayListOf<String>()
                                filesInSubfolder.forEach {
                                    stringList.add(it.absolutePath)
                                    LogI("解压文件目录地址", it.path)
                                }
                                //删除zip包
                                FileUtils.delete("$baseDir/$zipName")
                                val url = filesInSubfolder[0].absolutePath
                                launchDetail(plot, url, stringList)

                            }
                            ThreadUtils.runOnUiThread {
                                dismiss()
                            }

                        } catch (e: IOException) {
                            // On a failed unzip the archive and the partly filled plot directory
                            // are removed, so the next checkFile sees fewer than two entries and
                            // downloads again.
                            e.printStackTrace()
                            //删除zip，以及删除子目录
                            FileUtils.delete("$baseDir/$zipName")

                            // subDir is /plot<id>, so only the directory for this plot's id is
                            // deleted; for id 3 only plot3Dir matches.
                            if (subDir.contains("plot1") && FileUtils.isDir(plot1Dir)) {
                                FileUtils.delete(plot1Dir)
                            }
                            if (subDir.contains("plot2") && FileUtils.isDir(plot2Dir)) {
                                FileUtils.delete(plot2Dir)
                            }
                            if (subDir.contains("plot3") && FileUtils.isDir(plot3Dir)) {
                                FileUtils.delete(plot3Dir)
                            }
                            if (subDir.contains("plot4") && FileUtils.isDir(plot4Dir)) {
                                FileUtils.delete(plot4Dir)
                            }
                            if (subDir.contains("plot5") && FileUtils.isDir(plot5Dir)) {
                                FileUtils.delete(plot5Dir)
                            }
                            if (subDir.contains("plot6") && FileUtils.isDir(plot6Dir)) {
                                FileUtils.delete(plot6Dir)
                            }
                            ThreadUtils.runOnUiThread {
                                dismiss()

                            }
                        }
                    }

                    // On a download error nothing is unpacked or launched; only the loading UI is
                    // dismissed.
                    override fun onError(anError: ANError) {   /*下载出错*/
                        LLog.i("下载出错")
                        ThreadUtils.runOnUiThread {

                            dismiss()
                        }
                    }
                })
    }

    private fun launchDetail(plot: PlotDataBean.Plot, url: String, listUrl: ArrayList<String>) {
        // Ids 3, 5 and 6 have their own detail activities, while 1, 2, 4 and any other id use
        // PlotDetailsServiceActivity.
        var cls = when (plot.id) {
            3 -> PlotThreeDetailsServiceActivity::class.java
            5 -> PlotGoldenDetailsServiceActivity::class.java
            6 -> PlotSixDetailsServiceActivity::class.java
            else -> {
                PlotDetailsServiceActivity::class.java
            }
        }
        // Only ids 1 and 2 are flagged dualMotor; for example, id 4 opens
        // PlotDetailsServiceActivity with dualMotor false.
        val dualMotor = when (plot.id) {
            1 ->
                true
            2 ->
                true
            3 ->
                false
            4 ->
                false
            5 ->
                false
            6 ->
                false
            else -> false
        }
        val bundle = Bundle()
        bundle.putSerializable("data", plot)
        bundle.putString("url", url)
        bundle.putStringArrayList("listUrl", listUrl)
        bundle.putBoolean("dualMotor", dualMotor)
        // plotName follows the directory naming, so id 5 sends plot5.
        bundle.putString("plotName", "plot" + plot.id)
        val intent = Intent(context, cls)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
