/*
 * Holds one AI character's full profile, from its persona prompt, look and personality fields to
 * its dubbing voice id and speech-synthesis resource id. It implements java.io.Serializable, so a
 * whole instance can go through Java serialization.
 */
package com.seltanix.weibu.common.bean.ai

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiRole(
    val status: Int,

    //角色Id
    val agentId: String,

    //创建用户id
    val userId: String,

    //外观
    val appearance: String,
    //头像地址
    val avatar: String,

    //生日
    val birthday: String,
    //职业
    val career: String,
    //人物性格
    val character: String,
    //封面地址
    val cover: String,
    //角色特点
    val feature: String,
    val greet: String,
    val id: Int,
    val label: Int,
    //角色姓名
    val name: String,
    //人设
    val prompt: String,
    //详情介绍
    val profile: String,
    //性别
    val sex: Int,
    //年龄
    val age: Int,
    val sort: Int,

    //角色配音id
    @SerializedName("voice_id")
    val voiceId: String,
    //语音合成资源id
    @SerializedName("resource_id")
    val ttsResourceId: String,
) : Serializable
