/*
 * Province with its code and name, holding its cities as a list of nested ChildrenBean code-name
 * pairs.
 */
package me.hgj.jetpackmvvm.data.entity

//{"code":"510000","name":"四川省","children":[{"code":"510100","name":"成都市"}]},
data class Province(var code:String, var name:String, var children:List<ChildrenBean>) {

    data class ChildrenBean(var code:String, var name:String)

}
