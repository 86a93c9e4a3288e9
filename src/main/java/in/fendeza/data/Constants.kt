package `in`.fendeza.data

/**
 * Screen identifiers; each value must stay distinct so the selected screen can be told apart.
 */
const val CONFIGURATION_WIFI_SCREEN = 1
const val BUY_MONITOR_SCREEN = 2
const val CONTACT_US_SCREEN = 3
const val ADD_NEW_MONITOR_SCREEN = 4
const val SEARCH_MONITOR_SCREEN = 5
const val UNDER_DEVELOPMENT_SCREEN = 6

/*
When the device is local one then it will have this userId
* */
const val LOCAL_USER_ID = "LOCAL_USER"

//This will hold the type of selected screen
const val DASHBOARD_SELECTED_SCREEN_NAME = "selectedScreen"

const val DEVICE_DETAILS_LIST = "DeviceDetailsList"
