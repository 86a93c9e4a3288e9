package `in`.fendeza.widget

/**
 * Configuration screen that registers widgets with the size string "LARGE_4x2".
 */
class WidgetConfigurationActivity4x2 : WidgetConfigurationActivity("LARGE_4x2")
