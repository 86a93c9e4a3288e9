package `in`.fendeza.widget

/**
 * Configuration screen that registers widgets with the size string "MEDIUM_3x2".
 */
class WidgetConfigurationActivity3x2 : WidgetConfigurationActivity("MEDIUM_3x2")
