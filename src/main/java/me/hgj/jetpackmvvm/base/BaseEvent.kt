package me.hgj.jetpackmvvm.base

/**
 * description: EventBus 事件，code 区分事件类型，data 为可选的附带数据
 */
class BaseEvent(val code: String, val data: Any? = null)
