/*
 * A LiveData holding a Float with an initial value, so getValue returns a non-null Float; reading
 * after a null has been stored throws.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class FloatLiveData(value: Float = 0F) : MutableLiveData<Float>(value) {
    override fun getValue(): Float {
        return super.getValue()!!
    }
}
