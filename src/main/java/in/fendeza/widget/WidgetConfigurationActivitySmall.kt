package `in`.fendeza.widget

/**
 * Configuration screen that registers widgets with the size string "SMALL".
 */
class WidgetConfigurationActivitySmall : WidgetConfigurationActivity("SMALL")
