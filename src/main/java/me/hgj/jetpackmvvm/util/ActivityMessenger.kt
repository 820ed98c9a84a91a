package me.hgj.jetpackmvvm.util

/**
 * description: 配合 GhostFragment 转发 startActivityForResult 的结果；
 * sRequestCode 每次使用前加 1，保证每个 GhostFragment 的请求码不同
 */
object ActivityMessenger {
    var sRequestCode = 0
}
