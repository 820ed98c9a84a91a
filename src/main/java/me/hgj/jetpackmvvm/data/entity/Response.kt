/*
 * Plain, non-data class bundling a message, an Int error code and a Boolean result flag.
 */
package me.hgj.jetpackmvvm.data.entity

class Response (
        val msg:String,
        val errorCode:Int,
        val result:Boolean
)
