/*
 * Mutable holder whose seven nullable fields all start null, so callers set only what they need.
 */
package `in`.fendeza.api.model

class SymptomReminderData {
    var reg_token:String? = null
    var idToken:String? = null
    var reminder_id:Int? = null
    var reminder_time:String? = null
    var reminder_type:Int? = null
    var is_daily:Boolean? = null
    var is_activated:Boolean? = null
}
