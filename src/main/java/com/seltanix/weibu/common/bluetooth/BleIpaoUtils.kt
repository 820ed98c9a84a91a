/*
 * Turns two-byte app commands into four-byte frames starting with 0xAA and writes them to the
 * connected device through FastBle. sendIpaoBleWrite sends presets to writeClassicCmd, custom
 * levels to writeCustomCmd and the {0,0} pair to writeStopCmd. Each of these launches a coroutine
 * on applicationScope that ends in writeBle. Custom, stop and classic sends all cancel
 * sendIpaoCustomCmdJob, so a new command drops a pending delayed second write.
 */
package com.seltanix.weibu.common.bluetooth

import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.event.DeviceStatus
import com.seltanix.weibu.event.applicationScope
import com.seltanix.weibu.tool.home.bean.DeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BleIpaoUtils {

    /**
     * Assigned only by writeCustomCmd and writeStopCmd; writeClassicCmd only cancels it.
     */
    var sendIpaoCustomCmdJob: Job? = null
    /**
     * Kept so that a repeated writeBattery call replaces the polling loop rather than starting a
     * second one.
     */
    var sendIpaoBatteryJob: Job? = null

    val batteryCmd = byteArrayOf(0xAA.toByte(), 0x00)
    //电击停止指令
    val stopCmdElectric = byteArrayOf(0xAA.toByte(),0x09, 0x00, 0x00)
    /**
     * Stop frames for the 0x01 and 0x05 families used by presets '0'-'9' and '@'-'I'.
     */
    val stopCmd1 = byteArrayOf(0xAA.toByte(),0x01, 0x00, 0x00)
    val stopCmd2 = byteArrayOf(0xAA.toByte(),0x05, 0x00, 0x00)
    /**
     * 将两字节指令 [值, 模式] 转换为 0xAA 开头的设备指令并发送，{0x00, 0x00} 为停止指令
     */
    fun sendIpaoBleWrite(bleCommand: ByteArray, callback: BleWriteCallback?) {
        Log.d("联网 ble", "原始数据:" + (BleUtils.bytesToStr(bleCommand, bleCommand.size)))
        // Stays empty if the input size is not 2 or the value matches no branch below.
        var cmd = byteArrayOf()
        if (bleCommand.size == 2) {
            if(bleCommand.contentEquals(byteArrayOf(0x00, 0x00))){
                writeStopCmd()
                return
            }
            // Mode 0x00 selects a preset and 0x01 a custom level; other modes send nothing.
            val cmdMode = bleCommand[1]
            when (cmdMode) {
                0x00.toByte() -> {//预设方案
                    val cmdValue = bleCommand[0]
                    // Preset values are ASCII characters, and the low nibble of the code gives the
                    // third byte: '5' (0x35) gives 5, 'C' (0x43) gives 3 and 'W' (0x57) gives 7.
                    // Levels 1 and 2 of each family use the fixed last bytes 0x3C and 0x50, and
                    // higher levels use 0x64.
                    when (cmdValue) {
                        '0'.code.toByte() -> cmd = stopCmd1
                        '1'.code.toByte() -> cmd = byteArrayOf(0xAA.toByte(), 0x01, 0x01, 0x3C)
                        '2'.code.toByte() -> cmd = byteArrayOf(0xAA.toByte(), 0x01, 0x02, 0x50)
                        '3'.code.toByte(), '4'.code.toByte(), '5'.code.toByte(), '6'.code.toByte(), '7'.code.toByte(), '8'.code.toByte(), '9'.code.toByte() -> cmd =
                            byteArrayOf(0xAA.toByte(), 0x01, (bleCommand[0] % 16).toByte(), 0x64)

                        '@'.code.toByte() -> cmd = stopCmd2
                        'A'.code.toByte(), 'B'.code.toByte(), 'C'.code.toByte(), 'D'.code.toByte(), 'E'.code.toByte(), 'F'.code.toByte(), 'G'.code.toByte(), 'H'.code.toByte(), 'I'.code.toByte() -> cmd =
                            byteArrayOf(0xAA.toByte(), 0x05, (bleCommand[0] % 16).toByte(), 0x64)
                        'P'.code.toByte() -> {
                            cmd = stopCmdElectric
                        }
                        'Q'.code.toByte() -> {
                            cmd = byteArrayOf(0xAA.toByte(), 0x09, 0x01, 0x3C)
                        }
                        'R'.code.toByte() -> {
                            cmd = byteArrayOf(0xAA.toByte(), 0x09, 0x02, 0x50)
                        }
                        'S'.code.toByte(), 'T'.code.toByte(), 'U'.code.toByte(), 'V'.code.toByte(),'W'.code.toByte(), 'X'.code.toByte(), 'Y'.code.toByte() -> {
                            cmd =
                                byteArrayOf(0xAA.toByte(), 0x09, (bleCommand[0] % 16).toByte(), 0x64)
                        }
                    }
                    writeClassicCmd(cmd)
                }

                0x01.toByte() -> {// 自定义模式
                    writeCustomCmd(bleCommand[0])
                }
            }
        }
    }

    /**
     * Needs a connected device whose name is BLE_NAME_IPAO, or whose current device reports
     * isIpaoDevice(), and a connect status of CONNECT_SUCCESS.
     */
    fun isBleAvailable(): Boolean {
        if (MuSeApplication.connectedBleDevice == null) {
            return false
        }
        if (MuSeApplication.connectedBleDevice!!.name != DeviceBean.BLE_NAME_IPAO) {
            if (MuSeApplication.currentDevice?.isIpaoDevice() != true) {
                return false
            }
        }
        return appViewModel.deviceConnectStatus.value == DeviceStatus.CONNECT_SUCCESS
    }

    fun writeBattery(){
        sendIpaoBatteryJob?.cancel()
        sendIpaoBatteryJob = applicationScope.launch(Dispatchers.IO) {
            // Sends batteryCmd every 3 s until isBleAvailable turns false or the next writeBattery
            // cancels the loop.
            while (true) {
                if (!isBleAvailable()) {
                    return@launch
                }
                writeBle(batteryCmd)
                delay(3000L)
            }
        }
    }

    fun writeClassicCmd(bleCommand: ByteArray){
        // Cancelling here keeps a delayed write from writeCustomCmd or writeStopCmd from following
        // this preset; this launch itself is not stored.
        sendIpaoCustomCmdJob?.cancel()
        applicationScope.launch(Dispatchers.IO) {
            if (!isBleAvailable()) {
                return@launch
            }
            writeBle(bleCommand)
        }
    }

    fun writeCustomCmd(bleCommand: Byte){
        // Byte % Int yields an Int, so '8' (0x38) gives index 8 and mapValue(8) = 55 as the last
        // byte. The clamp keeps that byte within 16..100 even for negative remainders.
        var index = bleCommand % 16
        var alternateBleCmd =
            byteArrayOf(0xAA.toByte(), 0x09, 0x01, minOf(100, maxOf(16, mapValue(index))).toByte())
        var realCmd =
            byteArrayOf(0xAA.toByte(), 0x01, 0x01, minOf(100, maxOf(16, mapValue(index))).toByte())
        sendIpaoCustomCmdJob?.cancel()
        sendIpaoCustomCmdJob = applicationScope.launch(Dispatchers.IO) {
            if (!isBleAvailable()) {
                return@launch
            }
            // On the electric variant, the same level goes to the 0x01 family and then, 200 ms
            // later, to the 0x09 family.
            if (MuSeApplication.connectedBleDevice?.name == DeviceBean.BLE_NAME_IPAO_ELEC) {
                writeBle(realCmd)
                delay(200)
                writeBle(alternateBleCmd)
            }else{
                writeBle(realCmd)
            }
        }
    }

    /**
     * Maps 0..15 linearly onto 16..100, with 0 treated as 16: 0 gives 15/15*84+16 = 100, 1 gives
     * 16, and 8 gives 7/15*84+16 = 55.2, truncated to 55.
     */
    fun mapValue(value: Int): Int {
        val min = 0
        val max = 15
        val outMin = 16
        val outMax = 100
        val convert = (if (value == 0) 16 else value) - 1
        return ((convert.toFloat() / (max - min)) * (outMax - outMin) + outMin).toInt()
    }

    fun writeStopCmd(){
        sendIpaoCustomCmdJob?.cancel()
        sendIpaoCustomCmdJob = applicationScope.launch (Dispatchers.IO){
            if(!isBleAvailable())return@launch
            // Stops the 0x01 family first, then after 200 ms stops the 0x09 family on the electric
            // variant or the 0x05 family otherwise.
            writeBle(stopCmd1)
            delay(200)
            if (MuSeApplication.connectedBleDevice?.name == DeviceBean.BLE_NAME_IPAO_ELEC) {
                writeBle(stopCmdElectric)
            }else{
                writeBle(stopCmd2)
            }
        }
    }

    /**
     * Writes the frames in list order with no delay between them, and the job cannot be cancelled.
     */
    fun writeScriptBle(data: List<ByteArray>) {
        applicationScope.launch (Dispatchers.IO){
            data.forEach {
                writeBle(it)
            }
        }
    }

    /**
     * Success and failure are only logged, so callers never learn whether a frame arrived.
     */
    fun writeBle(mBleCmd1: ByteArray) {
        Log.w("联网 ble", "发送数据real:" + (BleUtils.bytesToStr(mBleCmd1, mBleCmd1.size)))
        if(!isBleAvailable()){
            return
        }
        BleManager.getInstance().write(MuSeApplication.connectedBleDevice,
            "00008ac0-0000-1000-8000-00805f9b34fb",
            "00008ac1-0000-1000-8000-00805f9b34fb",
            mBleCmd1,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    Log.d("联网 ble", "发送数据成功:" + (BleUtils.bytesToStr(justWrite, justWrite.size)))
                }

                override fun onWriteFailure(exception: BleException) {
                    Log.w("联网 ble", "发送数据失败" + exception.description)
                }
            })
    }
}
