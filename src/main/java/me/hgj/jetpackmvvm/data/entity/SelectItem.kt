/*
 * Select-dialog entry pairing display text with a callback; icon stays null unless the
 * three-argument constructor sets it.
 */
package me.hgj.jetpackmvvm.data.entity

//选择对话框item封装类
class SelectItem(var content: String,
        var callback: () -> Unit
){
  var icon: Int? = null

  constructor(content: String, icon: Int, callback: () -> Unit) :
          this(content, callback){
    this.icon = icon
  }
}
