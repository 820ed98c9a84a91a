package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/**
 * 从子类声明的父类泛型参数中取出第一个是 [bound] 子类的类型，
 * 如 `class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>()` 对 ViewModel 取出 MainViewModel。
 * Walks up the superclass chain, so a screen that extends another concrete screen still finds
 * the arguments its ancestor declared.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getTypeArgument(obj: Any, bound: Class<*>): Class<T> {
    var type = obj.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    throw IllegalArgumentException("${obj.javaClass.name} declares no ${bound.simpleName} type argument")
}
