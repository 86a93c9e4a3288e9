/*
 * Subclass of DeviceWidgetProvider that adds nothing and inherits all behaviour.
 */
package `in`.fendeza.widget

class DeviceWidgetProvider4x2 : DeviceWidgetProvider()
