/*
 * Holds one dated record whose optional control score carries a color string and a numeric value.
 */
package com.roomorama.caldroid

data class Record(
    var recordOn: String? = null,
    var recordDate: String? = null,
    var controlScore: Reading? = null
) {
    data class Reading(
        var color: String,
        var value: Float? = null,
        var date: String
    )
}
