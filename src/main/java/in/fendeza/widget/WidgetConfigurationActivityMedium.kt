package `in`.fendeza.widget

/**
 * Configuration screen that registers widgets with the size string "MEDIUM".
 */
class WidgetConfigurationActivityMedium : WidgetConfigurationActivity("MEDIUM")
