/*
 * Holds the title, description and kind of one advanced-setting entry; every field is mutable.
 */
package `in`.fendeza.ui.configuration

data class AdvanceSettingModel(
    var title: String, var description: String, var type: AdvanceSettingType
)
